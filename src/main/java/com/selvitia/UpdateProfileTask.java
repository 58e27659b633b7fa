/*
 * Sends an edited User to the API in the background. On success, it carries the current user's
 * lists over to the returned user, replaces AppSession.currentUser and shows a toast. On failure,
 * it shows the error.
 */
package com.selvitia;

import android.content.Context;
import android.widget.Toast;

class UpdateProfileTask extends ApiTask<User, Void, User> {

	UpdateProfileTask(Context context) {
		super(context, R.string.dialog_updating_profile);
	}

	protected User doInBackground(User... params) {
		User user = null;
		
		try {
			API api = AppSession.getApi(context);
			user = api.updateProfile(params[0]);
		} catch (SJBException e) {
			error = e.getMessage();
			exception = e;
		}
		
		return user;
	}
	
	protected void onPostExecute(User result) {
		if (result != null) {
			
			// Carry the lists over from the current user
			result.applications = AppSession.currentUser.applications;
			result.savedJobs = AppSession.currentUser.savedJobs;
			result.jobAlerts = AppSession.currentUser.jobAlerts;
			result.resumes = AppSession.currentUser.resumes;
			
			AppSession.currentUser = result;
			
			Toast.makeText(context, R.string.success_update_profile, Toast.LENGTH_SHORT).show();
    	} else {
    		showError();
    	}
		super.onPostExecute(result);
	}
	
}
