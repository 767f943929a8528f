/*
 * Application subclass that holds mutable static state read and written by the adapters and
 * activities, plus two parallel video tables that list and notification code index by the same
 * position. When the process starts, onCreate records the instance and sets up analytics before
 * any tracker is requested.
 */
package com.elvivio.learncounting123.Utils;

import android.app.Application;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elvivio.learncounting123.analytics.AnalyticsTrackers;

public class GlobalClass extends Application {

    public static View currentView = null;
    public static int pendingIndex = 0;
    public static String selectedName = "Nil" ;
/**
 * Assigned in onCreate, so it is null until the Application has been created.
 */
private static GlobalClass instance;
    /**
     * MenuAdapter compares this with adapter positions, where 0 is the header, so the default of 1
     * marks the first menu item.
     */
    public static int selectedIndex = 1;
    public static  int retryCount = 0;
    public static boolean isLoading = false;
    public static boolean isShowingAd = false;
    public static boolean isPlaying = false;
    public static boolean isOnline = true;
    public static int lastIndex = 0;
    public static int maxIndex = 0;
    public static String searchQuery = "";
    public static String lastMessage = "";
    public static Context appContext = null;
    /**
     * VideoListAdapter calls notifyDataSetChanged on this after it opens the share chooser.
     */
    public static RecyclerView.Adapter menuAdapter;
    public static TextView statusView;
    public static TextView actionBarTitle;
    public static int currentFragment = 0;
    public static boolean drawerOpen = false;
    public static boolean menuItemClicked = false;
    public static int homeScreenFlag = 0;

    public static int clickCount = 0;
    public static int startCount = 1;

    public static final String tag = GlobalClass.class.getSimpleName();
    /**
     * Index i here pairs with index i of videoTitles, and both hold 30 entries. Callers draw one
     * index from videoTitles.length and read both arrays with it, so the two arrays must keep the
     * same length.
     */
    public static final String[] videoIds = {
            "x50h8nx","x2j6sih","x4empt8","x4090u4","x50f39g",
            "x50f39g","x3uqkm7","x30mltd","x59lun8","x3ypmbg",
            "x5a1ev3","x55vtcx","x59j2bl","x598hq2","x58ks1f",
            "x58dgsy","x581eli","x57spfr","x577d5u","x570d13",
            "x565pcw","x53xm5q","x55l9d0","x55joh9","x54zg5q",
            "x53m6de","x3xukjj","x3fczfd","x57rvf6","x5b4wzb"};
    
    public static final String[] videoTitles = {
            "Video 1","Video 2","Video 3","Video 4",
            "Video 5","Video 6","Video 7","Video 8",
            "Video 9","Video 10","Video 11","Video 12",
            "Video 13","Video 14","Video 15","Video 16","Video 17",
            "Video 18","Video 19","Video 20","Video 21",
            "Video 22","Video 23","Video 24","Video 25",
            "Video 26","Video 27","Video 28","Video 29","Video 30"};



    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;

        // initialize throws if called twice, so it must run exactly once, here in onCreate.
        AnalyticsTrackers.initialize(this);
        // Builds and caches the APP tracker at startup, so later getTracker calls return the
        // stored one.
        AnalyticsTrackers.getInstance().getTracker(AnalyticsTrackers.TrackerTarget.APP);
    }

    public GlobalClass() {
    }

}
