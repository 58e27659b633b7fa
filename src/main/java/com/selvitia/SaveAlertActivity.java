/*
 * Form for saving the current search as a job alert with a name and a frequency. onCreate fills
 * the frequency spinner with three localized labels. saveAlert checks the name and starts
 * SaveJobAlertTask, which takes the criteria from AppSession.currentSearchCriteria and closes this
 * screen on success.
 */
package com.selvitia;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

public class SaveAlertActivity extends MenuWrapperActivity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.save_alert);
		setupUI(findViewById(R.id.parent));
		showBackButton();
		
		String[] frequencyValues = {
				getResources().getString(R.string.frequency_daily),
				getResources().getString(R.string.frequency_weekly),
				getResources().getString(R.string.frequency_monthly)
		};
		
		Spinner alertFrequency = (Spinner) findViewById(R.id.alertFrequency);
		ArrayAdapter<String> alertFrequencyArrayAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, frequencyValues);
		alertFrequencyArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		alertFrequency.setAdapter(alertFrequencyArrayAdapter);
		alertFrequency.setPrompt(getResources().getString(R.string.hint_frequency));
	}
	
	public void saveAlert(View view)
	{
		Spinner alertFrequency = (Spinner) findViewById(R.id.alertFrequency);
		// The selected item is the localized label itself, and it is lower-cased before sending,
		// e.g. "Daily" becomes "daily".
		String frequency = (String) alertFrequency.getSelectedItem();
		
		EditText alertName = (EditText) findViewById(R.id.alertName);
		String name = alertName.getText().toString();
		
    	// Only the name is checked; the spinner has a selection because its list always holds
    	// three entries.
    	if (name.length() == 0) {
    		Toast.makeText(this, R.string.field_error_empty_value_alert_name, Toast.LENGTH_SHORT).show();
    	} else {
    		new SaveJobAlertTask(this).execute(name, frequency.toLowerCase());
    	}
	}
}
