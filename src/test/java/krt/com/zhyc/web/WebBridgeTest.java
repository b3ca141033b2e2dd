/*
 * Tests the "MyJS" page bridge of the web screens by invoking its methods reflectively, either on
 * the main thread through Web.js or from a separate thread through Web.onBridge. Each test then
 * checks the activities and services started, the dialogs and toasts shown, or the javascript: URL
 * loaded back into the WebView. Several tests first call the WebViewClient's onPageStarted with a
 * URL to set the current page, because the token and the signed link they expect depend on which
 * page is showing. Robolectric's started-activity and latest-dialog records are read right after
 * the call that produced them, and getNextStartedActivity consumes what it returns, so the order
 * of calls and reads matters.
 */
package krt.com.zhyc.web;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;

import javax.imageio.ImageIO;

import backend.BackendServer;
import krt.com.zhyc.MainActivity;
import krt.com.zhyc.R;
import krt.com.zhyc.TestSupport;
import krt.com.zhyc.activity.Dj_NewWebActivity;
import krt.com.zhyc.activity.Dj_WebActivity;
import krt.com.zhyc.activity.IDCardCheckActivity;
import krt.com.zhyc.activity.LoginActivity;
import krt.com.zhyc.activity.PicUploadActivity;
import krt.com.zhyc.activity.PublicNewWebviewActivity;
import krt.com.zhyc.activity.PublicWebviewActivity;
import krt.com.zhyc.activity.QRCodeScanActivity;
import krt.com.zhyc.activity.Zxp_WifiActivity;
import krt.com.zhyc.base.MyApplication;
import krt.com.zhyc.http.HttpOrder;
import krt.com.zhyc.tools.MD5Utils;
import krt.com.zhyc.util.DownloadService2;
import lx.lib.mywidgetlib.MyWeb;

