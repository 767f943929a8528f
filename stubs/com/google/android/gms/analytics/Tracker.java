/*
 * Stand-in for Google's analytics SDK, a service that no machine here can reach: a tracker that
 * sends nothing.
 */
package com.google.android.gms.analytics;

public final class Tracker {
}
