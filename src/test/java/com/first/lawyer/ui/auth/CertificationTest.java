/*
 * Robolectric tests of the certification intro and form screens for a lawyer who is not yet
 * certified, run against the shared backend server. Each test logs in over the API, stores the
 * session where the screens read it, and builds the screen with the extras LoginActivity hands
 * over. Helpers find views in the latest dialog, write album JPEGs, drive the photo and area
 * pickers, and read the uploaded images back from the server to check their sizes.
 */
package com.first.lawyer.ui.auth;

import static com.first.lawyer.ui.auth.SplashAndLoginTest.next;
import static com.first.lawyer.ui.auth.SplashAndLoginTest.target;
import static com.first.lawyer.ui.auth.SplashAndLoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.bumptech.glide.request.Request;
import com.first.lawyer.AppTestSupport;
import com.first.lawyer.R;
import com.first.lawyer.api.Api;
import com.first.lawyer.dto.LoginDto;
import com.first.lawyer.ui.MainActivity;
import com.google.gson.JsonObject;
import com.library.http.Http;
import com.library.widget.ChooseAllAddrDialog;
import com.orhanobut.hawk.Hawk;
import com.yuyh.library.imgsel.ISCameraActivity;
import com.yuyh.library.imgsel.ImgSelActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

/** Certification intro and certification form. */
public class CertificationTest extends AppTestSupport {

    /** What LoginActivity hands on for a lawyer not yet certified. */
    private static Intent fromLogin(Class<?> cls) throws Exception {
        // Unlike AppTestSupport.login, this stores only the session id, in Hawk and Http; the DTO,
        // phone and password travel as extras.
        LoginDto dto = Api.AUTH_API.login(NOT_CERTIFIED, "123456").execute().body().getData();
        Hawk.put("hawk_session_id", dto.getSessionId());
        Http.sessionId = dto.getSessionId();
        Bundle b = new Bundle();
        b.putString("from", "LoginActivity");
        b.putSerializable("LoginDto", dto);
        b.putString("phone", NOT_CERTIFIED);
        b.putString("pawd", "123456");
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtras(b);
    }

    private static String line(ViewFlipper flipper, int page, int id) {
        // page is the flipper's child index, and id picks one of its rows, tv1 to tv3.
        return ((TextView) flipper.getChildAt(page).findViewById(id)).getText().toString();
    }

