// Stand-in for the Baidu OCR SDK's OCR client: the OCR service can't be had, so every request reports it as not available.
package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

public class OCR {
    private static final OCR INSTANCE = new OCR();

    public static OCR getInstance(Context context) {
        return INSTANCE;
    }

    private static OCRError unavailable() {
        return new OCRError("OCR service is not available");
    }

    public void initAccessToken(OnResultListener<AccessToken> l, Context context) {
        l.onError(unavailable());
    }

    public String getLicense() {
        return null;
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> l) {
        l.onError(unavailable());
    }
}
