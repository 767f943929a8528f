/*
 * Stand-in for Google's ads SDK, a service that no machine here can reach: a full-screen ad that,
 * like the AdView stand-in, fetches nothing and ends each load with no fill, so there is never an
 * ad to show.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    private final AdView ad;

    public InterstitialAd(Context context) {
        ad = new AdView(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        ad.setAdListener(adListener);
    }

    public void loadAd(AdRequest adRequest) {
        ad.loadAd(adRequest);
    }

    /** Does nothing: no ad is ever loaded. */
    public void show() {
    }
}
