/*
 * Stand-in for the AppLovin MAX SDK's AppLovinTargetingData: keeps the keywords set for the
 * next ad requests.
 */
package com.applovin.sdk;

import java.util.ArrayList;
import java.util.List;

public final class AppLovinTargetingData {
    private final List<String> keywords = new ArrayList<>();

    public void setKeywords(List<String> keywords) {
        this.keywords.clear();
        this.keywords.addAll(keywords);
    }

    public void clearAll() {
        keywords.clear();
    }
}
