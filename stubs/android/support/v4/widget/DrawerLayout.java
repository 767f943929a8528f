/*
 * Stand-in for the support library's DrawerLayout, which support-v4 r7 lacks and no registry here
 * serves: the child at layout_gravity start is the drawer, shown over the content only while open.
 */
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    private DrawerListener listener;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findDrawer().setVisibility(GONE);
        // Touches on the open drawer do not reach the content under it.
        findDrawer().setClickable(true);
    }

    private View findDrawer() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).gravity == Gravity.START) {
                return child;
            }
        }
        throw new IllegalStateException("No child with layout_gravity start");
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores gravity, unlike the library, which checks the drawer with that gravity.
     */
    public boolean isDrawerOpen(int gravity) {
        return findDrawer().getVisibility() == VISIBLE;
    }

    public void openDrawer(int gravity) {
        setDrawerShown(true);
    }

    public void closeDrawers() {
        setDrawerShown(false);
    }

    private void setDrawerShown(boolean shown) {
        View drawer = findDrawer();
        if (isDrawerOpen(Gravity.START) == shown) {
            return;
        }
        drawer.setVisibility(shown ? VISIBLE : GONE);
        if (listener == null) {
            return;
        }
        if (shown) {
            listener.onDrawerOpened(drawer);
        } else {
            listener.onDrawerClosed(drawer);
        }
    }
}
