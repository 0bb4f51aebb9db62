// Stand-in for the QQ sign-in/share SDK (com.tencent.tauth / com.tencent.connect), a sign-in service that is
// not rebuilt here: the error a listener may be given.
package com.tencent.tauth;

public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
