/*
 * Immutable playback settings; volume is a boxed Float, so unlike the other fields it can be null.
 */
package app.player;

public final class VideoState {

    public VideoState(boolean autoPlay, Float volume, boolean loop, PlaybackMode mode) {
        this.autoPlay = autoPlay;
        this.volume = volume;
        this.loop = loop;
        this.mode = mode;
    }

    public final boolean autoPlay;

    public final Float volume;

    public final boolean loop;

    public final PlaybackMode mode;
}
