/*
 * Lazily creates one Google Analytics tracker per TrackerTarget and caches it in a map. The
 * trackers sit behind a static instance that must be set once through initialize before
 * getInstance is used.
 */
package com.elvivio.learncounting123.analytics;

import android.content.Context;

import com.elvivio.learncounting123.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide holder of analytics trackers, created once through initialize.
 */
public class AnalyticsTrackers {
    public enum TrackerTarget {
        APP,
    }

    private static AnalyticsTrackers instance;

    /**
     * Synchronized so that two concurrent first calls cannot both create an instance; any later
     * call throws.
     */
    public static synchronized void initialize(Context context) {
        if (instance != null) {
            throw new IllegalStateException("Extra call to initialize analytics trackers");
        }
        
        instance = new AnalyticsTrackers(context);
    }

    public static synchronized AnalyticsTrackers getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Call initialize() before getInstance()");
        }
        
        return instance;
    }


    private final Context appContext;
    
    private final Map<TrackerTarget, Tracker> trackers = 
            new HashMap<TrackerTarget, Tracker>();

    private AnalyticsTrackers(Context context) {
        // Keeps the application context rather than the caller's, so the holder does not hold on
        // to an activity.
        appContext = context.getApplicationContext();
    }

    /**
     * The first request for a target builds its tracker from R.xml.app_tracker and stores it;
     * later calls return the cached tracker.
     */
    public synchronized Tracker getTracker(TrackerTarget trackerId) {
        if (!trackers.containsKey(trackerId)) {
            
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(appContext);
            Tracker tracker;

            switch (trackerId) {
                case APP: tracker = analytics.newTracker(R.xml.app_tracker); break;
                // Reached only if an enum constant is added without a matching case.
                default: 
                    throw new IllegalArgumentException("Unhandled analytics target " + trackerId);
            }
            
            trackers.put(trackerId, tracker);
                    
        }
        
        return trackers.get(trackerId);
    }
}
