// Stand-in for Google Analytics, which no registry here serves: sends nothing, logs what it gets.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

public class GoogleAnalytics {

    static final String TAG = "GoogleAnalytics";
    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null)
            instance = new GoogleAnalytics();
        return instance;
    }

    /**
     * Only logs here, whereas the real library registers activity callbacks to report starts and
     * stops automatically.
     */
    public void enableAutoActivityReports(Application application) {
        Log.i(TAG, "auto activity reports for " + application.getPackageName());
    }

    public Tracker newTracker(String trackingId) {
        Log.i(TAG, "new tracker " + trackingId);
        return new Tracker();
    }

    public void reportActivityStart(Activity activity) {
        Log.i(TAG, "start " + activity.getLocalClassName());
    }

    public void reportActivityStop(Activity activity) {
        Log.i(TAG, "stop " + activity.getLocalClassName());
    }
}
