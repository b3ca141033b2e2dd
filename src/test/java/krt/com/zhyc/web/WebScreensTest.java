/*
 * Tests open each web screen by tapping its entry on the home screen, then check the title, the
 * first loaded URL and the title bar's visibility. They also check link handling, back-key
 * navigation through the page history, refresh, the load-error view and the phone-call dialog. The
 * shadow WebView does not navigate by itself, so history entries are pushed by hand and
 * WebViewClient callbacks are invoked directly.
 */
package krt.com.zhyc.web;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import krt.com.zhyc.MainActivity;
import krt.com.zhyc.R;
import krt.com.zhyc.activity.PublicNewWebviewActivity;
import krt.com.zhyc.activity.PublicWebviewActivity;
import krt.com.zhyc.activity.TravelYcActivity;
import lx.lib.mywidgetlib.MyWeb;

import static krt.com.zhyc.TestSupport.find;
import static krt.com.zhyc.TestSupport.tap;
import static krt.com.zhyc.web.Web.*;
import static krt.com.zhyc.web.Web.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web screens as the app opens them: title, page, refresh, back, load error. */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    @Test
    public void noticeListOpensInPublicNewWebviewAndBackWalksThePageHistory() throws Exception {
        MainActivity main = home();
        tap(main.findViewById(R.id.tv_tz));
        PublicNewWebviewActivity a = open(main, PublicNewWebviewActivity.class);
        WebView web = a.findViewById(R.id.myWeb_web);
        String list = a.getIntent().getStringExtra("url");
        assertEquals("通知公告", title(a));
        assertEquals(View.VISIBLE, a.findViewById(R.id.title_layout).getVisibility());
        assertEquals(list, shadowOf(web).getLastLoadedUrl());

        // the user follows a notice link (http stays in the page; other schemes are not loaded)
        String detail = list.replace("notifyList.html", "informDetails.html?id=1");
        WebViewClient client = shadowOf(web).getWebViewClient();
        // false means the WebView loads the http link itself; true means the screen handles a tel:
        // link and the WebView does not load it.
        assertFalse(client.shouldOverrideUrlLoading(web, detail));
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:12345"));
        // Both entries are pushed so the WebView can go back; without the list entry, the first
        // back would finish the screen.
        shadowOf(web).pushEntryToHistory(list);
        web.loadUrl(detail);
        shadowOf(web).pushEntryToHistory(detail);

        // The first back returns to the list page instead of closing the screen; after refresh the
        // list is loaded again, and the next back finishes the screen.
        back(a);
        assertEquals(list, web.getOriginalUrl());
        assertFalse(a.isFinishing());
        a.findViewById(R.id.refresh_btn).performClick();
        assertEquals(list, shadowOf(web).getLastLoadedUrl());
        back(a);
        assertTrue(a.isFinishing());
    }

    @Test
    public void serviceHallHidesTheTitleBar() throws Exception {
        MainActivity main = home();
        tap(main.findViewById(R.id.tv_tz));
        PublicNewWebviewActivity list = open(main, PublicNewWebviewActivity.class);
        Object page = shadowOf((WebView) list.findViewById(R.id.myWeb_web)).getJavascriptInterface("MyJS");
        // Opening the hall through the bridge starts another PublicNewWebviewActivity, and this
        // address makes it hide its title bar.
        js(page, "jsJumpWeb", "https://app.cityservice.example:8089/zhyc/static/app/hall.html", "办事大厅");
        PublicNewWebviewActivity hall = open(list, PublicNewWebviewActivity.class);
        assertEquals(View.GONE, hall.findViewById(R.id.title_layout).getVisibility());
        assertEquals("https://app.cityservice.example:8089/zhyc/static/app/hall.html",
                shadowOf((WebView) hall.findViewById(R.id.myWeb_web)).getLastLoadedUrl());
    }

    @Test
    public void publicWebviewShowsLoadErrorAndRefreshBringsThePageBack() throws Exception {
        MainActivity main = home();
        tap(main.findViewById(R.id.inc_01));
        PublicWebviewActivity a = open(main, PublicWebviewActivity.class);
        MyWeb myWeb = a.findViewById(R.id.myWeb_web);
        WebView web = myWeb.getLxweb()[0];
        String url = a.getIntent().getStringExtra("url");
        assertEquals("吃在运城", title(a));
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        WebViewClient client = shadowOf(web).getWebViewClient();
        // Page start shows a loading dialog; the error reported before page finish makes the
        // finish switch to the error view and hide the web view.
        client.onPageStarted(web, url, null);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", url);
        client.onPageFinished(web, url);
        assertFalse(loading.isShowing());
        assertEquals(View.VISIBLE, a.findViewById(R.id.errorview).getVisibility());
        assertEquals(View.GONE, myWeb.getVisibility());

        // A load's start and finish callbacks run without an error before refresh is clicked;
        // after the refresh the page must be shown and the error view hidden.
        shadowOf(web).performSuccessfulPageLoadClientCallbacks();
        a.findViewById(R.id.refresh_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, a.findViewById(R.id.errorview).getVisibility());
        assertEquals(View.VISIBLE, myWeb.getVisibility());

        // The title bar's back button closes the screen directly.
        a.findViewById(R.id.back_btn).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void travelPageLoadsAndItsPhoneButtonOffersTheHotline() throws Exception {
        MainActivity main = home();
        tap(main.findViewById(R.id.inc_04));
        TravelYcActivity a = open(main, TravelYcActivity.class);
        assertEquals("旅游", title(a));
        WebView web = ((MyWeb) a.findViewById(R.id.mWeb)).getLxweb()[0];
        assertEquals("http://travel.example/PhoneIndex_2370?pUserCode=PUSER_CODE_PLACEHOLDER",
                shadowOf(web).getLastLoadedUrl());

        // Without CALL_PHONE, confirming the dialog only opens the dialer; once the permission is
        // granted, the same tap places a call.
        tap(a.findViewById(R.id.mFaButton));
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals(Intent.ACTION_DIAL, shadowOf(a).getNextStartedActivity().getAction());
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(a.findViewById(R.id.mFaButton));
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertTrue(texts(offer.getWindow().getDecorView()).contains("欢迎致电0359-12345市民服务热线"));
        find(offer.getWindow().getDecorView(), "确定").performClick();
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0359-12345", call.getDataString());
        // Confirming also dismisses the dialog.
        assertFalse(offer.isShowing());

        // back first closes a full-screen video, then the page
        shadowOf(web).getWebChromeClient().onShowCustomView(new View(a), () -> { });
        back(a);
        assertFalse(a.isFinishing());
        assertFalse(((MyWeb) a.findViewById(R.id.mWeb)).isShowVideo());
        back(a);
        assertTrue(a.isFinishing());
    }
}
