/*
 * Callback that receives a clicked row view together with its adapter position.
 */
package com.elvivio.learncounting123.adapters;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View v, int pos);
}
