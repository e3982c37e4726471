/*
 * Stand-in for the AppLovin MAX SDK's AppLovinSdkConfiguration: what initialisation reports back;
 * the stand-in's carries nothing.
 */
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
}
