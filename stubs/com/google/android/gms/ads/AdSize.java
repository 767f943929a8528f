/*
 * Stand-in for Google's ads SDK, a service that no machine here can reach: the banner sizes.
 */
package com.google.android.gms.ads;

public final class AdSize {

    /** Full width of the screen, the height that suits it. */
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
