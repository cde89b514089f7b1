// Stand-in for the QQ open SDK (com.tencent.tauth / com.tencent.connect), which no registry serves. Sign-in
// and user-info calls fail (reported through the listener given, on the main thread).
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
