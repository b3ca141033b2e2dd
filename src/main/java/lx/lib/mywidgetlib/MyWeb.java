/*
 * Keeps WebViews stacked in a FrameLayout and sends loads, scripts and bridge objects to the
 * topmost one. A shared page client and chrome client report load progress, errors and fullscreen
 * video to a single listener. newWeb creates every WebView, so each one gets the same settings,
 * clients and every bridge registered so far. The listener receives StaLoad 0 on start and 1 on
 * finish, StaChange 2 on error, and FullScreen 1 when video shows and 0 when it hides.
 */
package lx.lib.mywidgetlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

// A stack of WebViews; links open in place, or in a new WebView on top when startInNew is set.
public class MyWeb extends FrameLayout {
    private final List<WebView> webs = new ArrayList<>();
    /**
     * Each entry is {bridge object, name} and is replayed onto WebViews created later.
     */
    private final List<Object[]> jsList = new ArrayList<>();
    private OnWebStaChangeListener listener;
    private String mainUrl;
    private boolean startInNew;
    private View video;
    private WebChromeClient.CustomViewCallback videoCallback;
    private volatile String pageUrl;

    public MyWeb(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This works although client and chrome are declared below: field initializers run before
        // the constructor body, so both are already set.
        newWeb();
    }

    private WebView newWeb() {
        WebView web = new WebView(getContext());
        WebSettings s = web.getSettings();
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        web.setWebViewClient(client);
        web.setWebChromeClient(chrome);
        for (Object[] js : jsList) web.addJavascriptInterface(js[0], (String) js[1]);
        // Added last, so it draws over the earlier WebViews.
        addView(web, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        webs.add(web);
        return web;
    }

    private WebView top() {
        // The list is never empty: the constructor adds the first WebView and this class never
        // removes one.
        return webs.get(webs.size() - 1);
    }

    public void setMAIL_URL(String url) {
        mainUrl = url;
    }

    public void mloadurl(String url) {
        // A null url falls back to the address from setMAIL_URL.
        top().loadUrl(url != null ? url : mainUrl);
    }

    public void mloadjs(String js) {
        top().loadUrl(js);
    }

    public void maddJS(Object object, String name) {
        jsList.add(new Object[]{object, name});
        for (WebView web : webs) web.addJavascriptInterface(object, name);
    }

    public void setStartInNew(boolean startInNew) {
        this.startInNew = startInNew;
    }

    public boolean isShowVideo() {
        return video != null;
    }

    public void mHideVideo() {
        // Returns at once when no video is shown, so a second hide call does nothing.
        if (video == null) return;
        removeView(video);
        video = null;
        videoCallback.onCustomViewHidden();
        if (listener != null) listener.FullScreen(0);
    }

    // The address of the page last started; page bridges read it on their own thread.
    public String getPageUrl() {
        return pageUrl;
    }

    public WebView[] getLxweb() {
        // A new array with the bottom WebView first; changing it does not change the stack.
        return webs.toArray(new WebView[0]);
    }

    public void SetOnWebStaChangeListener(OnWebStaChangeListener listener) {
        this.listener = listener;
    }

    private final WebViewClient client = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Matches both http and https; other schemes, or startInNew off, load in the WebView
            // that asked.
            if (startInNew && url.startsWith("http")) {
                newWeb().loadUrl(url);
                return true;
            }
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            pageUrl = url;
            if (listener != null) listener.StaLoad(0);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (listener != null) listener.StaLoad(1);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (listener != null) listener.StaChange(2);
        }
    };

    private final WebChromeClient chrome = new WebChromeClient() {
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            video = view;
            videoCallback = callback;
            // Added as the last child, so it covers every WebView.
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (listener != null) listener.FullScreen(1);
        }

        @Override
        public void onHideCustomView() {
            mHideVideo();
        }
    };

    public interface OnWebStaChangeListener {
        void StaChange(int Sta);

        void StaLoad(int LoadSta);

        void StaBack(int Sta);

        void FullScreen(int stas);
    }
}
