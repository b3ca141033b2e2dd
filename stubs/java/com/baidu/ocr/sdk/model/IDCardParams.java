// Stand-in for the Baidu OCR SDK's IDCardParams (the OCR service is not available).
package com.baidu.ocr.sdk.model;

import java.io.File;

public class IDCardParams {
    public void setImageFile(File imageFile) {
    }

    public void setIdCardSide(String idCardSide) {
    }

    public void setDetectDirection(boolean detect) {
    }

    public void setImageQuality(int quality) {
    }
}
