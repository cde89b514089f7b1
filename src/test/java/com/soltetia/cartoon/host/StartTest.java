/*
 * Starts a local ApiServer on a free port, boots the app against it through Host, and checks three
 * things in order: the app's manga API URL is that server, start-up created exactly one user whose
 * id the session keeps as its anonymous id, and the home screen shows at least one name from
 * DataSet.COMICS. The server is stopped in the finally block, so its port is released even when an
 * assertion fails.
 */
package com.soltetia.cartoon.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.soltetia.cartoon.api.endpoints.ApiEndpoints;
import com.soltetia.cartoon.module.save.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import stubs.server.ApiServer;
import stubs.server.DataSet;
import stubs.server.Store;

/** From the start: an anonymous user made by the stand-in, then the home screen with the stand-in's comics. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
// analytics SDK classes come without stack map frames: instrumenting them lets the JVM verify them
@Config(instrumentedPackages = "com.umeng", qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void startSignsInAnonymouslyAndShowsHomeModules() throws Exception {
        // Port 0 lets the system choose a free port, so the base URL has to be built from
        // api.port() after the server has started rather than from a fixed number.
        ApiServer api = ApiServer.start(0);
        try {
            String base = "http://127.0.0.1:" + api.port() + "/";
            Host host = Host.start(base);
            assertEquals(base, ApiEndpoints.mangaApiUrl);

            // Exactly one stored user shows that start-up signed in only once; the session's
            // anonymous id must then equal that user's id.
            assertEquals(1, api.store().users().size());
            Store.User user = api.store().users().get(0);
            assertEquals(0, user.type);
            assertEquals(user.id, UserSession.getAnonyUserId());

            // The intro screen does not always come first, so it is clicked through only when it
            // is the current activity; in both cases HomeActivity must follow.
            if (host.current().getClass().getSimpleName().equals("IntroActivity")) {
                host.command("click 立即体验");
            }
            assertEquals("HomeActivity", host.current().getClass().getSimpleName());
            host.settle(3000);
            String texts = host.texts();
            boolean served = false;
            // One matching name is enough, because the home screen need not show every entry of
            // DataSet.COMICS.
            for (DataSet.Work w : DataSet.COMICS) {
                served |= texts.contains(w.name);
            }
            assertTrue("no comic of the stand-in on the home screen:\n" + texts, served);
        } finally {
            api.stop();
        }
    }
}
