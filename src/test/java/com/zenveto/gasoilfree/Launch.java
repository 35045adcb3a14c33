/*
 * Runs Main once from JVM system properties, falling back to US units, ratio 40 and no fuel, then
 * prints the unit label and the result.
 */
package com.zenveto.gasoilfree;

import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start, not a test: runs the app in its host, Robolectric, and prints what Main shows. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() {
        // The unit system is written before Main is built, so it is already stored when the
        // activity starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("unitSystem", System.getProperty("unitSystem", "US")).commit();
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        ((TextView) main.findViewById(R.id.et_antecedent)).setText(System.getProperty("ratio", "40"));
        ((TextView) main.findViewById(R.id.et_fuel)).setText(System.getProperty("gas", ""));
        System.out.println(((TextView) main.findViewById(R.id.tv_unit)).getText() + ": "
                + ((TextView) main.findViewById(R.id.tv_result)).getText());
    }
}
