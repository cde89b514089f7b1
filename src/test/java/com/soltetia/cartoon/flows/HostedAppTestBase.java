/*
 * Gives each flow test a fresh ApiServer and the app started against it, tapping past
 * IntroActivity when it shows, then clears the app's signed-in and anonymous session and stops the
 * server after the test.
 */
package com.soltetia.cartoon.flows;

import com.soltetia.cartoon.host.Host;
import com.soltetia.cartoon.module.save.UserSession;

import org.junit.After;
import org.junit.Before;

import stubs.server.ApiServer;

/** A flow test's start and end: the API stand-in, the app from its launcher past the intro, then a new guest. */
public abstract class HostedAppTestBase {

    protected ApiServer api;
    protected Host host;

    @Before
    public void startApp() throws Exception {
        // The port is read back from the server rather than fixed, so every test builds its base
        // URL from port().
        api = ApiServer.start(0);
        host = Host.start("http://127.0.0.1:" + api.port() + "/");
        if (screen().equals("IntroActivity")) {
            host.command("click 立即体验");
        }
    }

    @After
    public void stopApp() {
        // the app's session lives in static fields that outlast the test: sign everybody out for the next one
        UserSession.clearSession();
        UserSession.clearAnonyCache();
        api.stop();
    }

    protected String screen() {
        // Tests compare this simple class name with strings such as LoginActivity.
        return host.current().getClass().getSimpleName();
    }
}
