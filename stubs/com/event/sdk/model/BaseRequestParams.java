/*
 * Stand-in for the event SDK's BaseRequestParams (private SDK, not served): the key-value pairs
 * sent with every event upload.
 */
package com.event.sdk.model;

import java.util.HashMap;
import java.util.Map;

public final class BaseRequestParams {
    private final Map<String, String> paramsMap;

    private BaseRequestParams(Map<String, String> paramsMap) {
        this.paramsMap = paramsMap;
    }

    public Map<String, String> getParamsMap() {
        return paramsMap;
    }

    public static final class Builder {
        private final Map<String, String> paramsMap = new HashMap<>();

        public Builder setParamsMap(Map<String, String> params) {
            paramsMap.putAll(params);
            return this;
        }

        public BaseRequestParams build() {
            return new BaseRequestParams(new HashMap<>(paramsMap));
        }
    }
}
