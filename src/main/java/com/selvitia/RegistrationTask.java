/*
 * Registers a new account in the background from three strings. When the API returns a user, that
 * user becomes AppSession.currentUser and SearchActivity is opened; otherwise the error captured
 * in the task is shown.
 */
package com.selvitia;

import android.content.Context;
import android.content.Intent;

class RegistrationTask extends ApiTask<String, Void, User> {
	RegistrationTask(Context context) {
		super(context, R.string.dialog_registering);
	}

	@Override
	protected User doInBackground(String... userDataString) {
		// Stays null when register throws, and onPostExecute treats null as failure; both the
		// message and the exception are stored for it.
		User userData = null;

		try {
			userData = AppSession.getApi(this.context).register(userDataString[0], userDataString[1], userDataString[2]);
		} catch (SJBException e) {
			this.error = e.getMessage();
			this.exception = e;
		}

		return userData;
	}

	@Override
	protected void onPostExecute(User userData) {
		if (userData != null) {
			// The session user is set before the search screen starts, so later screens can read
			// AppSession.currentUser.
			AppSession.currentUser = userData;

			Intent intent = new Intent(this.context, SearchActivity.class);
			this.context.startActivity(intent);
		} else {
			this.showError();
		}
		
		super.onPostExecute(userData);
	}
}
