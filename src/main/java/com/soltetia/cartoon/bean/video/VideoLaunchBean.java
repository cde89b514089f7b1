/*
 * Holds three int settings for a launch video: its id, a play count and a skip-seconds value. Each
 * is 0 until set, and each setter accepts any int, including negatives, with no check between
 * them.
 */
package com.soltetia.cartoon.bean.video;

import java.io.Serializable;

public class VideoLaunchBean implements Serializable {

    private int launchVideoId;
    private int launchVideoPlayCount;
    private int launchVideoSkipSeconds;

    public int getLaunchVideoId() {
        return launchVideoId;
    }

    public int getLaunchVideoPlayCount() {
        return launchVideoPlayCount;
    }

    public int getLaunchVideoSkipSeconds() {
        return launchVideoSkipSeconds;
    }

    public void setLaunchVideoId(int launchVideoId) {
        this.launchVideoId = launchVideoId;
    }

    public void setLaunchVideoPlayCount(int launchVideoPlayCount) {
        this.launchVideoPlayCount = launchVideoPlayCount;
    }

    public void setLaunchVideoSkipSeconds(int launchVideoSkipSeconds) {
        this.launchVideoSkipSeconds = launchVideoSkipSeconds;
    }
}
