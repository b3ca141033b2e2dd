// Stand-in for the Baidu OCR SDK's IDCardParams: the image and side to recognise.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class IDCardParams {
    private File imageFile;
    private String idCardSide;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public void setIdCardSide(String idCardSide) {
        this.idCardSide = idCardSide;
    }

    public void setDetectDirection(boolean detect) {
    }

    public void setImageQuality(int quality) {
    }
}
