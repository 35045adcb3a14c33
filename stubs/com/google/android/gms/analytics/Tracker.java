// Stand-in for Google Analytics, which no registry here serves: sends nothing, logs what it gets.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

    private String screenName;

    public void setSessionTimeout(long seconds) {
        Log.i(GoogleAnalytics.TAG, "session timeout " + seconds);
    }

    public void enableAutoActivityTracking(boolean enabled) {
        Log.i(GoogleAnalytics.TAG, "auto activity tracking " + enabled);
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Log.i(GoogleAnalytics.TAG, "send " + hit + " screen=" + screenName);
    }
}
