package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK, which the registry does not serve. */
public class LoadAdError extends AdError {
}
