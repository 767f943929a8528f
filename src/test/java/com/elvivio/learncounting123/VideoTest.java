/*
 * Checks the video features reached from the home list. Tapping a row's title starts
 * SampleActivity with the row position as a string extra, and play() builds that activity from the
 * intent so the URL loaded by its web video view can be read. Other tests fire the daily alarm's
 * PendingIntent and follow the posted notification back to the player, call the banner's
 * AdListener by hand, and check that analytics is set up once per application. Positions index
 * GlobalClass.videoIds and videoTitles, from which the expected URL and title are built.
 */
package com.elvivio.learncounting123;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.elvivio.learncounting123.Activites.SampleActivity;
import com.elvivio.learncounting123.Utils.GlobalClass;
import com.elvivio.learncounting123.analytics.AnalyticsTrackers;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home list, the player, the daily notification, ads and analytics. */
public class VideoTest extends AppTest {

    /**
     * This is a child index of the home ListView, so only rows that are laid out can be reached.
     */
    private View homeRow(int position) {
        return ((ListView) activity.findViewById(R.id.listView)).getChildAt(position);
    }

    /**
     * Builds a fresh SampleActivity from the intent, as if the started intent had been delivered,
     * then runs setup and drains the looper.
     */
    private static SampleActivity play(Intent intent) {
        ActivityController<SampleActivity> player = Robolectric.buildActivity(SampleActivity.class, intent).setup();
        idle();
        return player.get();
    }

    /**
     * getLastLoadedUrl keeps only the latest loadUrl call, so a reload replaces any earlier URL.
     */
    private static String playedUrl(SampleActivity player) {
        return shadowOf((android.webkit.WebView) player.findViewById(R.id.dmWebVideoView)).getLastLoadedUrl();
    }

    @Test
    public void tappingTitlePlaysThatVideoUntilBackOrOptionsItem() {
        start();
        homeRow(2).findViewById(R.id.textView1).performClick();
        Intent intent = nextStartedActivity();
        assertEquals(SampleActivity.class.getName(), intent.getComponent().getClassName());
        // The position travels as the string "2", not as an int extra.
        assertEquals("2", intent.getStringExtra("pos"));

        SampleActivity player = play(intent);
        // The URL must end in ?autoplay=1, so autoplay has to be on when the last load happens.
        assertEquals("https://www.dailymotion.com/embed/video/" + GlobalClass.videoIds[2] + "?autoplay=1",
                playedUrl(player));
        assertTrue(((LinearLayout) player.findViewById(R.id.linearAdView)).getChildAt(0) instanceof AdView);
        // Both Back and the Up item (android.R.id.home) must finish the player; a second player is
        // built for Up because the first one is already finishing.
        player.onBackPressed();
        assertTrue(player.isFinishing());

        player = play(intent);
        player.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(player.isFinishing());
    }

    @Test
    public void thumbnailSharesOnceASecondAndOnlyOnline() {
        start();
        View thumbnail = homeRow(0).findViewById(R.id.imageView1);
        // After a 2 s advance the first tap shares, and a second tap at the same clock time starts
        // nothing.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        thumbnail.performClick();
        MainActivityTest.assertShareChooser(nextStartedActivity());
        thumbnail.performClick();
        assertNull(nextStartedActivity());

        // Offline, the tap only shows a toast, even once the interval has passed.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        thumbnail.performClick();
        assertNull(nextStartedActivity());
        assertEquals("Please Check Your Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dailyAlarmPostsNotificationThatPlaysItsVideo() throws Exception {
        start();
        // Sends the scheduled alarm's PendingIntent directly instead of advancing the clock by a
        // day, and idle() then lets the work it triggers run.
        shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm().operation.send();
        idle();
        // The notification is looked up by id 10, the id it is expected to be posted under.
        Notification notification = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(10);
        String title = notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
        assertEquals("Tap to play this video", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);

        // A content PendingIntent can wrap several intents; the last one is on top of the stack it
        // opens, so that is the player.
        Intent[] opened = shadowOf(notification.contentIntent).getSavedIntents();
        Intent intent = opened[opened.length - 1];
        assertEquals(SampleActivity.class.getName(), intent.getComponent().getClassName());
        // The position in the extra must match both the notification title and the video played,
        // whichever position was chosen.
        int position = Integer.parseInt(intent.getStringExtra("pos"));
        assertEquals(GlobalClass.videoTitles[position], title);
        assertTrue(playedUrl(play(intent)).contains(GlobalClass.videoIds[position]));
    }

    @Test
    public void bannerShowsOnlyWhileAnAdIsLoaded() {
        start();
        LinearLayout container = (LinearLayout) activity.findViewById(R.id.linearAdView);
        // Expected hidden right after start; the listener is then called by hand, so a loaded ad
        // shows the container and a failed load hides it again.
        assertEquals(View.GONE, container.getVisibility());
        AdListener listener = ((AdView) container.getChildAt(0)).getAdListener();
        listener.onAdLoaded();
        assertEquals(View.VISIBLE, container.getVisibility());
        listener.onAdFailedToLoad(0);
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void applicationInitialisesAnalyticsOnce() {
        start();
        assertNotNull(AnalyticsTrackers.getInstance().getTracker(AnalyticsTrackers.TrackerTarget.APP));
        // A second initialize in the same process throws IllegalStateException, which is why
        // AppTest's @After clears the instance.
        assertThrows(IllegalStateException.class, () -> AnalyticsTrackers.initialize(activity));
    }
}
