/*
 * Stand-in for the appcompat library's AppCompatActivity, which no registry here serves: a
 * FragmentActivity (support-v4 r7) whose support action bar is the window's action bar.
 */
package android.support.v7.app;

import android.app.ActionBar;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends FragmentActivity {

    /** Makes the toolbar the window's action bar; the theme must have none of its own. */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /**
     * Platform ActionBar here; the library returns its own support type.
     */
    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
