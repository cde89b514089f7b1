// Stand-in for the Vungle SDK (com.vungle.warren), which no registry serves. Init succeeds; every load or play
// reports an error (no ad) through the callback given, on the main thread.
package com.vungle.warren.error;

public class VungleException extends Exception {
    public static final int NO_SERVE = 1;
    public static final int UNKNOWN_ERROR = 2;
    public static final int CONFIGURATION_ERROR = 3;
    public static final int VUNGLE_NOT_INTIALIZED = 9;
    public static final int AD_UNABLE_TO_PLAY = 10;
    public static final int PLACEMENT_NOT_FOUND = 13;

    private final int exceptionCode;

    public VungleException(int code) {
        super(messageOf(code));
        this.exceptionCode = code;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }

    private static String messageOf(int code) {
        switch (code) {
            case NO_SERVE:
                return "No advertisements are available for your current location.";
            case VUNGLE_NOT_INTIALIZED:
                return "Vungle is not initialized";
            case AD_UNABLE_TO_PLAY:
                return "Ad is unable to play";
            default:
                return "Unknown Exception Code";
        }
    }
}
