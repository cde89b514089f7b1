// Stand-in for the Tapjoy SDK (com.tapjoy), which no registry serves. Connect succeeds; no content ever fills:
// requestContent() reports onRequestFailure through the listener given, on the main thread.
package com.tapjoy;

public interface TJActionRequest {
    String getRequestId();

    String getToken();

    void completed();

    void cancelled();
}
