// Stand-in for the Tapjoy SDK (com.tapjoy), which no registry serves. Connect succeeds; no content ever fills:
// requestContent() reports onRequestFailure through the listener given, on the main thread.
package com.tapjoy;

public class TJError {
    public final int code;
    public final String message;

    public TJError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
