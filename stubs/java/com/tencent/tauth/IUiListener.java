// Stand-in for the QQ sign-in/share SDK (com.tencent.tauth / com.tencent.connect), a sign-in service that is
// not rebuilt here: the listener a login or share answers through.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
