/*
 * Shows the signed-in user's profile in an editable form and sends changes to the server. onCreate
 * fills the country and state spinners from the shared AppSession.locations lists and fills the
 * text fields from AppSession.currentUser, selecting each spinner entry by matching the stored id.
 * updateProfile reads the same views back into a new User and passes it to UpdateProfileTask.
 * Spinner positions are used directly as indexes into AppSession.locations.countries and states,
 * so both methods rely on those lists keeping the same order between display and submit.
 */
package com.selvitia;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

public class MyProfileActivity extends MenuWrapperActivity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_profile);
		setupUI(findViewById(R.id.parent));
		
		Spinner country = (Spinner) findViewById(R.id.country);
		Spinner state = (Spinner) findViewById(R.id.state);
		
		// Indexes come from list order, which is the order the adapters below are built from, so
		// each index points at the same entry in both.
		int countryIndex = this.getCountryIndexById(AppSession.currentUser.Country);
		int stateIndex = this.getStateIndexById(AppSession.currentUser.State);
		
		ArrayAdapter<Country> countryArrayAdapter = new ArrayAdapter<Country>(this,
				android.R.layout.simple_spinner_item, AppSession.locations.countries);
		countryArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		country.setAdapter(countryArrayAdapter);
		country.setPrompt(getResources().getString(R.string.hint_country));
		// If the user's country id is not in the list, entry 0 is selected, so saving without
		// touching the spinner stores the first country's id.
		country.setSelection(countryIndex);
		
		ArrayAdapter<State> stateArrayAdapter = new ArrayAdapter<State>(getBaseContext(),
				android.R.layout.simple_spinner_item, AppSession.locations.states);
		stateArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		state.setAdapter(stateArrayAdapter);
		state.setPrompt(getResources().getString(R.string.hint_state));
		state.setSelection(stateIndex);
		
		EditText email = (EditText) findViewById(R.id.email);
		EditText username = (EditText) findViewById(R.id.username);
		EditText firstName = (EditText) findViewById(R.id.firstName);
		EditText lastName = (EditText) findViewById(R.id.lastName);
		EditText address = (EditText) findViewById(R.id.address);
		EditText zipCode = (EditText) findViewById(R.id.zipCode);
		EditText phoneNumber = (EditText) findViewById(R.id.phoneNumber);
		
		email.setText(AppSession.currentUser.email);
		username.setText(AppSession.currentUser.username);
		firstName.setText(AppSession.currentUser.FirstName);
		lastName.setText(AppSession.currentUser.LastName);
		address.setText(AppSession.currentUser.Address);
		zipCode.setText(AppSession.currentUser.ZipCode);
		phoneNumber.setText(AppSession.currentUser.PhoneNumber);
	}
	
	/**
	 * Reads every field back from the form, including the password field, which onCreate leaves
	 * unfilled and so is empty unless the user typed in it.
	 */
	public void updateProfile(View view)
	{
		EditText email = (EditText) findViewById(R.id.email);
		EditText username = (EditText) findViewById(R.id.username);
		EditText password = (EditText) findViewById(R.id.password);
		EditText firstName = (EditText) findViewById(R.id.firstName);
		EditText lastName = (EditText) findViewById(R.id.lastName);
		Spinner country = (Spinner) findViewById(R.id.country);
		Spinner state = (Spinner) findViewById(R.id.state);
		EditText address = (EditText) findViewById(R.id.address);
		EditText zipCode = (EditText) findViewById(R.id.zipCode);
		EditText phoneNumber = (EditText) findViewById(R.id.phoneNumber);
		
		// A separate User is built instead of editing AppSession.currentUser, so the session
		// object is not changed here; only sid is copied from the session.
		User tempUser = new User();

		tempUser.sid = AppSession.currentUser.sid;
		tempUser.email = email.getText().toString();
		tempUser.username = username.getText().toString();
		tempUser.password = password.getText().toString();
		tempUser.FirstName = firstName.getText().toString();
		tempUser.LastName = lastName.getText().toString();
		// The selected position indexes the same list the adapter was built from, which turns the
		// choice back into its id.
		tempUser.Country = AppSession.locations.countries.get(country.getSelectedItemPosition()).id;
		tempUser.State = AppSession.locations.states.get(state.getSelectedItemPosition()).id;
		tempUser.Address = address.getText().toString();
		tempUser.ZipCode = zipCode.getText().toString();
		tempUser.PhoneNumber = phoneNumber.getText().toString();
		
		new UpdateProfileTask(this).execute(tempUser);
	}

	/**
	 * Linear search for the position of the country with this id; if nothing matches it returns 0,
	 * e.g. an id missing from a three-country list gives 0.
	 */
	private int getCountryIndexById(String id)
	{
		for (int i = 0; i < AppSession.locations.countries.size(); i++)
		{
			if (id.equals(AppSession.locations.countries.get(i).id))
			{
				return i;
			}
		}
		return 0;
	}
	
	/**
	 * Same search over the states list, also falling back to position 0 when no state id matches.
	 */
	private int getStateIndexById(String id)
	{
		for (int i = 0; i < AppSession.locations.states.size(); i++)
		{
			if (id.equals(AppSession.locations.states.get(i).id))
			{
				return i;
			}
		}
		return 0;
	}
}
