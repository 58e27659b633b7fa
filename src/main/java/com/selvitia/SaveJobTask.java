/*
 * Saves AppSession.currentJob to the current user's account in the background. On success it
 * appends the job to the user's local savedJobs list and shows a toast; otherwise it shows the
 * stored error. The calling screen stays open.
 */
package com.selvitia;

import android.content.Context;
import android.widget.Toast;

class SaveJobTask extends ApiTask<Void, Void, Boolean> {
	SaveJobTask(Context context) {
		super(context, R.string.dialog_saving);
	}

	@Override
	protected Boolean doInBackground(Void... data) {
		Boolean result = false;
		
		try {
			result = AppSession.getApi(this.context).saveJob(AppSession.currentJob, AppSession.currentUser);
		} catch (SJBException e) {
			this.error = e.getMessage();
		}
		
		return result;
	}
	
	@Override
	protected void onPostExecute(Boolean result) {
		if (result) {
			// Added on the UI thread only after the server accepted the save, so the local list
			// matches without a reload; duplicates are not checked here.
			AppSession.currentUser.savedJobs.add(AppSession.currentJob);
			Toast.makeText(this.context, R.string.success_save_job, Toast.LENGTH_SHORT).show();
		} else {
			this.showError();
		}
		
		super.onPostExecute(result);
	}
}
