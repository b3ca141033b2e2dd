// Stand-in for the Baidu OCR SDK's AccessToken (the service is not available, so none is ever issued).
package com.baidu.ocr.sdk.model;

public class AccessToken {
}
