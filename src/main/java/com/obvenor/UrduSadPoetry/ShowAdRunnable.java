/*
 * Shows the splash activity's interstitial if it has loaded; otherwise it opens the main screen at
 * once with the carried config, without waiting for the ad.
 */
package com.obvenor.UrduSadPoetry;

class ShowAdRunnable implements Runnable {
    final SplashActivity activity;
    final AppConfig next;

    ShowAdRunnable(SplashActivity activity, AppConfig next) {
        this.activity = activity;
        this.next = next;
    }

    @Override
    public void run() {
        if (this.activity.interstitialAd.isLoaded()) this.activity.interstitialAd.show();
        else this.activity.openMainActivity(this.next);
    }
}
