/*
 * Submits a job application for the current job and user off the UI thread. On success it records
 * the job id in the user's applications, shows a toast and closes the ApplyJobActivity that
 * started it; otherwise it shows the error text.
 */
package com.selvitia;

import android.content.Context;
import android.widget.Toast;

class ApplyJobTask extends ApiTask<String, Void, Boolean> {
	
	ApplyJobTask(Context context) {
		super(context, R.string.dialog_applying);
	}

	@Override
	protected Boolean doInBackground(String ...params) {
		Boolean applied = false;
		
		try {
            applied = AppSession.getApi(context).applyJob(AppSession.currentJob, AppSession.currentUser, params[0], params[1]);
		} catch (SJBException ex) {
			error = ex.getMessage();
		}
		
		return applied;
	}

	@Override
	protected void onPostExecute(Boolean applied) {
		if (applied) {
			AppSession.currentUser.applications.add(AppSession.currentJob.id);
			Toast.makeText(context, R.string.success_apply, Toast.LENGTH_SHORT).show();
			((ApplyJobActivity) context).finish();
		} else {
			showError();
		}

		super.onPostExecute(applied);
	}

}
