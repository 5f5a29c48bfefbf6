/*
 * Runs the app's launch path under Robolectric with native graphics against a BackendServer on
 * port 18080. It builds the splash screen, advances the main looper past its delay, then builds
 * whichever activity the splash started and captures it as a PNG under target/. It does this
 * twice, so the second capture shows the screen a later launch reaches. The server is stopped in
 * finally even when a capture fails.
 */
package com.first.lawyer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.first.lawyer.ui.auth.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import backend.BackendServer;

/**
 * The start (README, not part of the test suite): runs the backend stand-in and the app under
 * Robolectric, follows the splash to its first screen and saves a screenshot of it in target/.
 * A second start follows the splash again, now past the first install.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(18080);
        try {
            show(firstScreen(), "target/start-screen.png");
            show(firstScreen(), "target/start-screen-2.png");
        } finally {
            server.stop();
        }
    }

    private Activity firstScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Moves the main looper clock forward by 1.6 s so delayed posts from the splash can run
        // before its started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(activityClass(next), next)
                .setup().get();
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The checked exception is wrapped as unchecked so activityClass needs no throws
            // clause.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void show(Activity activity, String file) throws Exception {
        // Runs pending main-thread work first so the screen has settled before it is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the size of the decor view after setup has laid it out. Drawing the
        // decor view renders the whole window, not just the content area.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("First screen: " + activity.getClass().getSimpleName() + " -> " + file);
    }
}
