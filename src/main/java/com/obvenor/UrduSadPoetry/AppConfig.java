/*
 * Serializable bundle of ad ids, ad switches, the quote and category arrays and the more-apps
 * link. SplashActivity fills it through the setters, and MainActivity reads the fields directly
 * after the object arrives as an Intent extra.
 */
package com.obvenor.UrduSadPoetry;

import java.io.Serializable;

public class AppConfig implements Serializable{
    String bannerId;
    String interstitialId;
    /**
     * quotes and categories are parallel arrays: MainActivity takes categories[i] as the category
     * of quotes[i], so categories must be at least as long as quotes.
     */
    String[] quotes;
    String[] categories;
    String moreAppsUrl;
    /**
     * This field is boxed, so it stays null until setMoreAppsEnabled runs; startWithConfig calls
     * that setter on both of its branches.
     */
    Boolean moreAppsEnabled;
    //declare if you will show appygen app every 10 runs
    boolean appygenEnabled;
    boolean bannerEnabled;
    boolean interstitialEnabled;

    public void setQuotesAndCategories(String[] quotes, String[] categories) {
        this.quotes = quotes;
        this.categories = categories;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public void setInterstitialId(String interstitialId) {
        this.interstitialId = interstitialId;
    }

    public void setAppygenEnabled(boolean appygenEnabled) {
        this.appygenEnabled = appygenEnabled;
    }

    public void setMoreAppsEnabled(boolean moreAppsEnabled) {
        this.moreAppsEnabled = moreAppsEnabled;
    }

    public void setInterstitialEnabled(boolean interstitialEnabled) {
        this.interstitialEnabled = interstitialEnabled;
    }

    public void setBannerEnabled(boolean bannerEnabled) {
        this.bannerEnabled = bannerEnabled;
    }

    public void setMoreAppsUrl(String moreAppsUrl) {
        this.moreAppsUrl = moreAppsUrl;
    }
}
