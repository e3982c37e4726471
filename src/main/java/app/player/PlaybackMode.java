/*
 * Where a video plays relative to the content, each carrying the string that toString returns.
 */
package app.player;

public enum PlaybackMode {

    PREROLL("preroll"),

    MIDROLL("midroll"),

    POSTROLL("postroll"),

    STANDALONE("standalone");

    PlaybackMode(String mode) {
        this.value = mode;
    }

    public String value;

    @Override
    public String toString() {
        return value;
    }
}
