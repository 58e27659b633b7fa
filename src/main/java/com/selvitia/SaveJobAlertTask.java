/*
 * Saves a job alert in the background for the current user and AppSession.currentSearchCriteria,
 * with data[0] as the name and data[1] as the frequency. After a successful save, the same
 * background run reloads the user's alert list, so the saved-searches screen includes the new
 * alert. Then it shows a toast and finishes SaveAlertActivity, or shows the error.
 */
package com.selvitia;

import android.content.Context;
import android.widget.Toast;

class SaveJobAlertTask extends ApiTask<String, Void, Boolean> {
	SaveJobAlertTask(Context context) {
		super(context, R.string.dialog_saving_alert);
	}

	@Override
	protected Boolean doInBackground(String... data) {
		Boolean result = false;
		
		try {
			result = AppSession.getApi(this.context).saveJobAlert(AppSession.currentUser.sid, data[0], data[1], AppSession.currentSearchCriteria);
			if (result) {
				// If this reload throws, result is already true, so success is still reported and
				// the old alert list is kept.
				AppSession.currentUser.jobAlerts = AppSession.getApi(this.context).getJobAlerts(AppSession.currentUser.sid);
			}
		} catch (SJBException e) {
			this.error = e.getMessage();
		}
		
		return result;
	}
	
	@Override
	protected void onPostExecute(Boolean result) {
		// The context must be a SaveAlertActivity, because on success it is cast to that type in
		// order to finish it.
		if (result) {
			Toast.makeText(this.context, R.string.success_save_job_alert, Toast.LENGTH_SHORT).show();
			((SaveAlertActivity)this.context).finish();
		} else {
			this.showError();
		}
		
		super.onPostExecute(result);
	}
}
