/*
 * The Builder has no setters, unlike AdMob's.
 */
package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK, which the registry does not serve: a request carries nothing. */
public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
