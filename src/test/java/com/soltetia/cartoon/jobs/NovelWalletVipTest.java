package com.soltetia.cartoon.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.soltetia.cartoon.host.Host;
import com.soltetia.cartoon.module.save.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import stubs.server.ApiServer;
import stubs.server.DataSet;

/** Novels (jobs 13), wallet and buying a chapter (14) and VIP (15), from the start against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = "com.umeng", qualifiers = "w411dp-h891dp-xxhdpi")
public class NovelWalletVipTest {

    private ApiServer api;
    private Host host;

    @Before
    public void setUp() throws Exception {
        api = ApiServer.start(0);
        host = Host.start("http://127.0.0.1:" + api.port() + "/");
        if (name().equals("IntroActivity")) {
            host.command("click 立即体验");
        }
    }

    @After
    public void tearDown() {
        // the app's session lives in static fields that outlast the test
        UserSession.clearSession();
        UserSession.clearAnonyCache();
        api.stop();
    }

    private String name() {
        return host.current().getClass().getSimpleName();
    }

    /** Settles until the screen shows the text (or the time is up); returns the screen's texts. */
    private String await(String text) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        String texts = host.texts();
        while (!texts.contains(text) && System.currentTimeMillis() < end) {
            host.settle(300);
            texts = host.texts();
        }
        return texts;
    }

    @Test
    public void novelFromTheNovelsTabIsRead() throws Exception {
        DataSet.Work w = DataSet.NOVELS.get(0);
        host.command("click rl_novel");
        String texts = await(w.name);
        System.out.println("=== NOVELS TAB\n" + texts);
        host.command("click " + w.name);
        texts = await(w.intro);
        System.out.println("=== " + name() + "\n" + texts);
    }
}
