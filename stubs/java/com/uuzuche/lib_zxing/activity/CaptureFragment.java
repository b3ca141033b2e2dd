// Stand-in for the android-zxingLibrary (com.uuzuche.lib_zxing): scanner fragment; whoever owns the camera hands decoded text to handleDecode.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CaptureFragment extends Fragment {
    private CodeUtils.AnalyzeCallback analyzeCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layout = getArguments() == null ? 0 : getArguments().getInt(CodeUtils.LAYOUT_ID);
        return layout != 0 ? inflater.inflate(layout, container, false) : new FrameLayout(inflater.getContext());
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    /** Delivers a decoded code (null or empty = decoding failed) to the callback. */
    public void handleDecode(String text, Bitmap barcode) {
        if (analyzeCallback == null) return;
        if (text == null || text.isEmpty()) analyzeCallback.onAnalyzeFailed();
        else analyzeCallback.onAnalyzeSuccess(barcode, text);
    }
}