import static krt.com.zhyc.TestSupport.find;
import static krt.com.zhyc.TestSupport.tap;
import static krt.com.zhyc.web.Web.*;
import static krt.com.zhyc.web.Web.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The page bridge ("MyJS") of the web screens, called as the page's script would call it. */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {

    /**
     * Opens the notice list the way a user does: tv_tz is tapped on the home screen and the
     * started PublicNewWebviewActivity is built from its intent.
     */
    static PublicNewWebviewActivity notices() throws Exception {
        MainActivity main = home();
        tap(main.findViewById(R.id.tv_tz));
        return open(main, PublicNewWebviewActivity.class);
    }

    static WebView web(PublicNewWebviewActivity a) {
        return a.findViewById(R.id.myWeb_web);
    }

    static Object page(PublicNewWebviewActivity a) {
        // Returns the object registered on the WebView under the name "MyJS", which is what the
        // page's script calls.
        return shadowOf(web(a)).getJavascriptInterface("MyJS");
    }

    static String started(Activity a) {
        // Consumes the next started intent and returns its target class name; this fails if
        // nothing was started.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void jumpsOpenTheirScreensAndCloseEndsThePage() throws Exception {
        PublicNewWebviewActivity a = notices();
        // Each jump is read right after it is made, so every assertion sees the intent from its
        // own call and not an earlier one.
        js(page(a), "jsJumpLogin");
        assertEquals(LoginActivity.class.getName(), started(a));
        js(page(a), "jsJumpWifi");
        assertEquals(Zxp_WifiActivity.class.getName(), started(a));
        js(page(a), "jsJumpIDCardCheck");
        assertEquals(IDCardCheckActivity.class.getName(), started(a));
        js(page(a), "close");
        assertTrue(a.isFinishing());
    }

    @Test
    public void healthLinkIsSignedWithTheUsersDataAndOpensWithoutTitleBar() throws Exception {
        String token = TestSupport.login("13900000601", "pw601").getToken();
        TestSupport.post(HttpOrder.RequestUrl.Update_person, "token=" + token
                + "&realName=张三&cardId=140802199001011234&phone=13900000601");
        // The login runs again after the profile update; the signed link below expects the updated
        // name, card number and phone.
        TestSupport.login("13900000601", "pw601");
        PublicNewWebviewActivity a = notices();
        WebViewClient client = shadowOf(web(a)).getWebViewClient();
        client.onPageStarted(web(a), a.getIntent().getStringExtra("url"), null);
        js(page(a), "jsJumpHealth", "https://app.cityservice.example:8089/zhyc/static/app/health.html", "健康");
        Dj_NewWebActivity health = open(a, Dj_NewWebActivity.class);
        String url = health.getIntent().getStringExtra("url");
        // Captures the digits between "&time=" and the next "&"; if the pattern does not match,
        // replaceAll returns the whole URL and the signature below will not match.
        String time = url.replaceAll(".*&time=(\\d+)&.*", "$1");
        // The expected signature is the MD5 of a fixed key, the from type, the time, the name, the
        // phone and the card number, concatenated in that order.
        String sign = MD5Utils.getMessageDigest(("YOUR_HEALTH_SECRET" + "YOUR_FROM_TYPE" + time
                + "张三" + "13900000601" + "140802199001011234").getBytes());
        // The name is percent-encoded as UTF-8 in username, while the province, city and district
        // values are expected unencoded.
        assertEquals("https://app.cityservice.example:8089/zhyc/static/app/health.html?token=" + sign + "&time=" + time
                + "&fromtype=YOUR_FROM_TYPE&phone=13900000601&username=%E5%BC%A0%E4%B8%89&idcard=140802199001011234"
                + "&addrprovince=山西省&addrcity=运城市&addrcountry=盐湖区", url);
        // The health screen's layout has no title bar view at all, so the lookup returns null.
        assertNull(health.findViewById(R.id.title_layout));
        assertEquals(url, shadowOf((WebView) health.findViewById(R.id.myWeb_web)).getLastLoadedUrl());
        js(shadowOf((WebView) health.findViewById(R.id.myWeb_web)).getJavascriptInterface("MyJS"), "close");
        assertTrue(health.isFinishing());
        // a page on another host opens the address alone
        client.onPageStarted(web(a), "https://outside.example/index.html", null);
        js(page(a), "jsJumpHealth", "https://app.cityservice.example:8089/zhyc/static/app/health.html", "健康");
        // With the other host current, no signature or user data is appended and the bare address
        // is passed on.
        assertEquals("https://app.cityservice.example:8089/zhyc/static/app/health.html",
                shadowOf(a).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void tokenIsGivenToThePageOnlyForALoggedInUser() throws Exception {
        PublicNewWebviewActivity a = notices();
        WebViewClient client = shadowOf(web(a)).getWebViewClient();
        client.onPageStarted(web(a), a.getIntent().getStringExtra("url"), null);
        // Before any login the bridge returns an empty string, not null.
        assertEquals("", js(page(a), "jsGetToken"));
        String token = TestSupport.login("13900000602", "pw602").getToken();
        // The same page now returns the token: it is read when the bridge is called, not when the
        // page started.
        assertEquals(token, js(page(a), "jsGetToken"));
        client.onPageStarted(web(a), "https://app.example:8089/zhyc/static/app/newsDetails.html?id=4", null);
        assertEquals(token, js(page(a), "jsGetToken"));
        client.onPageStarted(web(a), "https://www.example.com/", null);
        // A page on a foreign site gets an empty string even though a user is logged in.
        assertEquals("", js(page(a), "jsGetToken"));
    }

    @Test
    public void otherWebScreensGiveTheTokenOnlyToOwnPagesAndDialFromTheBridgeThread() throws Exception {
        String token = TestSupport.login("13900000604", "pw604").getToken();
        String own = "https://app.cityservice.example:8089/zhyc/static/app/hall.html";
        // bridge and a hold the last screen of the loop, PublicWebviewActivity, after it ends, and
        // the exit and app-launch calls below use them.
        Object bridge = null;
        Activity a = null;
        for (Class<? extends Activity> c : Arrays.asList(Dj_NewWebActivity.class, Dj_WebActivity.class, PublicWebviewActivity.class)) {
            a = Robolectric.buildActivity(c, new Intent(RuntimeEnvironment.getApplication(), c).putExtra("url", own).putExtra("title", "办事")).setup().get();
            View v = a.findViewById(R.id.myWeb_web);
            // One screen wraps its web views in MyWeb; the first inner WebView is the one that
            // carries the bridge.
            WebView web = v instanceof MyWeb ? ((MyWeb) v).getLxweb()[0] : (WebView) v;
            bridge = shadowOf(web).getJavascriptInterface("MyJS");
            shadowOf(web).getWebViewClient().onPageStarted(web, own, null);
            assertEquals(token, onBridge(bridge, "jsGetToken"));
            shadowOf(web).getWebViewClient().onPageStarted(web, "https://www.example.com/", null);
            assertEquals("", onBridge(bridge, "jsGetToken"));
            // without the call permission the dialer opens with the number
            onBridge(bridge, "jsPhoneCall", "12345");
            // Dj_WebActivity starts the dialer without a confirmation dialog; the other two
            // screens show one whose confirm button has to be clicked first.
            if (c != Dj_WebActivity.class) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
            Intent dial = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("tel:12345", dial.getDataString());
        }
        onBridge(bridge, "FinishApp");
        assertEquals("确认退出程序？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        onBridge(bridge, "RunOtherApp", "com.example.parkapp", "停车应用", "https://downloads.example/parkapp.apk");
        assertEquals("您未安装“停车应用”，是否下载安装？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void phoneCallAsksFirstThenDials() throws Exception {
        PublicNewWebviewActivity a = notices();
        // With the permission granted, the confirmed call uses ACTION_CALL instead of ACTION_DIAL.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        onBridge(page(a), "jsPhoneCall", "12345");
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("欢迎致电:12345"));
        find(ask.getWindow().getDecorView(), "取消").performClick();
        assertFalse(ask.isShowing());
        // Cancelling starts nothing, so the started-activity record stays empty and returns null.
        assertNull(shadowOf(a).getNextStartedActivity());
        onBridge(page(a), "jsPhoneCall", "12345");
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:12345", call.getDataString());
    }

    @Test
    public void shareOffersTheLinkToOtherApps() throws Exception {
        PublicNewWebviewActivity a = notices();
        js(page(a), "jsShare", "https://app.cityservice.example:8089/zhyc/static/app/notifyList.html");
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent is wrapped in a chooser; the ACTION_SEND intent that holds the link is
        // the chooser's EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://app.cityservice.example:8089/zhyc/static/app/notifyList.html",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void exitDialogClosesThePageOnlyWhenConfirmed() throws Exception {
        PublicNewWebviewActivity a = notices();
        // showout and FinishApp both raise the same exit confirmation; only the positive button
        // finishes the screen.
        onBridge(page(a), "showout");
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认退出程序？", shadowOf(ask).getMessage());
        press(ask, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(a.isFinishing());
        onBridge(page(a), "FinishApp");
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(a.isFinishing());
    }

    @Test
    public void locationFixIsHandedToThePage() throws Exception {
        PublicNewWebviewActivity a = notices();
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // jsGetLng starts listening for a location; the fix is delivered afterwards through the
        // shadow LocationManager.
        js(page(a), "jsGetLng");
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(35.02);
        fix.setLongitude(111.0);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) a.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // Delivery does not happen synchronously, so the test waits until a javascript: URL has
        // been loaded before asserting.
        TestSupport.waitUntil(() -> shadowOf(web(a)).getLastLoadedUrl().startsWith("javascript:"));
        // Longitude comes first: latitude 35.02 and longitude 111.0 become
        // MyJSBMapLocation(111.0,35.02).
        assertEquals("javascript:MyJSBMapLocation(111.0,35.02)", shadowOf(web(a)).getLastLoadedUrl());
    }

    @Test
    public void gpsFixIsHandedToThePageAndLocatingStops() throws Exception {
        PublicNewWebviewActivity a = notices();
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        js(page(a), "jsGetLng");
        js(page(a), "jsGetLng");
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(35.03);
        fix.setLongitude(111.01);
        fix.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) a.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).simulateLocation(fix);
        TestSupport.waitUntil(() -> shadowOf(web(a)).getLastLoadedUrl().startsWith("javascript:"));
        assertEquals("javascript:MyJSBMapLocation(111.01,35.03)", shadowOf(web(a)).getLastLoadedUrl());
        assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void picturesArePickedUploadedAndHandedToThePage() throws Exception {
        TestSupport.login("13900000603", "pw603");
        PublicNewWebviewActivity a = notices();
        js(page(a), "initpic");
        // The count arrives as a string; "2" is stored in the application as the number 2, which
        // later caps how many pictures can be chosen.
        js(page(a), "getpic", "2");
        assertEquals(2, ((MyApplication) a.getApplication()).getPicno());
        IntentForResult toPick = shadowOf(a).getNextStartedActivityForResult();
        PicUploadActivity pick = Robolectric.buildActivity(PicUploadActivity.class, toPick.intent).setup().get();

        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Three 40x30 PNGs are written to the public Pictures directory so the gallery has exactly
        // three items to list.
        pictures.mkdirs();
        for (int i = 1; i <= 3; i++)
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", new File(pictures, "p" + i + ".png"));
        ViewGroup grid = pick.findViewById(R.id.pic_recycler);
        tap(grid.getChildAt(0).findViewById(R.id.iv_img));
        IntentForResult toGallery = shadowOf(pick).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), toGallery.intent.getComponent().getClassName());
        ImageGridActivity gallery = Robolectric.buildActivity(ImageGridActivity.class, toGallery.intent).setup().get();
        // TestSupport.find with a class argument locates the ListView; Web.find with a string is
        // used for the button text, and Java picks between them by argument types.
        ListView images = find(gallery.getWindow().getDecorView(), ListView.class);
        assertEquals(3, images.getCount());
        // All three images are clicked, but the limit of 2 refuses the third with a toast.
        for (int i = 0; i < 3; i++) images.performItemClick(images.getChildAt(i), i, i);
        assertEquals("最多选择2张图片", ShadowToast.getTextOfLatestToast());
        find(gallery.getWindow().getDecorView(), "完成").performClick();
        // The gallery's result is handed back to the upload screen by hand, which triggers the
        // upload of the chosen pictures.
        shadowOf(pick).receiveResult(toGallery.intent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        TestSupport.waitUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));

        tap(pick.findViewById(R.id.right_layout));
        assertTrue(pick.isFinishing());
        // The upload screen's result goes back to the web screen, which hands the uploaded URLs to
        // the page as lcp_setImg with a JSON array.
        shadowOf(a).receiveResult(toPick.intent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        String set = shadowOf(web(a)).getLastLoadedUrl();
        assertTrue(set, set.startsWith("javascript:lcp_setImg(["));
        // Drops the call prefix and the closing parenthesis: javascript:lcp_setImg(["u1","u2"])
        // leaves ["u1","u2"] for Gson to parse.
        String[] urls = new Gson().fromJson(set.substring("javascript:lcp_setImg(".length(), set.length() - 1), String[].class);
        assertEquals(2, urls.length);
        for (String url : urls) {
            assertTrue(url, url.startsWith(BackendServer.BASE + "/zhyc/files/"));
            // Each returned URL must be served by the backend, so an HTTP 200 response confirms
            // the file was stored.
            assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
        }
    }

    @Test
    public void scannedLinkOpensAsAPageAndAFailedScanIsTold() throws Exception {
        PublicNewWebviewActivity a = notices();
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE);
        String link = "https://app.cityservice.example:8089/zhyc/static/app/serviceGuide.html";
        Intent opened = scan(a, link);
        assertEquals(Dj_NewWebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(link, opened.getStringExtra("url"));
        // A scan that is not a link opens the app's wap page with the text as its d parameter,
        // here d=ABC123.
        assertTrue(scan(a, "ABC123").getStringExtra("url").endsWith("/wap/index.aspx?d=ABC123"));
        // An empty decode starts no activity; the failure is reported by toast instead.
        assertNull(scan(a, ""));
        assertEquals("解析二维码失败", ShadowToast.getTextOfLatestToast());
    }

    static Intent scan(PublicNewWebviewActivity a, String decoded) throws Exception {
        // Runs one full scan: the bridge starts the scanner for a result, the fragment is fed the
        // decoded text, and the scanner's result is passed back to the web screen.
        js(page(a), "jsQRCode");
        IntentForResult toScan = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).getNextStartedActivity();
        // The web screen must have used its own request code, or it would not recognise the
        // returned result.
        assertEquals(PublicNewWebviewActivity.REQUEST_CODE, toScan.requestCode);
        QRCodeScanActivity scanner = Robolectric.buildActivity(QRCodeScanActivity.class, toScan.intent).setup().get();
        ((CaptureFragment) scanner.getSupportFragmentManager().findFragmentById(R.id.fl_my_container)).handleDecode(decoded, null);
        assertTrue(scanner.isFinishing());
        shadowOf(a).receiveResult(toScan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void appNotInstalledIsOfferedForDownloadUnlessOneIsRunning() throws Exception {
        PublicNewWebviewActivity a = notices();
        onBridge(page(a), "RunOtherApp", "com.example.cityapp", "城市应用", "https://downloads.example/cityapp.apk");
        // Declining the first offer ensures that the dialog checked next comes from the second
        // call.
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        onBridge(page(a), "RunOtherApp", "com.example.parkapp", "停车应用", "https://downloads.example/parkapp.apk");
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您未安装“停车应用”，是否下载安装？", shadowOf(offer).getMessage());
        press(offer, DialogInterface.BUTTON_POSITIVE);
        // Accepting starts DownloadService2 with the package URL and the app name as extras.
        Intent download = shadowOf(a).getNextStartedService();
        assertEquals(DownloadService2.class.getName(), download.getComponent().getClassName());
        assertEquals("https://downloads.example/parkapp.apk", download.getStringExtra("url"));
        assertEquals("停车应用", download.getStringExtra("appName"));

        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(a, DownloadService2.class);
        // With DownloadService2 listed as running, the same request shows a wait toast instead of
        // a second download offer.
        shadowOf((ActivityManager) a.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        js(page(a), "RunOtherApp", "com.example.cityapp", "城市应用", "https://downloads.example/cityapp.apk");
        assertEquals("安装包正在下载，请稍等", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void testButtonOffersItsAppAndTheDownloadShowsItsProgress() throws Exception {
        MainActivity main = home();
        tap(main.findViewById(R.id.inc_01));
        PublicWebviewActivity a = open(main, PublicWebviewActivity.class);
        a.findViewById(R.id.testbtn).performClick();
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您未安装“医联万家”，是否下载安装？", shadowOf(offer).getMessage());
        press(offer, DialogInterface.BUTTON_POSITIVE);
        Intent download = shadowOf(a).getNextStartedService();
        assertEquals("http://downloads.example/files/softWare/app_android.apk", download.getStringExtra("url"));

        // the same download, served by the backend stand-in
        download.putExtra("url", BackendServer.BASE + "/zhyc/download/app_android.apk");
        // startCommand passes flags 0 and start id 1, the same values the system would deliver for
        // a first start.
        ServiceController<DownloadService2> service = Robolectric.buildService(DownloadService2.class, download).create().startCommand(0, 1);
        Application app = RuntimeEnvironment.getApplication();
        // The package is saved under the directory named by the intent's savepath extra, with this
        // file name.
        File apk = new File(download.getStringExtra("savepath"), "newapp_android.apk.apk");
        TestSupport.waitUntil(() -> apk.exists());
        android.app.Notification shown = shadowOf(service.get()).getLastForegroundNotification();
        // The foreground notification uses a custom RemoteViews layout, so it is inflated here to
        // read its title, progress bar and size label.
        View n = shown.contentView.apply(app, null);
        assertEquals("正在下载“医联万家”", ((TextView) n.findViewById(R.id.textView1)).getText().toString());
        assertEquals(100, ((ProgressBar) n.findViewById(R.id.progressBar1)).getProgress());
        // 8192 bytes is 8192/1048576 = 0.0078 MB, which is shown rounded to two decimals as 0.01M
        // for both the downloaded size and the total.
        assertEquals("0.01M/0.01M", ((TextView) n.findViewById(R.id.size_tv)).getText().toString());
        assertEquals(8192, apk.length());
        TestSupport.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());

        // a file the server does not have: the failure is told and nothing is installed
        download.putExtra("url", BackendServer.BASE + "/zhyc/download/gone");
        ServiceController<DownloadService2> gone = Robolectric.buildService(DownloadService2.class, download).create().startCommand(0, 2);
        // The failed download ends with the service stopping itself; the notification with id 12
        // then carries the failure text.
        TestSupport.waitUntil(() -> shadowOf(gone.get()).isStoppedBySelf());
        android.app.NotificationManager nm = (android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("“医联万家”下载失败", shadowOf(shadowOf(nm).getNotification(12)).getContentText().toString());
        assertNull(shadowOf(app).getNextStartedActivity());
        // restarted by the system with no intent: it stops
        DownloadService2 restarted = Robolectric.buildService(DownloadService2.class).create().get();
        // A null intent, as the system passes on restart, must not start a download; the service
        // stops itself.
        restarted.onStartCommand(null, 0, 3);
        assertTrue(shadowOf(restarted).isStoppedBySelf());
    }
}
