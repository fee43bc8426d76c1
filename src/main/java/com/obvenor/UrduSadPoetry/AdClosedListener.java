/*
 * Ad listener that waits for the interstitial to be dismissed, then hands the config captured at
 * construction to the splash activity's openMainActivity.
 */
package com.obvenor.UrduSadPoetry;

import com.google.android.gms.ads.AdListener;

class AdClosedListener extends AdListener {
    final SplashActivity activity;
    final AppConfig next;

    AdClosedListener(SplashActivity activity, AppConfig next) {
        this.activity = activity;
        this.next = next;
    }

    @Override
    public void onAdClosed() {
        this.activity.openMainActivity(this.next);
    }
}
