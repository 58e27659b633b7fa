/*
 * Signs a user in off the UI thread, then loads the user's resumes, applications, saved jobs and
 * alerts, along with the shared locations and listing field values. On success it stores the user
 * in the session and opens the search screen.
 */
package com.selvitia;

import android.content.Context;
import android.content.Intent;

class LoginTask extends ApiTask<String, Void, User> {

	LoginTask(Context context) {
		super(context, R.string.dialog_signing_in);
	}

	@Override
	protected User doInBackground(String ...params) {
		User user = null;

		try {
			API api =  AppSession.getApi(context);

			user = api.login(params[0], params[1]);
			// Any SJBException in this chain fails the whole sign-in, so no partly loaded user
			// is kept.
			user.resumes = api.getUserResumes(user.sid);
			user.applications = api.getUserApplications(user.sid);
			user.savedJobs = api.getSavedJobs(user.sid);
			user.jobAlerts = api.getJobAlerts(user.sid);
			AppSession.locations = api.getLocations();
			AppSession.listingFieldValues = api.getListingFieldValues();

		} catch (SJBException ex) {
			user = null;
			error = ex.getMessage();
		}

		return user;
	}

	@Override
	protected void onPostExecute(User user) {
		if (user != null) {
			AppSession.currentUser = user;

			Intent searchIntent = new Intent(context, SearchActivity.class);
			context.startActivity(searchIntent);
		} else {
			// The code for bad credentials is replaced by a localized message; any other error
			// text is shown as it is.
			if (error.equals("INVALID_USERNAME_OR_PASSWORD")) {
				error = context.getResources().getString(R.string.error_invalid_username_or_password);
			}

			showError();
		}

		super.onPostExecute(user);
	}

}
