// Stand-in for the Baidu OCR SDK's IDCardResult: the fields read off an ID card.
package com.baidu.ocr.sdk.model;

public class IDCardResult {
    private Word name, gender, ethnic, idNumber, address;

    public Word getName() {
        return name;
    }

    public Word getGender() {
        return gender;
    }

    public Word getEthnic() {
        return ethnic;
    }

    public Word getIdNumber() {
        return idNumber;
    }

    public Word getAddress() {
        return address;
    }
}
