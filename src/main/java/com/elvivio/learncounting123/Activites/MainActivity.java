/*
 * Hosts the main screen: a toolbar with a custom title view, a navigation drawer whose
 * RecyclerView menu is built from menuTitles, and a container that shows HomeFragment or
 * AboutUsFragment. Drawer clicks come back through onItemClick, which swaps fragments, opens store
 * or share intents, or shows the rate dialog. State is shared through GlobalClass static fields
 * (selectedIndex, currentFragment, drawerOpen, menuAdapter, actionBarTitle), which both fragments
 * also write. onCreate must run before HomeFragment builds its view, because the fragment reads
 * the static toolBar. Back closes the drawer, pops a fragment, or offers an exit dialog, and
 * onCreate also schedules a daily notification alarm.
 */
package com.elvivio.learncounting123.Activites;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.elvivio.learncounting123.Notification.NotificationService;
import com.elvivio.learncounting123.R;
import com.elvivio.learncounting123.Utils.GlobalClass;
import com.elvivio.learncounting123.adapters.ItemClickListener;
import com.elvivio.learncounting123.adapters.MenuAdapter;
import com.elvivio.learncounting123.adapters.VideoListAdapter;
import com.elvivio.learncounting123.ads.AdActivity;

import java.util.Calendar;

public class MainActivity extends AdActivity implements ItemClickListener {

    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    DrawerLayout drawerLayout;
    SharedPreferences preferences;
    /**
     * Static so the nested static HomeFragment can reach the title view; it holds the toolbar of
     * the most recently created MainActivity.
     */
    public static Toolbar toolBar;
    public FragmentManager fragmentManager;
    boolean isLoaded = false;
    ActionBarDrawerToggle drawerToggle;
    Context appContext;
    /**
     * Filled in onCreate before the first layout pass, when a view's height is still 0.
     */
    public int toolBarHeight;

    /**
     * elapsedRealtime of the last accepted share click, used by the one-second repeat guard in
     * onItemClick; 0 means no share has happened yet.
     */
    public long lastShareTime = 0;


    /**
     * onItemClick handles positions 1 to 5 in the same order as these titles, so each position is
     * the title's array index plus one.
     */
    String[] menuTitles = {"Home", "More Apps", "About Us", "Share", "Feedback"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        appContext = getApplicationContext();
        toolBar = findViewById(R.id.tool_bar);
        // Called before setSupportActionBar and before layout.
        toolBarHeight = toolBar.getHeight();

        GlobalClass.actionBarTitle = toolBar.findViewById(R.id.actionbarTxt);
        GlobalClass.actionBarTitle.setText("Learn Counting 123");
        Typeface font = Typeface.createFromAsset(getAssets(), "Roboto-Regular.ttf");
        GlobalClass.actionBarTitle.setTypeface(font);

        setSupportActionBar(toolBar);
        // Clears the built-in title so only the custom actionbarTxt view shows text.
        getSupportActionBar().setTitle((CharSequence) null);
        fragmentManager = getSupportFragmentManager();
        // Added only on a fresh start, because after a restore the fragment manager recreates the
        // fragments it already held, and adding again would stack a second HomeFragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new HomeFragment()).commit();
        }



        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();  // deprecated


        preferences = PreferenceManager.getDefaultSharedPreferences(appContext);

        recyclerView = findViewById(R.id.RecyclerView);


        DisplayMetrics metrics = getResources().getDisplayMetrics();

        // Makes the drawer menu 56dp narrower than the screen. For example, at 1080 px wide and
        // 480 dpi the scale is 3, so 56dp is 168 px and viewWidth is 912 px, or 304 dp.
        int viewWidth = width - (int) (56 * (metrics.densityDpi / 160f));
        Log.d("total width in px = ", "" + viewWidth);
        Log.d("total width in dp = ", "" + viewWidth / (metrics.densityDpi / 160f));


        // Changes the existing layout params in place. This takes effect because the change
        // happens before the first layout.
        recyclerView.getLayoutParams().width = viewWidth;


