/*
 * Packs ad event fields into an Android Bundle for Analytics.logEvent. Callers set the public
 * Builder fields, build copies each non-null one under its key into a new Bundle, and the AdEvent
 * wraps that Bundle.
 */
package tracking;

import android.os.Bundle;

/**
 * One ad event record; its bundle is what Analytics.logEvent sends.
 */
public final class AdEvent {
    /**
     * Only build calls the private constructor, so every AdEvent holds the Bundle that build
     * filled, and getBundle hands out that same object.
     */
    private final Bundle bundle;

    private AdEvent(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }

    /**
     * Fields left null stay out of the bundle. The keys match the hand-built adRequest bundles:
     * placement is "scene_alias", typeAlias "ad_type_alias", typeCode "ad_type", errorCode "code".
     */
    public static final class Builder {
        public String sdk;
        public String typeAlias;
        public Integer typeCode;
        public String networkName;
        public String extra;
        public String placement;
        public Long evtValue;
        public Integer status;
        public String adUnitId;
        public Integer errorCode;
        public String errorMessage;
        public Long evtTime;
        public Double revenue;

        /**
         * Each call starts a new Bundle, so one Builder can build several events, each with the
         * fields as they stood at that call.
         */
        public AdEvent build() {
            Bundle b = new Bundle();
            put(b, "sdk", sdk);
            put(b, "ad_type_alias", typeAlias);
            put(b, "ad_type", typeCode);
            put(b, "network", networkName);
            put(b, "extra", extra);
            put(b, "scene_alias", placement);
            put(b, "value", evtValue);
            put(b, "status", status);
            put(b, "ad_unit_id", adUnitId);
            put(b, "code", errorCode);
            put(b, "message", errorMessage);
            put(b, "time", evtTime);
            put(b, "revenue", revenue);
            return new AdEvent(b);
        }

        /**
         * A null value fails every instanceof, so an unset field adds no key, and a value of any
         * type other than these four is also left out. For example, errorCode 3 becomes
         * putInt("code", 3).
         */
        private static void put(Bundle b, String key, Object value) {
            if (value instanceof String) {
                b.putString(key, (String) value);
            } else if (value instanceof Integer) {
                b.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                b.putLong(key, (Long) value);
            } else if (value instanceof Double) {
                b.putDouble(key, (Double) value);
            }
        }
    }
}
