/* Stand-in for the ads SDK's AdListener (an ad service is not rebuilt): does nothing unless overridden. */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
