/*
 * Covers the city management reporting channel. PatActivity lists thirteen entries with headers;
 * the entry at child 3 opens PatFormActivity with xtype "fw3", and a floating button opens a
 * hotline dialog that dials or calls depending on the CALL_PHONE permission. On the form the
 * address comes from a reverse-geocoded fix or from the LocationActivity picker, the name and
 * phone from the profile saved through Update_person, and pictures from ImageGridActivity, which
 * are uploaded before the count "n / 3" changes. One test submits a full report and reads it back
 * through Msg_list and Msg_Xq; others cover the order of validation messages, a stale login, a
 * picture gone before upload, and leaving while recording.
 */
package krt.com.zhyc.services;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import krt.com.zhyc.R;
import krt.com.zhyc.TestSupport;
import krt.com.zhyc.activity.LocationActivity;
import krt.com.zhyc.activity.PatActivity;
import krt.com.zhyc.activity.PatFormActivity;
import krt.com.zhyc.bean.UserInfoBean;
import krt.com.zhyc.http.HttpOrder;
import krt.com.zhyc.tools.ToolSP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CityReportTest {

    /**
     * The shadow geocoder of the Baidu SDK returns this one address line for the next reverse
     * lookup, so it must be set before the fix or picker tap that causes one.
     */
    private static void geocodesTo(String line) {
        Address a = new Address(Locale.CHINA);
        a.setAddressLine(0, line);
        shadowOf(SDKInitializer.getGeocoder(RuntimeEnvironment.getApplication())).setFromLocation(Collections.singletonList(a));
    }

    /** Logs the user in after setting their profile as the personal details screen does. */
    private static UserInfoBean.UserInfo profile(String phone, String fields) throws Exception {
        // The first login yields a token for Update_person; fields must start with '&' or be
        // empty. The second login returns the user info with the saved fields.
        TestSupport.login(phone, "pw");
        TestSupport.post(HttpOrder.RequestUrl.Update_person, "token=" + ToolSP.getInstance().getToken() + fields);
        return TestSupport.login(phone, "pw");
    }

    private static PatActivity pat() {
        Intent open = Channels.open("城管通");
        // Location permissions are granted before the activity is built, so checks made while it
        // starts see them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        return Robolectric.buildActivity(PatActivity.class, open).setup().get();
    }

    private static PatFormActivity form(PatActivity pat) {
        RecyclerView rv = (RecyclerView) pat.findViewById(R.id.mRecyclerView);
        // Child 3 is the "施工管理" entry; its intent must carry xtype "fw3", and the test fails if
        // the list order changes.
        rv.getChildAt(3).performClick();
        Intent next = shadowOf(pat).getNextStartedActivity();
        assertEquals("fw3", next.getStringExtra("xtype"));
        return Robolectric.buildActivity(PatFormActivity.class, next).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The validation outcome is read from the latest toast after tapping the submit button.
     */
    private static String submit(PatFormActivity form) throws Exception {
        TestSupport.tap(form.findViewById(R.id.bt_qrtj));
        return ShadowToast.getTextOfLatestToast();
    }

    /** Picks n pictures through the add tile, 从相册 (those from good on then leave the device), and waits for the upload. */
    private static void pickPhotos(PatFormActivity form, int n, int good) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        for (int i = 0; i < n; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, "p" + i + ".png"))) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        RecyclerView tiles = (RecyclerView) form.findViewById(R.id.recycler);
        tiles.getChildAt(tiles.getChildCount() - 1).findViewById(R.id.iv_img).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_photo).performClick();
        Intent pick = shadowOf(form).getNextStartedActivity();
        ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, pick).setup().get();
        ListView list = Channels.find(grid.getWindow().getDecorView(), ListView.class, null);
        for (int i = 0; i < n; i++) list.setItemChecked(i, true);
        Channels.find(grid.getWindow().getDecorView(), Button.class, "完成").performClick();
        // Files are deleted after the picker returned their paths but before the form receives
        // them, so the form tries to upload pictures that no longer exist.
        for (int i = good; i < n; i++) new File(dir, "p" + i + ".png").delete();
        shadowOf(form).receiveResult(pick, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        // With any file deleted the wait is for the upload-failure toast; otherwise for the count,
        // for example "3 / 3" when n is 3.
        TestSupport.waitUntil(() -> good < n ? "上传失败".equals(ShadowToast.getTextOfLatestToast()) : text(form, R.id.tv_num).equals(n + " / 3"));
    }

    @Test
    public void categoriesAndHotline() throws Exception {
        PatActivity pat = pat();
        RecyclerView rv = (RecyclerView) pat.findViewById(R.id.mRecyclerView);
        // Thirteen entries include headers: child 0 is the "事件" header, and clicking it starts
        // nothing.
        assertEquals(13, rv.getAdapter().getItemCount());
        assertEquals("事件", ((TextView) rv.getChildAt(0).findViewById(R.id.header)).getText().toString());
        assertEquals("施工管理", ((TextView) rv.getChildAt(3).findViewById(R.id.item_title)).getText().toString());
        rv.getChildAt(0).performClick();
        assertNull(shadowOf(pat).getNextStartedActivity());

        // Without CALL_PHONE the hotline gives ACTION_DIAL; once it is granted the same dialog
        // gives ACTION_CALL to tel:0359-12319.
        assertEquals(Intent.ACTION_DIAL, hotline(pat).getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Intent call = hotline(pat);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0359-12319", call.getDataString());
    }

    /** Opens the hotline dialog of the screen and answers 确定. */
    private static Intent hotline(Activity a) {
        TestSupport.tap(a.findViewById(R.id.mFaButton));
        Dialog hotline = ShadowDialog.getLatestDialog();
        assertTrue(Channels.find(hotline.getWindow().getDecorView(), TextView.class, "欢迎致电 0359-12319 城建服务热线\n共同参与城市管理") != null);
        Channels.find(hotline.getWindow().getDecorView(), Button.class, "确定").performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void reportWithPickedPlacePhotosAndVoiceReachesTheMessageCentre() throws Exception {
        String token = profile("13900000901", "&realName=张三&phone=13900000901").getToken();
        geocodesTo("盐湖区解放路1号");
        PatFormActivity form = form(pat());
        // The fix comes after the form is built; the address field fills once the reverse lookup
        // answers, and the picker intent carries the fix latitude "35.03".
        Channels.fix(35.03, 111.0);
        TestSupport.waitUntil(() -> text(form, R.id.edt_address).equals("盐湖区解放路1号"));
        assertEquals("张三", text(form, R.id.tv_name));
        assertEquals("13900000901", text(form, R.id.tv_tel));

        TestSupport.tap(form.findViewById(R.id.img_loc));
        Intent where = shadowOf(form).getNextStartedActivity();
        assertEquals("35.03", where.getStringExtra("lat"));
        LocationActivity picker = Robolectric.buildActivity(LocationActivity.class, where).setup().get();
        ((MapView) picker.findViewById(R.id.loc_mapview)).getMap().setMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(35.04, 111.01), 18));
        geocodesTo("盐湖区河东街2号");
        TestSupport.tap(picker.findViewById(R.id.ok_bt_loc));
        TestSupport.waitUntil(picker::isFinishing);
        assertEquals("35.04", shadowOf(picker).getResultIntent().getStringExtra("lat"));
        // The picker's result is delivered by hand; the form's address becomes the second geocoder
        // line.
        shadowOf(form).receiveResult(where, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("盐湖区河东街2号", text(form, R.id.edt_address));

        pickPhotos(form, 3, 3);
        ((RecyclerView) form.findViewById(R.id.recycler)).getChildAt(0).findViewById(R.id.iv_delete).performClick();
        assertEquals("2 / 3", text(form, R.id.tv_num));

        // Every media source reports a 1000 ms duration, so playback can start on the shadow
        // MediaPlayer.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Button record = (Button) form.findViewById(R.id.recorder_bt);
        Button listen = (Button) form.findViewById(R.id.listen_bt);
        // Recording toggles on each click: the first starts it and relabels the button, the second
        // stops it; listening relabels to "停止", and again_bt shows the record button again for a
        // second take.
        record.performClick();
        assertEquals("录音结束", record.getText().toString());
        record.performClick();
        listen.performClick();
        assertEquals("停止", listen.getText().toString());
        form.findViewById(R.id.again_bt).performClick();
        assertEquals(android.view.View.VISIBLE, record.getVisibility());
        record.performClick();
        record.performClick();

        ((EditText) form.findViewById(R.id.edt_ms)).setText("路边堆放建筑垃圾");
        TestSupport.tap(form.findViewById(R.id.bt_qrtj));
        TestSupport.waitUntil(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        String cases = TestSupport.post(HttpOrder.RequestUrl.Msg_list, "token=" + token);
        assertTrue(cases, cases.contains("\"caseStatus\":\"办理中\""));
        // The greedy (?s).* before "caseId" keeps the last caseId in the reply; this user has only
        // the one case just submitted.
        String detail = TestSupport.post(HttpOrder.RequestUrl.Msg_Xq, "caseId=" + cases.replaceAll("(?s).*\"caseId\":(\\d+).*", "$1"));
        assertTrue(detail, detail.contains("\"addressDesc\":\"盐湖区河东街2号\"") && detail.contains("路边堆放建筑垃圾"));
        // n occurrences of "realPath" split the text into n+1 parts, so 2 means the two pictures
        // left after the deletion.
        assertEquals(2, detail.split("realPath").length - 1);
    }

    @Test
    public void formChecksInOrderThenExpiredLogin() throws Exception {
        // The profile has no name or phone, so the messages appear one by one in the order
        // address, name, phone, pictures.
        profile("13900000902", "");
        PatActivity pat = pat();
        PatFormActivity form = form(pat);
        // CALL_PHONE is not granted in this test, so the form's hotline dials.
        assertEquals(Intent.ACTION_DIAL, hotline(form).getAction());
        Channels.fix(35.05, 111.02);
        // The fix alone leaves the address empty here, so the first check to fail is the address.
        assertEquals("地址不能为空", submit(form));
        ((EditText) form.findViewById(R.id.edt_address)).setText("解放路");
        assertEquals("姓名不能为空", submit(form));

        // The form is opened again after each profile change so it reads the new name; its picker
        // intent still carries the earlier fix, 35.05 and 111.02.
        profile("13900000902", "&realName=李四");
        form = form(pat);
        TestSupport.tap(form.findViewById(R.id.img_loc));
        Intent where = shadowOf(form).getNextStartedActivity();
        assertEquals("35.05", where.getStringExtra("lat"));
        assertEquals("111.02", where.getStringExtra("lng"));
        ((EditText) form.findViewById(R.id.edt_address)).setText("解放路");
        assertEquals("电话不能为空", submit(form));

        profile("13900000902", "&realName=李四&phone=13900000902");
        form = form(pat);
        ((EditText) form.findViewById(R.id.edt_address)).setText("解放路");
        assertEquals("请上传相关图片！", submit(form));
        pickPhotos(form, 1, 1);
        // Logging in again issues a new token, and the submission then answers with the
        // expired-login toast.
        TestSupport.login("13900000902", "pw");
        TestSupport.tap(form.findViewById(R.id.bt_qrtj));
        TestSupport.waitUntil(() -> "用户失效，请返回重新登录！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aPictureGoneBeforeItsUploadFailsItAndCanBeRemoved() throws Exception {
        profile("13900000903", "&realName=王五&phone=13900000903");
        org.robolectric.shadows.ShadowBitmapFactory.setAllowInvalidImageData(false); // no file, no bitmap, as on a device
        PatFormActivity form = form(pat());
        // Of two picked pictures the second file is deleted, and the count stays "0 / 3", so
        // neither is counted.
        pickPhotos(form, 2, 1);
        assertEquals("0 / 3", text(form, R.id.tv_num));
        ((RecyclerView) form.findViewById(R.id.recycler)).getChildAt(1).findViewById(R.id.iv_delete).performClick();
        assertEquals("0 / 3", text(form, R.id.tv_num));
        ((EditText) form.findViewById(R.id.edt_address)).setText("解放路");
        assertEquals("请上传相关图片！", submit(form));
    }

    @Test
    public void leavingTheFormWhileRecordingStopsTheRecording() throws Exception {
        TestSupport.login("13900000904", "pw");
        PatActivity pat = pat();
        ((RecyclerView) pat.findViewById(R.id.mRecyclerView)).getChildAt(1).performClick();
        ActivityController<PatFormActivity> form = Robolectric.buildActivity(PatFormActivity.class, shadowOf(pat).getNextStartedActivity()).setup();
        ((Button) form.get().findViewById(R.id.recorder_bt)).performClick();
        // The form is torn down while recording; advancing the main looper 61 seconds runs any
        // timers it left, and the test passes if none of them throws.
        form.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(61, TimeUnit.SECONDS);
    }
}
