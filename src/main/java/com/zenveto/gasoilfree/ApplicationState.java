/*
 * Creates one shared Google Analytics tracker on first request, with automatic activity reporting
 * and tracking on, and returns it afterwards.
 */
package com.zenveto.gasoilfree;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class ApplicationState extends Application {

    private Tracker tracker = null;

    /**
     * Synchronized so two callers cannot both see null and build two trackers.
     */
    synchronized Tracker getTracker() {
        GoogleAnalytics googleAnalytics = GoogleAnalytics.getInstance(this);
        if (tracker == null) {
            googleAnalytics.enableAutoActivityReports(this);
            tracker = googleAnalytics.newTracker(getString(R.string.tracker_id));
            tracker.setSessionTimeout(300L);
            tracker.enableAutoActivityTracking(true);
        }
        return tracker;
    }
}
