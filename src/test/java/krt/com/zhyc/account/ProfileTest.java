/*
 * Exercises the personal-info screen. It covers the prefilled phone and sex, choosing the other
 * sex from a list dialog, picking an avatar through the image picker, and saving, after which the
 * stored user info and the main tab reflect the change. pickPicture writes a real JPEG to the
 * shared pictures folder, drives the popup and the picker activity, and feeds the picker's result
 * back to the screen, which then uploads it. showsPicture lets tests wait for Glide. The second
 * test makes that upload fail with a refused token and checks the save button's phone validation.
 */
package krt.com.zhyc.account;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import krt.com.zhyc.MainActivity;
import krt.com.zhyc.R;
import krt.com.zhyc.TestSupport;
import krt.com.zhyc.activity.Zxp_PersonalActivity;
import krt.com.zhyc.tools.ToolSP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private static final String PHONE = "13907006001", OTHER = "13907006002";

    /** Taps the avatar, picks "album" in the popup and the one picture on the device in the picker. */
    private static void pickPicture(Zxp_PersonalActivity personal) throws Exception {
        // An 800 by 600 JPEG is written to public storage first, so the picker grid has an item at
        // position 0 to click.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "face.jpg"))) {
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Ui.tap(personal, R.id.headIcon);
        // The avatar menu is a PopupWindow rather than a dialog, so it is found through the
        // application's shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TestSupport.tap(popup.getContentView().findViewById(R.id.btn_photo));
        ShadowActivity.IntentForResult pick = shadowOf(personal).getNextStartedActivityForResult();
        // 2 is the request code the screen uses for the album choice. The same intent is used when
        // the result is delivered back.
        assertEquals(2, pick.requestCode);
        Activity grid = Robolectric.buildActivity(ImageGridActivity.class, pick.intent).setup().get();
        // The list is reached by position: the second child of the first child of the content
        // view. This follows the picker library's layout.
        ListView list = (ListView) ((ViewGroup) ((ViewGroup) grid.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        list.performItemClick(null, 0, 0);
        // Results are not passed between activities here, so the grid's result code and intent are
        // handed to the personal screen by hand.
        shadowOf(personal).receiveResult(pick.intent, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
    }

    /** True once Glide has put a loaded picture (not the placeholder) into the view. */
    private static boolean showsPicture(ImageView v) {
        Drawable d = v.getDrawable();
        // Glide may wrap the loaded image in a cross-fade TransitionDrawable, where layer 1 is the
        // new image and layer 0 the previous one.
        if (d instanceof TransitionDrawable) d = ((TransitionDrawable) d).getDrawable(1);
        return d instanceof GlideDrawable;
    }

    @Test
    public void profileIsPrefilledAndSavesSexNameAndANewAvatar() throws Exception {
        TestSupport.login(PHONE, "secret1");
        ActivityController<MainActivity> main = Ui.meTab();
        Zxp_PersonalActivity personal = Ui.open(main.get(), R.id.zxp_login_state, Zxp_PersonalActivity.class);
        assertEquals(PHONE, Ui.text(personal, R.id.zxp_phone));
        assertEquals(PHONE, Ui.text(personal, R.id.person_phone));
        assertEquals("男", Ui.text(personal, R.id.person_sex));

        Ui.tap(personal, R.id.person_sex);
        AlertDialog sex = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 is the second choice in the sex dialog, and picking it updates the text field
        // at once.
        sex.getListView().performItemClick(null, 1, 1);
        assertEquals("女", Ui.text(personal, R.id.person_sex));

        pickPicture(personal);
        ImageView head = (ImageView) personal.findViewById(R.id.headIcon);
        // The upload starts as soon as a picture is picked, so the test waits until the avatar
        // shows a loaded image before saving.
        TestSupport.waitUntil(() -> showsPicture(head));
        Ui.type(personal, R.id.zxp_name, "张三");
        Ui.tap(personal, R.id.session);
        TestSupport.waitUntil(personal::isFinishing);
        ToolSP spc = ToolSP.getInstance();
        assertEquals("女", spc.getUserInfo().getSex());
        String image = spc.getUserInfo().getImage();
        assertTrue(image, image.startsWith("https://app.cityservice.example:8089/zhyc/files/image"));
        // The saved image URL must not end with the picked file's name, since the screen uploads a
        // compressed copy.
        assertFalse("the compressed copy is sent", image.endsWith("face.jpg"));
        main.pause().resume();
        assertEquals("张三", Ui.text(main.get(), R.id.zxp_fragment_name));
        TestSupport.waitUntil(() -> showsPicture((ImageView) main.get().findViewById(R.id.zxp_touxiang)));
    }

    @Test
    public void saveChecksThePhoneAndAFailedUploadKeepsNoPicture() throws Exception {
        // The real token is kept so it can be restored after the failed upload.
        String token = TestSupport.login(OTHER, "secret1").getToken();
        Zxp_PersonalActivity personal = Robolectric.setupActivity(Zxp_PersonalActivity.class);
        // The token is set after the screen is built, so only the upload, not the initial load,
        // meets a token the server refuses.
        ToolSP.getInstance().setToken("expired");
        pickPicture(personal);
        TestSupport.waitUntil(() -> "用户失效，请重新登录".equals(Ui.toast()));
        ToolSP.getInstance().setToken(token);
        Ui.checks(personal, R.id.session, R.id.person_phone, "", "电话号码不能为空",
                R.id.person_phone, "1390700600", "电话号码必须为11位",
                R.id.person_phone, OTHER);
        Ui.tap(personal, R.id.session);
        TestSupport.waitUntil(personal::isFinishing);
        // Because the upload failed, the saved profile keeps an empty image string.
        assertEquals("", ToolSP.getInstance().getUserInfo().getImage());
    }
}
