/*
 * Stand-in for the event SDK's AppEventCollection (private SDK, not served): the in-memory batch
 * of events waiting for the next flush.
 */
package com.event.sdk.model;

import java.util.ArrayList;
import java.util.List;

public final class AppEventCollection {
    private final List<AppEvent> events = new ArrayList<>();

    public synchronized void addEvent(AppEvent event) {
        events.add(event);
    }

    public synchronized void addEvent(List<AppEvent> list) {
        events.addAll(list);
    }

    public synchronized List<AppEvent> getEvents() {
        return new ArrayList<>(events);
    }
}
