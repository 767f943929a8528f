/*
 * Stand-in for the appcompat library's Toolbar, which no registry here serves: the platform
 * Toolbar under the support name, so layouts can inflate it.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Unlike the library's, this extends the platform Toolbar.
 */
public class Toolbar extends android.widget.Toolbar {

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
