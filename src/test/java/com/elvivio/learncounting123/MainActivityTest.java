/*
 * Drives MainActivity through AppTest's helpers and checks the entries of the drawer menu: the
 * start screen and its daily alarm, switching between the home and About Us screens, the store
 * link, sharing, the Rate Us dialog, and the three stages of Back. A chosen row is recognised by a
 * ColorDrawable background equal to SELECTED. The rating dialog is reached both from Feedback and
 * from Back at home, and its negative button acts differently in the two cases.
 */
package com.elvivio.learncounting123;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.widget.ListView;
import android.widget.TextView;

import com.elvivio.learncounting123.Activites.AboutUsFragment;
import com.elvivio.learncounting123.Activites.MainActivity;
import com.elvivio.learncounting123.Notification.NotificationService;
import com.elvivio.learncounting123.Utils.GlobalClass;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start, the drawer menu and its entries, and Back. */
public class MainActivityTest extends AppTest {

    /**
     * parseColor turns #RRGGBB into an opaque ARGB int, so it compares directly with
     * ColorDrawable.getColor().
     */
    private static final int SELECTED = Color.parseColor("#9A857B");

    private Object shownScreen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Gives 0 for a background that is not a ColorDrawable, including no background, and 0 never
     * equals the opaque SELECTED.
     */
    private int rowColor(int position) {
        return menu().getChildAt(position).getBackground() instanceof ColorDrawable
                ? ((ColorDrawable) menu().getChildAt(position).getBackground()).getColor() : 0;
    }

    @Test
    public void startShowsHomeListMenuAndSchedulesDailyAlarm() {
        // A zone where it is now 13:00, after the day's 10:30.
        TimeZone zone = TimeZone.getDefault();
        // The offset is 13 h minus the time elapsed since UTC midnight, taken modulo a day, so
        // local time in this zone is 13:00 now. For example, at 20:00 UTC the offset is 46,800,000
        // − 72,000,000 = −25,200,000 ms, a UTC−7 zone. Java's % keeps the sign, so the offset
        // stays within one day either way.
        TimeZone oneOClock = new SimpleTimeZone((int) ((13 * 3600_000L - System.currentTimeMillis() % 86_400_000L) % 86_400_000L), "13:00");
        // The default zone is changed only around start(), during which the alarm is expected to
        // be scheduled, and it is restored in finally so later tests see the usual zone.
        TimeZone.setDefault(oneOClock);
        try {
            start();
        } finally {
            TimeZone.setDefault(zone);
        }
        assertEquals("Learn Counting 123", ((TextView) activity.findViewById(R.id.actionbarTxt)).getText().toString());
        assertEquals(30, ((ListView) activity.findViewById(R.id.listView)).getAdapter().getCount());
        // Six children but five titles: only rows 1 to 5, Home to Feedback, are read, and row 0 is
        // left unchecked.
        assertEquals(6, menu().getChildCount());
        String[] titles = {"Home", "More Apps", "About Us", "Share", "Feedback"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], menuRowText(i + 1));
        }
        // Home is highlighted at start, before any tap.
        assertEquals(SELECTED, rowColor(1));

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE))
                .peekNextScheduledAlarm();
        // Reading the trigger in the 13:00 zone: because 10:30 has already passed today, 10:30
        // must mean tomorrow, which the following check (trigger later than now) confirms.
        Calendar at = Calendar.getInstance(oneOClock);
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(10, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // getSavedIntent reads the intent wrapped by the alarm's PendingIntent.
        assertEquals(NotificationService.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void menuSwitchesScreensOnceEachAndHighlightsTheChosenRow() {
        start();
        // Opening the drawer sets the static flag, and choosing a row must clear it again.
        tapToolbarButton();
        assertTrue(GlobalClass.drawerOpen);
        tapMenuRow(3);
        assertFalse(GlobalClass.drawerOpen);
        assertTrue(shownScreen() instanceof AboutUsFragment);
        assertEquals(SELECTED, rowColor(3));
        // Only the chosen row stays highlighted.
        assertFalse(rowColor(1) == SELECTED);
        // Choosing the screen already shown must not add a second back-stack entry.
        tapMenuRow(3);
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());

        // Back pops About Us, and choosing Home afterwards leaves the back stack empty without
        // blocking a later switch to About Us.
        activity.onBackPressed();
        idle();
        assertTrue(shownScreen() instanceof MainActivity.HomeFragment);
        tapMenuRow(1);
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        tapMenuRow(3);
        assertTrue(shownScreen() instanceof AboutUsFragment);
    }

    @Test
    public void moreAppsOpensStoreSearch() {
        start();
        tapMenuRow(2);
        Intent intent = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/search?q=examplestudio", intent.getDataString());
    }

    @Test
    public void shareOffersChooserOnlineAndToastsOffline() {
        start();
        // Sharing is throttled by time (see thumbnailSharesOnceASecondAndOnlyOnline), so the clock
        // is moved on 2 s before each share tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        tapMenuRow(4);
        assertShareChooser(nextStartedActivity());

        // A null active network makes the device look offline, so the tap starts nothing and shows
        // a toast instead.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        tapMenuRow(4);
        assertNull(nextStartedActivity());
        assertEquals("Please Check Your Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Package-private and static so that VideoTest checks its thumbnail share against the same
     * expectations.
     */
    static void assertShareChooser(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Learn Counting 123", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // contains rather than equals, so only the package id inside the shared text is fixed.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.elvivio.learncounting123"));
    }

    /**
     * Fails first if the latest dialog is not a showing Rate Us dialog; which takes a
     * DialogInterface.BUTTON_* constant.
     */
    private static void tapDialogButton(int which) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Rate Us", shadowOf(dialog).getTitle().toString());
        dialog.getButton(which).performClick();
        idle();
    }

    @Test
    public void feedbackYesOpensStorePageAndLaterDismisses() {
        start();
        tapMenuRow(5);
        tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.elvivio.learncounting123", nextStartedActivity().getDataString());

        // From Feedback, the negative button only dismisses: nothing starts and MainActivity stays
        // open.
        tapMenuRow(5);
        tapDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ShadowAlertDialog.getLatestDialog().isShowing());
        assertNull(nextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backClosesDrawerThenPopsScreenThenAsksBeforeLeaving() {
        start();
        tapMenuRow(3);
        // With About Us shown and the drawer open, the first Back only closes the drawer.
        tapToolbarButton();
        activity.onBackPressed();
        idle();
        assertFalse(GlobalClass.drawerOpen);
        assertTrue(shownScreen() instanceof AboutUsFragment);

        // The second Back pops to home without leaving the app.
        activity.onBackPressed();
        idle();
        assertTrue(shownScreen() instanceof MainActivity.HomeFragment);
        assertFalse(activity.isFinishing());

        // At home, Back shows the Rate Us dialog, and here its negative button finishes the
        // activity.
        activity.onBackPressed();
        idle();
        tapDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }
}
