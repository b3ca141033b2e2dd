// Stand-in for the Baidu OCR camera's native quality-check helper: there is no native model, nothing to load or free.
package com.baidu.ocr.ui.camera;

import android.content.Context;

public class CameraNativeHelper {
    public interface CameraNativeInitCallback {
        void onError(int errorCode, Throwable e);
    }

    public static void init(Context context, String license, CameraNativeInitCallback callback) {
    }

    public static void release() {
    }
}
