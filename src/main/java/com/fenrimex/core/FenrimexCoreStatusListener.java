/*
 * Receives FenrimexCore's initialization outcome: success, or a failure code and message.
 */
package com.fenrimex.core;

public interface FenrimexCoreStatusListener {
    void onSuccess();
    void onFail(int code, String message);
}