    @Test
    public void introRollsTheNoticesAndOpensTheForm() throws Exception {
        ActivityController<LawyerCertificationActivity> c =
                Robolectric.buildActivity(LawyerCertificationActivity.class, fromLogin(LawyerCertificationActivity.class)).setup();
        Activity intro = c.get();
        ViewFlipper flipper = intro.findViewById(R.id.vf_notice);
        // Every 2 s the next three notices roll in.
        waitFor(() -> flipper.getChildCount() == 2);
        // The first page is full through tv3, while the second has only a first row, so its tv2
        // stays empty.
        assertTrue(line(flipper, 0, R.id.tv1).startsWith("用户138****2231"));
        assertTrue(line(flipper, 0, R.id.tv3).startsWith("用户135****0917"));
        assertTrue(line(flipper, 1, R.id.tv1).startsWith("用户186****4476"));
        assertEquals("", line(flipper, 1, R.id.tv2));

        // Confirming opens the form and passes on the from and LoginDto extras.
        click(intro, R.id.tv_confirm);
        Intent form = shadowOf(intro).getNextStartedActivity();
        assertEquals(InputLawyerCertificationActivity.class.getName(), target(form));
        assertEquals("LoginActivity", form.getStringExtra("from"));
        assertNotNull(form.getSerializableExtra("LoginDto"));
        // Back from the form, the notices roll on.
        View shown = flipper.getChildAt(1);
        // Pausing and resuming is how the return from the form is played. The wait then checks
        // that the second page has been replaced, which shows rolling restarted.
        c.pause().resume();
        waitFor(() -> flipper.getChildAt(1) != shown);
        // The thread check that follows relies on this destroy. It waits until no live thread has
        // the activity class anywhere in its stack.
        c.pause().stop().destroy();
        // The notices' thread ends with the screen.
        waitFor(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> Arrays.toString(t.getStackTrace()).contains(LawyerCertificationActivity.class.getName())));
    }

    // ---- the form ----

    private static View withText(View view, String text) {
        // Depth-first search for the first TextView whose text exactly equals text; returns null
        // when none matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View dialogView() {
        // The decor view of the dialog shown last, where the pickers' views are looked up.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** A JPEG of the given size, as the album would hold it. */
    private static String picture(String name, int w, int h) throws Exception {
        // Writes an all-black RGB image of w by h as a JPEG into the app's cache directory and
        // returns its path, the form the album picker returns.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file.getAbsolutePath();
    }

    /** Taps a photo slot and takes the picture from the album (path given) or with the camera. */
    private static void photo(Activity form, int slot, String albumPath) {
        // Tapping the slot opens a chooser dialog, and its album or camera entry is found by its
        // text.
        click(form, slot);
        withText(dialogView(), albumPath != null ? "相册" : "拍照").performClick();
        Intent request = shadowOf(form).getNextStartedActivity();
        Intent result;
        if (albumPath != null) {
            assertEquals(ImgSelActivity.class.getName(), target(request));
            ArrayList<String> paths = new ArrayList<>();
            paths.add(albumPath);
            // The album's answer is a string list under "result" that holds the one path.
            result = new Intent().putStringArrayListExtra("result", paths);
        } else {
            // For the camera, ISCameraActivity is actually built from the request, and its own
            // result intent is what gets returned.
            Activity camera = Robolectric.buildActivity(ISCameraActivity.class, request).setup().get();
            result = shadowOf(camera).getResultIntent();
        }
        // Hands the result to the form with RESULT_OK, as onActivityResult would receive it.
        shadowOf(form).receiveResult(request, Activity.RESULT_OK, result);
    }

    private static void pickArea(String name) {
        ListView list = dialogView().findViewById(R.id.listView);
        int position = 0;
        // Finds the position of the entry with this name in the latest dialog's area list.
        while (!name.equals(((ChooseAllAddrDialog.AreaModelInterface) list.getAdapter().getItem(position)).getName())) {
            position++;
        }
        // Clicks the row through the list with a freshly built row view. The 300 ms of looper time
        // lets the dialog move to the next level.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** The size of the uploaded image behind a URL the auths hold. */
    private static String size(JsonObject auths, String field) throws Exception {
        String url = auths.get(field).getAsString();
        // The file name is the URL's last path segment. server.file returns its bytes, which are
        // decoded to get a size such as "120x160".
        byte[] bytes = server.file(url.substring(url.lastIndexOf('/') + 1));
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
        return image.getWidth() + "x" + image.getHeight();
    }

    @Test
    public void formUploadsFourPhotosAndPutsTheLawyerInReview() throws Exception {
        Activity form = Robolectric.buildActivity(InputLawyerCertificationActivity.class,
                fromLogin(InputLawyerCertificationActivity.class)).setup().get();
        RecyclerView fields = form.findViewById(R.id.list_goot_at);
        // All eight specialty rows must be bound before any can be ticked.
        waitFor(() -> fields.getChildCount() == 8);

        // A submit shows the toast for the first check that fails, so each later submit reaches
        // the next check once the earlier fields are filled.
        click(form, R.id.tv_submit);
        assertEquals("请输入姓", toast());
        type(form, R.id.et_lastname, "张");
        type(form, R.id.et_firstname, "三");
        type(form, R.id.et_idcardnum, "110101198001010011");
        type(form, R.id.et_lawfirm, "北京正义律师事务所");

        // The area is picked as province, then city, then district, and the form shows the three
        // joined without separators.
        click(form, R.id.ll_work_city);
        pickArea("四川省");
        pickArea("成都市");
        pickArea("武侯区");
        assertEquals("四川省成都市武侯区", ((TextView) form.findViewById(R.id.tv_address)).getText().toString());

        // The work-year dialog's NumberPickers are found by tag, and the form shows the year with
        // a zero-padded month, so 6 becomes 06.
        click(form, R.id.ll_work_year);
        ((NumberPicker) dialogView().findViewWithTag("year")).setValue(2015);
        ((NumberPicker) dialogView().findViewWithTag("month")).setValue(6);
        dialogView().findViewWithTag("submit").performClick();
        assertEquals("2015-06", ((TextView) form.findViewById(R.id.tv_getCertificate_date)).getText().toString());

        click(form, R.id.tv_submit);
        assertEquals("请至少选择一个擅长领域", toast());
        // Ticks 4 specialties: the fourth is refused, the second is unticked again.
        for (int i = 0; i < 4; i++) {
            // Rows 0 to 3 are tapped once each. After the later untap of row 1, rows 0 and 2 stay
            // ticked.
            fields.getChildAt(i).findViewById(R.id.tv_name).performClick();
        }
        assertFalse(fields.getChildAt(3).findViewById(R.id.tv_name).isSelected());
        fields.getChildAt(1).findViewById(R.id.tv_name).performClick();
        assertFalse(fields.getChildAt(1).findViewById(R.id.tv_name).isSelected());

        click(form, R.id.tv_submit);
        assertEquals("请上传正装照", toast());
        // Deleted before it has loaded, the photo lands on the emptied round slot (a crossfade there
        // threw). Picked again, the slot shows it.
        String image = picture("image.jpg", 120, 160);
        ImageView positive = form.findViewById(R.id.iv_image_positive_photo);
        photo(form, R.id.rl_image_positive_photo, image);
        shadowOf(Looper.getMainLooper()).idle();
        click(form, R.id.iv_delete_positive_photo);
        // The request's tag holds Glide's request, and isComplete means it has finished, whether
        // it succeeded or failed. Waiting here lets the first load land on the emptied slot.
        waitFor(() -> ((Request) positive.getTag()).isComplete());
        photo(form, R.id.rl_image_positive_photo, image);
        waitFor(() -> ((Request) positive.getTag()).isComplete() && positive.getDrawable() != null);
        // The front ID card and the licence come from the camera; both uploads are checked at the
        // end as 480x640.
        photo(form, R.id.rl_front_idcardimg, null);
        photo(form, R.id.rl_back_idcardimg, picture("back.jpg", 200, 100));
        photo(form, R.id.rl_image_license, null);
        // Once a photo is in place, the slot shows its delete button and hides its empty-state
        // layout.
        assertEquals(View.VISIBLE, form.findViewById(R.id.iv_delete_image_license).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.ll_image_license).getVisibility());

        click(form, R.id.tv_submit);
        // A full submit starts MainActivity, finishes the form with RESULT_OK and marks the login
        // in Hawk. The stored LoginDto carries the same session id that Hawk holds on its own.
        assertEquals(MainActivity.class.getName(), target(next(form)));
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertTrue(Hawk.get("hawk_has_login", false));
        assertEquals(Hawk.get("hawk_session_id"), ((LoginDto) Hawk.get("hawk_logindto")).getSessionId());

        JsonObject lawyer = server.lawyer(NOT_CERTIFIED);
        // The server holds auditStatus 2 after this submit, and the auths carry the date and area
        // as picked.
        assertEquals(2, lawyer.get("auditStatus").getAsInt());
        JsonObject auths = lawyer.getAsJsonObject("auths");
        assertEquals("2015-06", auths.get("getCertificateDate").getAsString());
        assertEquals("四川省", auths.get("province").getAsString());
        assertEquals("成都市", auths.get("city").getAsString());
        assertEquals("武侯区", auths.get("area").getAsString());
        // The two specialties still ticked, rows 0 and 2, arrive as "1" and "3", and no third one
        // is sent.
        assertEquals("1", auths.get("goodAt1").getAsString());
        assertEquals("3", auths.get("goodAt2").getAsString());
        assertNull(auths.get("goodAt3"));
        // Each photo went to its own field.
        assertEquals("120x160", size(auths, "image"));
        // The sizes tell the photos apart: the album pictures keep 120x160 and 200x100, and the
        // camera shots are 480x640.
        assertEquals("200x100", size(auths, "backIdcardImg"));
        assertEquals("480x640", size(auths, "frontIdcardImg"));
        assertEquals("480x640", size(auths, "certificateImg"));
    }
}
