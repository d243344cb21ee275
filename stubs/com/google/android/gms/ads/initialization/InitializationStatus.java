package com.google.android.gms.ads.initialization;

/** Stand-in for the AdMob SDK, which the registry does not serve. */
public interface InitializationStatus {
}
