/*
 * Shows the preference screen built from the preferences XML resource, where MainTest sets the
 * unitSystem list to Metric.
 */
package com.zenveto.gasoilfree;

import android.os.Bundle;
import android.preference.PreferenceActivity;

public class Settings extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