        recyclerView.setHasFixedSize(true);
        // Stored globally so the fragments can refresh the highlight; passing this as the listener
        // routes row clicks to onItemClick.
        GlobalClass.menuAdapter = new MenuAdapter(menuTitles, this, appContext);
        recyclerView.setAdapter(GlobalClass.menuAdapter);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);


        drawerLayout = findViewById(R.id.DrawerLayout);
        // Besides driving the hamburger icon, the toggle keeps GlobalClass.drawerOpen current, and
        // onBackPressed uses that flag to decide whether Back only closes the drawer.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolBar, R.string.openDrawer, R.string.closeDrawer) {
            // drawer opened
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                GlobalClass.drawerOpen = true;

            }

            // drawer closed
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                GlobalClass.drawerOpen = false;
            }
        };
        drawerLayout.setDrawerListener(drawerToggle);
        // Matches the toggle icon to the drawer's current open or closed state.
        drawerToggle.syncState();
        // Ads are shown in linearAdView through the AdActivity base class.
        super.loadAds(this, findViewById(R.id.linearAdView), true);
        // Runs on every creation of the activity; see scheduleDailyNotification for why repeated
        // calls keep only one alarm.
        scheduleDailyNotification();

    }

    /**
     * Yes first tries the market: scheme, and if no activity can open it, falls back to the web
     * store link; if that also fails, the click does nothing. Later only dismisses the dialog, and
     * the app stays open.
     */
    private void showRateDialog(final boolean finishVal) {

        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setTitle("Rate Us");
        builder.setMessage("We value your feedback, please let us know what do you feel about this app.");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

                try {
                    // use bellow statement to open your apps play store.
                    final Uri marketUri = Uri.parse("market://details?id=com.elvivio.learncounting123");
                    final Intent marketIntent = new Intent(Intent.ACTION_VIEW,
                            marketUri);
                    startActivity(marketIntent);

                } catch (Exception e) {
                    // fall back to the web store link
                    try {

                        final Uri marketUri = Uri.parse("https://market.android.com/details?id=com.elvivio.learncounting123");
                        final Intent marketIntent = new Intent(Intent.ACTION_VIEW,
                                marketUri);
                        startActivity(marketIntent);

                    } catch (Exception e2) {
                    }

                }
            }
        });
        builder.setNegativeButton("Later", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create().show();

    }


    /**
     * Shown when Back is pressed with the drawer closed and an empty back stack. It uses the same
     * texts as the rate dialog, but here Later is the way out of the app, while Yes opens the
     * store and keeps the activity running.
     */
    private void showExitDialog(final boolean finishVal) {

        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setTitle("Rate Us");
        builder.setMessage("We value your feedback, please let us know what do you feel about this app.");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

                try {
                    // use bellow statement to open your apps play store.
                    final Uri marketUri = Uri.parse("market://details?id=com.elvivio.learncounting123");
                    final Intent marketIntent = new Intent(Intent.ACTION_VIEW,
                            marketUri);
                    startActivity(marketIntent);

                } catch (Exception e) {
                    // fall back to the web store link
                    try {

                        final Uri marketUri = Uri.parse("https://market.android.com/details?id=com.elvivio.learncounting123");
                        final Intent marketIntent = new Intent(Intent.ACTION_VIEW,
                                marketUri);
                        startActivity(marketIntent);

                    } catch (Exception e2) {
                    }

                }
            }
        });
        builder.setNegativeButton("Later", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Calls the AdActivity implementation directly, skipping this class's
                // onBackPressed override, so the dialog is not shown a second time.
                MainActivity.super.onBackPressed();
                finish();
            }
        });
        builder.create().show();

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.sample, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // No item is handled here; every selection goes to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Closes the drawer and records position as the highlighted row before acting on it. Positions
     * outside 1 to 5 change only that state and the refresh at the end.
     */
    @Override
    public void onItemClick(View view, int position) {

        drawerLayout.closeDrawers();
        GlobalClass.menuItemClicked = true;
        GlobalClass.selectedIndex = position;
        switch (position) {

            case 1:

                // Replaces the container only when another screen is showing. This avoids stacking
                // duplicate home entries, and addToBackStack lets Back return to the previous
                // screen.
                if (GlobalClass.currentFragment != 1) {
                    GlobalClass.homeScreenFlag = 1;
                    HomeFragment homeFragment = new HomeFragment();
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.container, homeFragment);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                }
                GlobalClass.currentFragment = 1;
                break;
            case 2:

                // Leaves the app for a store search, so currentFragment is left unchanged.
                final Intent googleIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=examplestudio"));
                startActivity(googleIntent);
                GlobalClass.menuAdapter.notifyDataSetChanged();

                break;
            case 3:
                // Same duplicate guard as case 1; AboutUsFragment also sets currentFragment to 3
                // itself when its view is built.
                if (GlobalClass.currentFragment != 3) {
                    final AboutUsFragment aboutUs = new AboutUsFragment();
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.container, aboutUs);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                }
                GlobalClass.currentFragment = 3;
                break;

            case 4:
                // A missing network and an exception while building or starting the share chooser
                // both end in the same toast.
                if (isNetworkAvailable()) {
                    try {
                        // Mis-clicking prevention, using threshold of 1000 ms
                        if (SystemClock.elapsedRealtime() - lastShareTime < 1000) {
                            return;
                        }
                        lastShareTime = SystemClock.elapsedRealtime();

                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);

                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Learn Counting 123");
                        sendIntent.putExtra(Intent.EXTRA_TEXT, "I just found this beautiful App \"Learn Counting 123 \" on Play Store - Download Free Now" + "\n" + " https://play.google.com/store/apps/details?id=com.elvivio.learncounting123");
                        MainActivity.this.startActivity(Intent.createChooser(sendIntent, "Share via"));
                        GlobalClass.menuAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "Please Check Your Internet Connection", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Please Check Your Internet Connection", Toast.LENGTH_LONG).show();
                }
                break;

            case 5:

                showRateDialog(true);

                GlobalClass.menuAdapter.notifyDataSetChanged();
                break;


        }
        // Refreshes the menu on every click so the highlighted row follows
        // GlobalClass.selectedIndex.
        GlobalClass.menuAdapter.notifyDataSetChanged();
    }

    /**
     * Static nested fragment, so it has no reference to its activity instance and reads the static
     * toolBar instead. Its list is filled by VideoListAdapter, which is given the hosting
     * activity.
     */
    public static class HomeFragment extends Fragment {
        ListView listView;
        VideoListAdapter adapter;

        @Override
        public View onCreateView(LayoutInflater inflater,
                                 ViewGroup container, Bundle savedInstanceState) {
            View v = inflater.inflate(R.layout.homescreen, container, false);
            // Resets the highlight, the showing screen and the title whenever the home view is
            // rebuilt, including when it is reached by popping the back stack.
            GlobalClass.selectedIndex = 1;
            GlobalClass.currentFragment = 1;

            // Looks the title view up again and restores the home title text, even when the view
            // is rebuilt by a back-stack pop.
            GlobalClass.actionBarTitle = toolBar.findViewById(R.id.actionbarTxt);
            GlobalClass.actionBarTitle.setText("Learn Counting 123");



            listView = v.findViewById(R.id.listView);
            adapter = new VideoListAdapter(getActivity());
            listView.setAdapter(adapter);

            return v;
        }
    }

    /**
     * Returns false when there is no active network, because getActiveNetworkInfo returns null in
     * that case. A network must also report itself both connected and available for the result to
     * be true.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.isAvailable();
    }


    /**
     * Request code 0 with FLAG_UPDATE_CURRENT yields a matching PendingIntent on each call, and
     * AlarmManager replaces an alarm set with an equal PendingIntent. So calling this on every
     * onCreate keeps a single daily alarm, updated each time.
     */
    public void scheduleDailyNotification() {


        AlarmManager alarmMgr = (AlarmManager) getSystemService(ALARM_SERVICE);

        Intent intent = new Intent(this, NotificationService.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        intent.setData(Uri.parse("custom://" + System.currentTimeMillis()));


        Calendar calendar = Calendar.getInstance();
        // Sets today's 10:30:00 local time, with milliseconds left as they were; if that time has
        // already passed, the first trigger is tomorrow's 10:30.
        calendar.set(Calendar.HOUR_OF_DAY, 10);
        calendar.set(Calendar.MINUTE, 30);
        calendar.set(Calendar.SECOND, 0);
        // For example, if the app is opened at 11:15, today's 10:30 has passed, so the first alarm
        // is tomorrow at 10:30. If it is opened at 09:00, the alarm fires today at 10:30.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        // RTC_WAKEUP uses wall-clock time and wakes the device. The alarm then repeats every
        // INTERVAL_DAY, which is 24 hours.
        alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
    }


    @Override
    public void onBackPressed() {

        // Forces the options menu to be rebuilt on every Back press, before the handling below.
        invalidateOptionsMenu();
        // Checked in order: an open drawer only closes, then a stacked fragment is popped, and
        // only on the root screen does the exit dialog appear.
        if (GlobalClass.drawerOpen) {
            drawerLayout.closeDrawers();
        } else if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else {

            showExitDialog(true);

        }

    }


}
