// Stand-in for DKPlayer 3.x (com.dueeeke.videoplayer), which no registry serves. A plain stand-in: no decoding.
package com.dueeeke.videoplayer.player;

/** The media engine a VideoView plays through; this stand-in has no engine behind it. */
public abstract class AbstractPlayer {
    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract boolean isPlaying();
}
