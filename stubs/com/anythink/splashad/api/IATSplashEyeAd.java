package com.anythink.splashad.api;

/** Stand-in for the TopOn splash ad's after-splash view, never made here. */
public interface IATSplashEyeAd {
}
