package com.obvenor.UrduSadPoetry;

import com.google.android.gms.ads.AdListener;

class MainAdListener extends AdListener {
    final MainActivity activity;
    MainAdListener(MainActivity activity)
    {
        super();
        this.activity = activity;
    }
    //Show the interstitial as soon as it has loaded
    @Override
    public void onAdLoaded() {
        // Every completed load shows the ad at once. interstitialAd must be assigned before loadAd
        // is called.
        activity.interstitialAd.show();
    }
}
