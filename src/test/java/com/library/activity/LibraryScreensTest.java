/*
 * Robolectric tests that build real screens, drive them with scrolls, touch drags, permission
 * results or taps, and then read what the subclasses below recorded. The recorded values are the
 * page numbers passed to loadPageData, the permissions handed to permissionsGranted, the latest
 * dialog shown and the next activity started. The main looper only runs posted work when told to,
 * so every step that posts layout, loading or dialogs is followed by idle(), and waitFor repeats
 * idle() while background work finishes. Fragment tests add their fragment to a Host activity,
 * which only supplies a layout, and commit it with commitNow so the fragment's views exist before
 * the test touches them.
 */
package com.library.activity;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.library.R;
import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.widget.CustomDialog;
import com.library.widget.photoview.PhotoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * The library's base screens through small subclasses: paging, permissions and the
 * big image viewer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LibraryScreensTest {

    /** Rows of one text each, through the library's RecyclerAdapter. */
    static class Rows extends RecyclerAdapter<String> {
        /**
         * Each row inflates this layout, and the holder below writes the row's string into its
         * tvAreaName view.
         */
        Rows(List<String> data) {
            super(data, R.layout.item_product_detail_other_address);
        }

        @Override
        public BaseViewHolder holder(View v, int viewType) {
            // A new anonymous holder per view binds each string to the row's text view; build gets
            // the row's data and its position, and the position goes unused.
            return new BaseViewHolder<String>(v) {
                @Override
                public void build(String data, int position) {
                    ((TextView) itemView.findViewById(R.id.tvAreaName)).setText(data);
                }
            };
        }
    }

    /**
     * Instead of fetching anything, loadPageData only appends the requested page number, so a test
     * can assert exactly which pages the base class asked for and in what order.
     */
    public static class PagedActivity extends BaseListActivity<String> {
        final List<Integer> pages = new ArrayList<>();
        final List<String> rows = new ArrayList<>();
        /**
         * The adapter is built over rows, the list that answer appends to before calling
         * notifyDataSetChanged, so the RecyclerView really has more items to scroll through.
         */
        final Rows adapter = new Rows(rows);

        @Override
        public void loadPageData(int currentPage) {
            pages.add(currentPage);
        }

        @Override
        public RecyclerView.Adapter getAdapter() {
            return adapter;
        }

        @Override
        protected void onGetBundle(Bundle bundle) {
        }

        /**
         * Plays the server's reply of count identical rows: it adds them to the list first so the
         * list can scroll over them, then reports the page to onLoadSuccess. The tests expect a
         * page of 10 to allow a next page and a shorter page to end paging. The final idle runs
         * the layout that the change posted.
         */
        void answer(int count) {
            List<String> page = new ArrayList<>(Collections.nCopies(count, "行"));
            rows.addAll(page);
            adapter.notifyDataSetChanged();
            onLoadSuccess(page);
            idle();
        }
    }

    /**
     * getAdapter hands back a new empty Rows on every call, so the list never has rows; the
     * fragment test only reads the page numbers and the refresh layout.
     */
    public static class PagedFragment extends BaseListFragment<String> {
        final List<Integer> pages = new ArrayList<>();

        @Override
        public void loadPageData(int currentPage) {
            pages.add(currentPage);
        }

        @Override
        public RecyclerView.Adapter getAdapter() {
            return new Rows(new ArrayList<String>());
        }
    }

    /**
     * A bare activity to host fragments under android.R.id.content; the loading-dialog layout is
     * just something inflatable, and onGetBundle and init do nothing.
     */
    public static class Host extends BaseActivity {
        @Override
        protected void onGetBundle(Bundle bundle) {
        }

        @Override
        protected int getViewId() {
            return R.layout.dialog_loading_layout;
        }

        @Override
        protected void init(Bundle savedInstanceState) {
        }
    }

    /**
     * granted holds the array from the last permissionsGranted call and stays null until one
     * arrives; calls counts the calls, so a test can tell "never" apart from "once" and from
     * "twice".
     */
    public static class PermActivity extends BasePermissionActivity {
        String[] granted;
        int calls;

        @Override
        protected void permissionsGranted(String[] perms) {
            granted = perms;
            calls++;
        }

        @Override
        protected void onGetBundle(Bundle bundle) {
        }

        @Override
        protected int getViewId() {
            return R.layout.dialog_loading_layout;
        }

        @Override
        protected void init(Bundle savedInstanceState) {
        }
    }

    /**
     * Keeps the same record as PermActivity, for the fragment path, where the request goes out
     * through the host activity.
     */
    public static class PermFragment extends BasePermissionFragment {
        String[] granted;
        int calls;

        @Override
        protected void permissionsGranted(String[] perms) {
            granted = perms;
            calls++;
        }

        @Override
        protected int getViewId() {
            return R.layout.dialog_loading_layout;
        }

        @Override
        protected void init(Bundle savedInstanceState) {
        }
    }

    /**
     * Runs every task that is queued on the main looper right now, such as layout passes, posted
     * loads and dialog shows; without it those tasks stay pending and the assertions would see
     * stale state.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls the condition for up to 5 seconds. Each round idles the main looper so callbacks
     * posted from background threads get to run, then sleeps 10 ms to give those threads time to
     * work. If the time runs out, the final assertTrue fails with the condition still false.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** A drag from y0 to y1 at x 100. */
    static void drag(View v, float y0, float y1) {
        // All events share one downTime t, followed by four moves 20 ms apart and an up at t+100.
        // For example, drag(v, 20, 400) moves through y 115, 210, 305 and 400 before lifting,
        // which reads as one steady drag rather than a jump.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y0, 0));
        for (int i = 1; i <= 4; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 100, y0 + (y1 - y0) * i / 4, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, y1, 0));
        idle();
    }

    @Test
    public void listActivityPagesUntilAShortPage() {
        // setup() runs the activity's lifecycle, and the test expects the first page to be
        // requested then, before any data exists.
        PagedActivity a = Robolectric.buildActivity(PagedActivity.class).setup().get();
        assertEquals(Arrays.asList(1), a.pages);

        a.answer(10);
        // 5000px scrolls well past ten rows, so the end of the list comes into view and the
        // activity asks for the next page.
        a.mListView.scrollBy(0, 5000);
        assertEquals(Arrays.asList(1, 2), a.pages);

        // A page shorter than 10 is the last: reaching the end again loads nothing.
        a.answer(3);
        a.mListView.scrollBy(0, 5000);
        assertEquals(Arrays.asList(1, 2), a.pages);
    }

    @Test
    public void listFragmentPullsDownAndPagesUpOnlyWhenBoth() {
        // Unlike the activity, the fragment is expected to load nothing when it is added, and to
        // wait for the first pull.
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        PagedFragment f = new PagedFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        idle();
        assertTrue(f.pages.isEmpty());

        // A downward drag starting near the top is a pull-to-refresh, and it asks for page 1.
        drag(f.mRefreshLayout, 20, 400);
        assertEquals(Arrays.asList(1), f.pages);

        // A short page leaves only pull down.
        f.onLoad(5);
        // A reported page is expected to stop the refresh spinner.
        assertFalse(f.mRefreshLayout.isRefreshing());
        // An upward drag over the end of the list is the pull-up for more data; after a page of 5
        // it is expected to request nothing.
        drag(f.mRefreshLayout, 400, 20);
        assertEquals(Arrays.asList(1), f.pages);

        // A full page of 10 enables pull-up again, so the same drag asks for page 2 and shows the
        // layout as busy while that page loads.
        f.onLoad(10);
        drag(f.mRefreshLayout, 400, 20);
        assertEquals(Arrays.asList(1, 2), f.pages);
        assertTrue(f.mRefreshLayout.isRefreshing());
    }

    @Test
    public void permissionGrantedReachesPermissionsGranted() {
        PermActivity a = Robolectric.buildActivity(PermActivity.class).setup().get();
        // With CAMERA not yet granted, the call is expected to ask the system, which Robolectric
        // records as the last request, and not to call permissionsGranted yet.
        a.requiresPermission(new String[]{CAMERA}, "需要相机权限");
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        assertArrayEquals(new String[]{CAMERA}, request.requestedPermissions);
        assertNull(a.granted);

        // The grant is also made in Robolectric's permission state, so that state agrees with the
        // GRANTED result delivered on the next line.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertArrayEquals(new String[]{CAMERA}, a.granted);
        // A calls value of exactly 1 shows that the single result reached the callback once.
        assertEquals(1, a.calls);
    }

    @Test
    public void fragmentPermissionGrantedReachesPermissionsGranted() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        PermFragment f = new PermFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        f.requiresPermission(new String[]{CAMERA}, "需要相机权限");
        // The request is read from the host because the fragment asks through its activity.
        ShadowActivity.PermissionsRequest request = shadowOf(host).getLastRequestedPermission();
        assertArrayEquals(new String[]{CAMERA}, request.requestedPermissions);
        assertNull(f.granted);

        // the system answers the activity, which hands the result to the fragment that asked
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertArrayEquals(new String[]{CAMERA}, f.granted);
        assertEquals(1, f.calls);
    }

    @Test
    public void locationRefusedByAppOpsOffersTheSettings() {
        Application app = RuntimeEnvironment.getApplication();
        // The permission itself is granted, but the app-op for fine location is set to
        // MODE_ERRORED, as when location is switched off for the app in the system settings.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION);
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_FINE_LOCATION, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        String[] location = {ACCESS_FINE_LOCATION};

        PermActivity a = Robolectric.buildActivity(PermActivity.class).setup().get();
        // Although the permission check passes, the test expects a CustomDialog to show at once,
        // with no system request and no permissionsGranted call.
        a.requiresPermission(location, "需要定位权限");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CustomDialog && dialog.isShowing());
        assertNull(a.granted);

        Host host = Robolectric.buildActivity(Host.class).setup().get();
        PermFragment f = new PermFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        f.requiresPermission(location, "需要定位权限");
        // The fragment must show a new dialog of its own, not leave the activity's earlier dialog
        // as the latest one.
        assertTrue(ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
        assertNull(f.granted);
    }

    @Test
    public void permanentDenialOffersTheSettings() {
        PermActivity a = Robolectric.buildActivity(PermActivity.class).setup().get();
        a.requiresPermission(new String[]{CAMERA}, "需要相机权限");
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();

        // An ordinary denial (the system would still explain) shows nothing.
        shadowOf(a.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(ShadowDialog.getLatestDialog());

        // After a denial, false for the rationale means the user chose "don't ask again". The test
        // expects a CustomDialog carrying the text passed to requiresPermission, and its right
        // button should send the user to this app's details page in the system settings.
        shadowOf(a.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, false);
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CustomDialog && dialog.isShowing());
        assertEquals("需要相机权限", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.tv_right).performClick();
        // The settings screen is expected to be opened with startActivityForResult, so the
        // activity can react when the user comes back.
        Intent settings = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + a.getPackageName(), settings.getDataString());
        assertNull(a.granted);
    }

    @Test
    public void bigImageShowsTheUrlAndClosesOnTap() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A real 40x30 PNG in the cache directory lets the viewer load the image from a local
        // path, with no network involved.
        File file = new File(app.getCacheDir(), "big.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        Intent intent = new Intent(app, BigImageShowActivity.class).putExtra("url", file.getAbsolutePath());
        BigImageShowActivity a = Robolectric.buildActivity(BigImageShowActivity.class, intent).setup().get();
        PhotoView pv = (PhotoView) a.findViewById(R.id.pv);
        // Glide decodes off the main thread, so the test polls until the bitmap drawable is set;
        // the width of 40 then confirms that this file was the one loaded.
        waitFor(() -> pv.getDrawable() instanceof GlideBitmapDrawable);
        assertEquals(40, pv.getDrawable().getIntrinsicWidth());

        // A down and an up at the view's centre make a single tap. Idling for 1 second carries the
        // clock past the double-tap timeout, so the tap counts as single, and the test expects
        // that to finish the activity.
        long t = SystemClock.uptimeMillis();
        float x = pv.getWidth() / 2f, y = pv.getHeight() / 2f;
        pv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        pv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(a.isFinishing());
    }
}
