/*
 * Base for the Robolectric tests. start() builds MainActivity from a launcher intent, runs it
 * through setup, drains the main looper and stores the activity, and the other instance helpers
 * read that stored activity, so start() must come first. The helpers reach the drawer menu's rows
 * by child index and let the work each tap posts run before the test checks anything. After each
 * test, clearProcessState resets two statics that outlive the application built for that test.
 */
package com.elvivio.learncounting123;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.elvivio.learncounting123.Activites.MainActivity;
import com.elvivio.learncounting123.Utils.GlobalClass;
import com.elvivio.learncounting123.analytics.AnalyticsTrackers;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/** Starts the app as the launcher does, and clears the process-wide state it leaves behind. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected MainActivity activity;

    /**
     * Robolectric makes a new GlobalClass for each test in one process, and AnalyticsTrackers
     * takes one initialisation per process.
     */
    @After
    public void clearProcessState() throws Exception {
        // Nulls the private static by reflection so the next test's application can initialise
        // AnalyticsTrackers again; a second initialize throws, as VideoTest checks.
        Field instance = AnalyticsTrackers.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Static as well, so a drawer left open would otherwise carry into the next test.
        GlobalClass.drawerOpen = false;
    }

    protected MainActivity start() {
        activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        idle();
        return activity;
    }

    protected static void idle() {
        // Runs the tasks queued on the main looper that are due now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected Intent nextStartedActivity() {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected RecyclerView menu() {
        return (RecyclerView) activity.findViewById(R.id.RecyclerView);
    }

    protected void tapMenuRow(int position) {
        menu().getChildAt(position).performClick();
        idle();
    }

    protected String menuRowText(int position) {
        return ((TextView) menu().getChildAt(position).findViewById(R.id.rowText)).getText().toString();
    }

    protected void tapToolbarButton() {
        android.widget.Toolbar toolbar = (android.widget.Toolbar) activity.findViewById(R.id.tool_bar);
        // The navigation button is found by type, and any other ImageButton child of the toolbar
        // is clicked too.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
    }
}
