/*
 * Stand-in for Google's analytics SDK, a service that no machine here can reach: makes trackers
 * that send nothing.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {

    private GoogleAnalytics() {
    }

    public static GoogleAnalytics getInstance(Context context) {
        // A new object each call; the SDK returns one shared instance.
        return new GoogleAnalytics();
    }

    /** configResId names the tracker's settings, an XML resource. */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
