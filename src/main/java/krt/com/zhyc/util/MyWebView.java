/*
 * A WebView that draws its own thin progress strip along its top edge and can hand fullscreen
 * video to a layout the host supplies. The constructor adds the strip and installs a chrome client
 * that updates it and swaps visibility between this view and the video layout. setVideoLayout must
 * be called before a page asks for fullscreen, or the request is declined at once.
 */
package krt.com.zhyc.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class MyWebView extends WebView {
    private final ProgressBar bar;
    private FrameLayout videoLayout;
    private View videoView;
    private WebChromeClient.CustomViewCallback videoCallback;

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bar.setMax(100);
        // The width fills the view and the height is 4 pixels at (0,0); setBarHeight later changes
        // only the height.
        addView(bar, new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 4, 0, 0));
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                bar.setProgress(newProgress);
                // Hidden once progress reaches 100, and shown again when a new load reports less.
                bar.setVisibility(newProgress >= 100 ? GONE : VISIBLE);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // Without a video layout, the callback is told the view is hidden right away and
                // nothing is shown.
                if (videoLayout == null) {
                    callback.onCustomViewHidden();
                    return;
                }
                videoView = view;
                videoCallback = callback;
                videoLayout.addView(view);
                videoLayout.setVisibility(VISIBLE);
                // After these steps only one of this view and the video layout is visible.
                MyWebView.this.setVisibility(GONE);
            }

            @Override
            public void onHideCustomView() {
                // Ignores a hide when no video is shown, such as a second call in a row.
                if (videoView == null) return;
                videoLayout.removeView(videoView);
                videoLayout.setVisibility(GONE);
                videoView = null;
                // The callback is told only after the view is removed and videoView is cleared.
                videoCallback.onCustomViewHidden();
                MyWebView.this.setVisibility(VISIBLE);
            }
        });
    }

    /**
     * Unlike goBack, this does nothing when there is no history.
     */
    public void GoBack() {
        if (canGoBack()) goBack();
    }

    /**
     * The height is in pixels; the layout params exist because the constructor added bar with
     * them.
     */
    public void setBarHeight(int height) {
        ViewGroup.LayoutParams lp = bar.getLayoutParams();
        lp.height = height;
        bar.setLayoutParams(lp);
    }

    public void setVideoLayout(FrameLayout layout) {
        videoLayout = layout;
    }

    /**
     * Each setter from here on forwards one value to this view's WebSettings with no other effect.
     */
    public void setLayoutAlgorithm() {
        getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
    }

    public void setJavaScriptEnabled(boolean b) {
        getSettings().setJavaScriptEnabled(b);
    }

    public void setJavaScriptCanOpenWindowsAutomatically(boolean b) {
        getSettings().setJavaScriptCanOpenWindowsAutomatically(b);
    }

    public void setCacheMode(int mode) {
        getSettings().setCacheMode(mode);
    }

    public void setAppCacheEnabled(boolean b) {
        getSettings().setAppCacheEnabled(b);
    }

    public void setDatabaseEnabled(boolean b) {
        getSettings().setDatabaseEnabled(b);
    }

    public void setDomStorageEnabled(boolean b) {
        getSettings().setDomStorageEnabled(b);
    }

    public void setLoadWithOverviewMode(boolean b) {
        getSettings().setLoadWithOverviewMode(b);
    }

    public void setUseWideViewPort(boolean b) {
        getSettings().setUseWideViewPort(b);
    }

    public void setSavePassword(boolean b) {
        getSettings().setSavePassword(b);
    }

    public void setSaveFormData(boolean b) {
        getSettings().setSaveFormData(b);
    }

    public void setAllowFileAccess(boolean b) {
        getSettings().setAllowFileAccess(b);
    }

    public void setAppCacheMaxSize(long size) {
        getSettings().setAppCacheMaxSize(size);
    }

    public void setBuiltInZoomControls(boolean b) {
        getSettings().setBuiltInZoomControls(b);
    }

    public void setMixedContentMode(int mode) {
        getSettings().setMixedContentMode(mode);
    }
}
