// Stand-in for the Baidu OCR camera screen: no camera; the image already at "outputFilePath" is the shot (RESULT_OK with "contentType"), none means cancelled.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;

public class CameraActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        String path = in.getStringExtra("outputFilePath");
        if (path != null && new File(path).length() > 0) {
            setResult(RESULT_OK, new Intent().putExtra("contentType", in.getStringExtra("contentType")));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
