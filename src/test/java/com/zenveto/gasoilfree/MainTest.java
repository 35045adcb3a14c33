/*
 * Types a ratio and a fuel amount into Main and checks the unit and result labels for US, Imperial
 * and metric units, blank input, the remembered ratio, the settings menu and analytics logging.
 */
package com.zenveto.gasoilfree;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    /**
     * JUnit makes a new MainTest for each test, so each test gets its own set-up Main.
     */
    private ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();

    private String text(int id) {
        return ((TextView) controller.get().findViewById(id)).getText().toString();
    }

    private String result(String ratio, String gas) {
        ((TextView) controller.get().findViewById(R.id.et_antecedent)).setText(ratio);
        ((TextView) controller.get().findViewById(R.id.et_fuel)).setText(gas);
        return text(R.id.tv_result);
    }

    @Test
    public void showsOilForGasAtRatio() {
        // 128 US fluid ounces per gallon divided by ratio 40 gives 3.2 oz.
        assertEquals("3.2 oz", result("40", "1"));
        assertEquals("gallon", text(R.id.tv_unit));
    }

    @Test
    public void blankInputsAndImperialUnits() {
        // Non-numeric fuel counts as zero.
        assertEquals("0 oz", result("40", "x"));
        // A blank ratio with 2 gallons gives 2 × 128 = 256 oz, as if the ratio were 1.
        assertEquals("256 oz", result("", "2"));
        PreferenceManager.getDefaultSharedPreferences(controller.get()).edit()
                .putString("unitSystem", "Imperial").commit();
        // An Imperial gallon of 160 fl oz divided by 40 gives 4 oz.
        assertEquals("4 oz", result("40", "1"));
    }

    @Test
    public void remembersNonEmptyRatio() {
        result("50", "");
        controller.destroy();
        controller = Robolectric.buildActivity(Main.class).setup();
        assertEquals("50", text(R.id.et_antecedent));
        // An empty ratio must not overwrite the saved 50, as the second rebuild checks.
        result("", "");
        controller.destroy();
        controller = Robolectric.buildActivity(Main.class).setup();
        assertEquals("50", text(R.id.et_antecedent));
    }

    @Test
    public void settingsSwitchesToMetric() {
        result("40", "2");
        // Choosing the settings item must start Settings, checked by the class name in the next
        // started intent.
        shadowOf(controller.get()).clickMenuItem(R.id.action_settings);
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Settings.class.getName(), intent.getComponent().getClassName());
        Settings settings = Robolectric.buildActivity(Settings.class, intent).setup().get();
        ((ListPreference) settings.findPreference("unitSystem")).setValue("Metric");
        // No new Main is built, so the open Main must follow the unitSystem change by itself: 2
        // liters is 2000 ml, and 2000 / 40 = 50 ml.
        assertEquals("liter", text(R.id.tv_unit));
        assertEquals("50 ml", text(R.id.tv_result));
    }

    @Test
    public void sendsOneScreenViewNamedMain() {
        // After one setup the analytics log must hold exactly one tracker creation and one hit for
        // screen Main.
        assertEquals(1, ShadowLog.getLogsForTag("GoogleAnalytics").stream()
                .filter(log -> log.msg.equals("new tracker UA-00000000-0")).count());
        assertEquals(1, ShadowLog.getLogsForTag("GoogleAnalytics").stream()
                .filter(log -> log.msg.endsWith("screen=Main")).count());
    }
}
