/*
 * Stand-in for the AppLovin MAX SDK's MaxError: why a load or display failed (the stand-in's
 * loads always fill, so it makes none).
 */
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
