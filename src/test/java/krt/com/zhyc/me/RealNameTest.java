/*
 * Tests real-name certification from the me tab and holds helpers the other me-tab tests import.
 * meTab logs in and opens the tab, badge reads which status label shows, next takes the activity a
 * screen asked to start, and text reads a TextView by id. Robolectric only records started
 * activities, so each test builds the next screen itself from the recorded Intent. The tests
 * change the status with TestSupport.server().review, then pause and resume MainActivity so the
 * tab shows the new status. They cover ID-card capture and submit, the status screen and its
 * cancel, the form's photo upload and the tab's routing for each status.
 */
package krt.com.zhyc.me;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import backend.BackendServer;
import krt.com.zhyc.MainActivity;
import krt.com.zhyc.R;
import krt.com.zhyc.TestSupport;
import krt.com.zhyc.activity.CertificationActivity;
import krt.com.zhyc.activity.IDCardCheckActivity;
import krt.com.zhyc.activity.Zxp_ReallyNameActivity;
import krt.com.zhyc.activity.Zxp_ReallyName_StateActivity;
import krt.com.zhyc.http.HttpOrder;
import krt.com.zhyc.tools.ToolSP;
import krt.com.zhyc.util.FileUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static krt.com.zhyc.TestSupport.tap;
import static org.robolectric.Shadows.shadowOf;

