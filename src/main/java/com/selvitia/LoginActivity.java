/*
 * Shows the sign-in form and starts a login or registration task with the text typed into its
 * fields.
 */
package com.selvitia;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

/**
 * Signs in with a username and password, or registers with a username, email and password.
 */
public class LoginActivity extends MenuWrapperActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		// Touching anything outside the text fields hides the keyboard.
		setupUI(findViewById(R.id.parent));
		showBackButton();
	}

	public void signIn(View view) {
		// The raw field text is passed on as typed, in the order username, password.
		new LoginTask(this).execute(fieldText(R.id.username), fieldText(R.id.password));
	}

	public void register(View view) {
		// Arguments go in the order username, email, password.
		new RegistrationTask(this).execute(fieldText(R.id.username), fieldText(R.id.email), fieldText(R.id.password));
	}

	private String fieldText(int id) {
		return ((EditText) findViewById(id)).getText().toString();
	}

}
