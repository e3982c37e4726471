/*
 * Stand-in for the event SDK's FlushReason (private SDK, not served): why a batch was flushed.
 */
package com.event.sdk.model.enums;

public enum FlushReason {
    TIMER,
    EVENT_THRESHOLD
}