/** Real-name certification from the me tab: the ID-card check, the status screen and the routing. */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {
    /**
     * The four status labels of the me tab, in the order badge checks them; badge returns the text
     * of the first visible one.
     */
    private static final int[] BADGES = {R.id.wrz, R.id.shz, R.id.yrz, R.id.again_rz};

    /** Logs in, opens the me tab and waits for the badge that the server's status picks. */
    static ActivityController<MainActivity> meTab(String phone) throws Exception {
        TestSupport.login(phone, "secret1");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewGroup) c.get().findViewById(R.id.fxd_view)).getChildAt(3).performClick();
        // The status comes from the server, so the tab counts as ready only once one label is
        // visible; the controller is returned so callers can pause and resume it to reload the
        // status.
        TestSupport.waitUntil(() -> badge(c.get()) != null);
        return c;
    }

    /**
     * Returns the visible label's text, or null while none is shown, which is what meTab polls on.
     */
    static String badge(Activity main) {
        for (int id : BADGES) {
            View v = main.findViewById(id);
            if (v != null && v.getVisibility() == View.VISIBLE) return ((TextView) v).getText().toString();
        }
        return null;
    }

    /**
     * getNextStartedActivity removes the recorded Intent it returns, so a second call gives the
     * next one, or null when none is left.
     */
    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Writes a small JPEG to the file FileUtil gives for the check screen, then taps the chosen
     * side. It builds the CameraActivity that screen asked for and passes that activity's result
     * back, so the check screen loads the prepared image for that side.
     */
    private static void shoot(Activity check, int side) throws Exception {
        Bitmap b = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        // Different colours keep the front and back images apart.
        b.eraseColor(side == R.id.front ? 0xff3366cc : 0xffcc6633);
        try (FileOutputStream out = new FileOutputStream(FileUtil.getSaveFile(check))) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        tap(check.findViewById(side));
        Intent camera = shadowOf(check).getNextStartedActivityForResult().intent;
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        Activity cam = Robolectric.buildActivity(CameraActivity.class, camera).setup().get();
        // receiveResult delivers to the check screen's onActivityResult whatever result code and
        // Intent the built CameraActivity set.
        shadowOf(check).receiveResult(camera, shadowOf(cam).getResultCode(), shadowOf(cam).getResultIntent());
    }

    /**
     * True once Glide has placed a loaded bitmap in the ImageView; until then it holds another
     * drawable or none.
     */
    private static boolean shown(Activity a, int id) {
        return ((ImageView) a.findViewById(id)).getDrawable() instanceof GlideBitmapDrawable;
    }

    @Test
    public void idCardCheckSubmitsAndTheMeTabShowsUnderReview() throws Exception {
        ActivityController<MainActivity> main = meTab("13900000801");
        assertEquals("未认证", badge(main.get()));
        tap(main.get().findViewById(R.id.zxp_reall_name));
        Intent open = next(main.get());
        assertEquals(IDCardCheckActivity.class.getName(), open.getComponent().getClassName());

        // Granted before the check screen is built, so its permission checks pass as it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CALL_PHONE);
        IDCardCheckActivity check = Robolectric.buildActivity(IDCardCheckActivity.class, open).setup().get();
        // Submitting before any photo is taken fails on the front side first.
        tap(check.findViewById(R.id.tj_tv));
        assertEquals("身份证正面扫描失败", ShadowToast.getTextOfLatestToast());

        shoot(check, R.id.front);
        // Text recognition is not available in the test, yet the photo still shows, so the next
        // submit fails only on the missing back side.
        assertEquals("OCR service is not available", ShadowToast.getTextOfLatestToast());
        TestSupport.waitUntil(() -> shown(check, R.id.front));
        tap(check.findViewById(R.id.tj_tv));
        assertEquals("身份证背面扫描失败", ShadowToast.getTextOfLatestToast());

        shoot(check, R.id.back_front);
        TestSupport.waitUntil(() -> shown(check, R.id.back_front));
        tap(check.findViewById(R.id.tj_tv));
        Intent certify = next(check);
        assertEquals(CertificationActivity.class.getName(), certify.getComponent().getClassName());
        // With both sides present the check screen starts the certification screen and finishes
        // itself.
        assertTrue(check.isFinishing());

        CertificationActivity cert = Robolectric.buildActivity(CertificationActivity.class, certify).setup().get();
        TestSupport.waitUntil(() -> shown(cert, R.id.img_front) && shown(cert, R.id.img_bfront));
        tap(cert.findViewById(R.id.submit_bt));
        TestSupport.waitUntil(cert::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // Pausing and resuming the me tab makes it read the status again, which is now under
        // review.
        main.pause().resume();
        TestSupport.waitUntil(() -> "审核中".equals(badge(main.get())));
    }

    @Test
    public void statusShowsTheSubmissionAndCancelResetsIt() throws Exception {
        String phone = "13900000802";
        ActivityController<MainActivity> main = meTab(phone);
        String img = BackendServer.BASE + "/zhyc/static/img/card.png";
        // Submits the certification straight to the server, so the status screen has a known ID
        // number, sex, address and two photos to show.
        TestSupport.post(HttpOrder.RequestUrl.Really_Name, "name=李四&idCard=140802199003071234&address=运城市盐湖区"
                + "&photoFront=" + img + "&photoBack=" + img + "&token=" + ToolSP.getInstance().getToken() + "&sex_string=女");
        main.pause().resume();
        TestSupport.waitUntil(() -> "审核中".equals(badge(main.get())));
        Zxp_ReallyName_StateActivity state = openStatus(main.get());
        assertEquals("140802199003071234", text(state, R.id.reall_num_state));
        assertEquals("女", text(state, R.id.reall_sex_state));
        assertEquals("运城市盐湖区", text(state, R.id.reall_adress_state));
        // Both photo fields carry one URL, which gives two grid items.
        assertEquals(2, ((AdapterView<?>) state.findViewById(R.id.state_images)).getAdapter().getCount());
        // While the submission waits for review, audit_tv is visible and confirming only shows the
        // please-wait toast.
        assertEquals(View.VISIBLE, state.findViewById(R.id.audit_tv).getVisibility());
        tap(state.findViewById(R.id.reall_state_confirm));
        assertEquals("实名信息正在审核，请耐心等待...", ShadowToast.getTextOfLatestToast());

        // Status 1 with no remark marks this user as certified on the server.
        TestSupport.server().review(phone, "1", null);
        main.pause().resume();
        TestSupport.waitUntil(() -> "已认证".equals(badge(main.get())));
        state = openStatus(main.get());
        assertEquals(View.GONE, state.findViewById(R.id.audit_tv).getVisibility());
        tap(state.findViewById(R.id.reall_state_quxiao));
        // Confirms the cancel dialog; the screen finishes once the server accepts, and the tab
        // then falls back to uncertified.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil(state::isFinishing);
        assertEquals("取消认证成功", ShadowToast.getTextOfLatestToast());
        main.pause().resume();
        TestSupport.waitUntil(() -> "未认证".equals(badge(main.get())));
    }

    @Test
    public void aPhotoKeepsItsCardWhenTheOtherCardIsTappedDuringTheUpload() throws Exception {
        TestSupport.login("13900000804", "secret1");
        Zxp_ReallyNameActivity form = Robolectric.setupActivity(Zxp_ReallyNameActivity.class);
        // The form fills the sex field from its own load, so waiting for it means that load is
        // done before the photo is added.
        TestSupport.waitUntil(() -> text(form, R.id.zxp_reall_sex).equals("男"));
        ImageItem photo = new ImageItem();
        photo.path = new File(form.getCacheDir(), "front.jpg").getPath();
        try (FileOutputStream out = new FileOutputStream(photo.path)) {
            Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // card1 is tapped first, and the picked image is then delivered by hand with request code
        // 2, so the upload belongs to card1.
        tap(form.findViewById(R.id.card1));
        form.onActivityResult(2, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(Collections.singletonList(photo))));
        // card2 is tapped while that upload may still be running; the image must still end up on
        // card1.
        tap(form.findViewById(R.id.card2));
        TestSupport.waitUntil(() -> loaded(form, R.id.card1) || loaded(form, R.id.card2));
        // Whichever card shows an image first, the check demands it be card1.
        assertTrue(loaded(form, R.id.card1));
    }

    /**
     * Glide may show a TransitionDrawable that fades into the bitmap; its layer 1 is the loaded
     * image, so that layer is checked instead of the wrapper.
     */
    private static boolean loaded(Activity a, int id) {
        Drawable d = ((ImageView) a.findViewById(id)).getDrawable();
        return (d instanceof TransitionDrawable ? ((TransitionDrawable) d).getDrawable(1) : d) instanceof GlideBitmapDrawable;
    }

    /**
     * Opens the status screen from the tab and waits until the name field shows the name submitted
     * earlier in the test.
     */
    private static Zxp_ReallyName_StateActivity openStatus(Activity main) throws Exception {
        tap(main.findViewById(R.id.zxp_reall_name));
        Zxp_ReallyName_StateActivity s = Robolectric.buildActivity(Zxp_ReallyName_StateActivity.class, next(main)).setup().get();
        TestSupport.waitUntil(() -> text(s, R.id.reall_name_state).equals("李四"));
        return s;
    }

    @Test
    public void meTabRoutesByCertificationStatus() throws Exception {
        String phone = "13900000803";
        ActivityController<MainActivity> main = meTab(phone);
        // Each row holds a server status code, the label the tab must then show and the simple
        // name of the screen a tap must open.
        String[][] routes = {{"-1", "未认证", "IDCardCheckActivity"}, {"0", "审核中", "Zxp_ReallyName_StateActivity"},
                {"1", "已认证", "Zxp_ReallyName_StateActivity"}, {"2", "重新认证", "IDCardCheckActivity"}};
        for (String[] r : routes) {
            TestSupport.server().review(phone, r[0], "照片不清晰");
            main.pause().resume();
            TestSupport.waitUntil(() -> r[1].equals(badge(main.get())));
            tap(main.get().findViewById(R.id.zxp_reall_name));
            // For status 2 the tab first asks in a dialog; the screen starts only after the
            // positive button is clicked and the main looper runs the work that click posted.
            if (r[0].equals("2")) {
                AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
                assertEquals("实名信息未通过，请重新提交", shadowOf(ask).getMessage().toString());
                ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                shadowOf(android.os.Looper.getMainLooper()).idle();
            }
            // The expected class name is built from the simple name, so every target screen must
            // be in this activity package.
            assertEquals("krt.com.zhyc.activity." + r[2], next(main.get()).getComponent().getClassName());
        }
    }

    static String text(Activity a, int id) {
        // Reads from the window's root view, sharing the lookup with the View overload below.
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        // Throws ClassCastException when the id is not a TextView, and NullPointerException when
        // no view under root has that id.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
