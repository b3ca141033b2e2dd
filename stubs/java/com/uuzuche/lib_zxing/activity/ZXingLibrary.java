// Stand-in for the android-zxingLibrary (com.uuzuche.lib_zxing): library set-up (the camera scanner is a device).
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {
    public static void initDisplayOpinion(Context context) {
    }
}
