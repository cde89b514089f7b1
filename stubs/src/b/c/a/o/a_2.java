// Stand-in for the local playback server of the app's obfuscated m3u8 download library (b.c.a.o.a_2 = M3u8Server).
// The in-tree cache (app.cache) keeps the segments as plain files, so nothing needs serving or decrypting:
// R(path) gives the player a file URL for the cached playlist, and S()/T() (start/stop) and U()/V()
// (encrypt/decrypt the cache while the app is paused/resumed) only track the state.
package b.c.a.o;

import android.net.Uri;

import java.io.File;

public class a_2 {
    private boolean running;
    private boolean encrypted;

    /** createLocalUrl: the URL the player opens for a cached playlist at filePath. */
    public static String R(String filePath) {
        if (filePath == null || filePath.length() == 0) {
            return filePath;
        }
        return Uri.fromFile(new File(filePath)).toString();
    }

    /** execute: start serving. */
    public void S() {
        running = true;
    }

    /** finish: stop serving. */
    public void T() {
        running = false;
    }

    /** encrypt (app paused). */
    public void U() {
        encrypted = true;
    }

    /** decrypt (app resumed). */
    public void V() {
        encrypted = false;
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isEncrypted() {
        return encrypted;
    }
}
