/*
 * Shows the about-us layout and marks it as both the selected menu row and the showing screen by
 * setting the shared GlobalClass values to 3, then refreshes the drawer menu adapter, if one has
 * been set, so its highlight follows.
 */
package com.elvivio.learncounting123.Activites;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvivio.learncounting123.Utils.GlobalClass;

public class AboutUsFragment extends Fragment{

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(com.elvivio.learncounting123.R.layout.about_us, container, false);
        GlobalClass.selectedIndex=3;

        if(GlobalClass.menuAdapter!=null) {
            GlobalClass.menuAdapter.notifyDataSetChanged();
        }
        GlobalClass.currentFragment=3;


        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
