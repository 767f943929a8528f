/*
 * Stand-in for the recyclerview library's LinearLayoutManager, which no registry here serves: the
 * vertical column that the RecyclerView stand-in lays its rows out in.
 */
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Lays out nothing, unlike the library's.
     */
    public LinearLayoutManager(Context context) {
    }
}
