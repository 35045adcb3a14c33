/*
 * Works out how much oil to add to an amount of fuel for a fuel-to-oil ratio the user types, shown
 * in ounces or millilitres by unit system. onCreate finds the views, restores the last ratio from
 * the default shared preferences, loads the unit system and computes a first result, then
 * registers for preference changes and attaches an InputChangeWatcher to each field. Each
 * preference change reloads the unit system and recomputes. onDestroy unregisters and saves the
 * ratio text. Screen views and activity start and stop are reported to analytics.
 */
package com.zenveto.gasoilfree;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.text.DecimalFormat;

public class Main extends Activity implements
        SharedPreferences.OnSharedPreferenceChangeListener {

    private static final String TAG = Main.class.getName();
    /**
     * Preference key for the ratio field's text, kept across launches.
     */
    private static String antecedentPrefKey = "ANTECEDENT";
    private EditText antecedentInput;
    private EditText fuelInput;
    private TextView unitLabel;
    private TextView resultView;
    /**
     * Set by loadUnitSystem, which onCreate reaches before any watcher is attached.
     */
    private UnitSystem unitSystem;

    /**
     * Fields that are not numbers fall back to fuel 0 and ratio 1, then oil = fuel / ratio in the
     * small unit: 2 US gallons at 40 gives 2 / 40 * 128 = 6.4 oz.
     */
    final void updateResult() {
        double oilPerFuel = 1;
        double fuel = 0;
        // An empty field also throws here, so fuel stays 0 and the result shows 0.
        try {
            fuel = new Double(fuelInput.getText().toString());
        } catch (NumberFormatException e) {
        }
        try {
            oilPerFuel = 1 / new Double(antecedentInput.getText().toString());
        } catch (NumberFormatException e) {
        }
        // Groups thousands and keeps at most two decimals, so 1234.567 shows as 1,234.57 in the
        // default locale's symbols.
        DecimalFormat formatter = new DecimalFormat("#,###.##");
        String result = "";
        switch (unitSystem) {
            case US:
                unitLabel.setText("gallon");
                // 128 fluid ounces in a US gallon.
                result = formatter.format(oilPerFuel * fuel * 128) + " oz";
                break;
            case IMPERIAL:
                unitLabel.setText("gallon");
                // 160 fluid ounces in an imperial gallon.
                result = formatter.format(oilPerFuel * fuel * 160) + " oz";
                break;
            case METRIC:
                unitLabel.setText("liter");
                // 1000 millilitres in a litre.
                result = formatter.format(oilPerFuel * fuel * 1000) + " ml";
                break;
        }
        resultView.setText(result);
    }

    /**
     * A missing key defaults to US; an unrecognised string leaves unitSystem as it was.
     */
    private void loadUnitSystem(SharedPreferences sharedPreferences) {
        String unitSystemString = sharedPreferences.getString("unitSystem", "US");
        if ("US".equals(unitSystemString))
            unitSystem = UnitSystem.US;
        else if ("Metric".equals(unitSystemString))
            unitSystem = UnitSystem.METRIC;
        else if ("Imperial".equals(unitSystemString))
            unitSystem = UnitSystem.IMPERIAL;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        antecedentInput = findViewById(R.id.et_antecedent);
        fuelInput = findViewById(R.id.et_fuel);
        unitLabel = findViewById(R.id.tv_unit);
        resultView = findViewById(R.id.tv_result);

        // retrieve the antecedent value from the preferences and start the
        // preference change notifier
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(this);
        // Set before the watchers are attached, so restoring the text does not trigger them.
        antecedentInput.setText(sharedPreferences.getString(antecedentPrefKey,
                "40"));
        // Called directly with a null key so the unit system is loaded and a result shown before
        // later changes arrive.
        onSharedPreferenceChanged(sharedPreferences, null);
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);

        antecedentInput.addTextChangedListener(new InputChangeWatcher(this));
        fuelInput.addTextChangedListener(new InputChangeWatcher(this));

        // The cast holds only when ApplicationState is the app's Application class.
        Tracker tracker = ((ApplicationState) getApplication()).getTracker();
        tracker.setScreenName(getClass().getSimpleName());
        tracker.send(new HitBuilders.AppViewBuilder().build());

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(this);
        // Unregistering first means the commit below does not call onSharedPreferenceChanged on
        // this closing activity.
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);

        // save the antecedent value
        String antecedent = antecedentInput.getText().toString();
        // An empty field is not saved, so the previously stored ratio is kept.
        if (antecedent != null && antecedent.length() > 0) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(antecedentPrefKey, antecedent);
            editor.commit();
        }

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        boolean returnVal;
        switch (item.getItemId()) {
            case R.id.action_settings: {
                // Preference changes made while Main lives reach onSharedPreferenceChanged through
                // the listener registered in onCreate.
                Intent preferencesIntent = new Intent(getBaseContext(), Settings.class);
                startActivity(preferencesIntent);
                returnVal = true;
            }
            break;
            default:
                returnVal = super.onOptionsItemSelected(item);
        }
        return returnVal;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
                                          String key) {
        // The key is not checked: any change, or the null key from onCreate, reloads and
        // recomputes.
        Log.d(TAG, "onSharedPreferenceChanged()");
        loadUnitSystem(sharedPreferences);
        updateResult();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with reportActivityStop in onStop so analytics can time the visible period.
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
        super.onStop();
    }
}
