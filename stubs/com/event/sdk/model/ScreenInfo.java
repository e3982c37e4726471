/*
 * Stand-in for the event SDK's ScreenInfo (private SDK, not served): the screen that was shown
 * last in a session.
 */
package com.event.sdk.model;

public final class ScreenInfo {
    private final String screenName;

    public ScreenInfo() {
        this("");
    }

    public ScreenInfo(String screenName) {
        this.screenName = screenName;
    }

    public String getScreenName() {
        return screenName;
    }
}
