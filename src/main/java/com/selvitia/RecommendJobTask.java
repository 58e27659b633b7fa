/*
 * Sends a recommendation for AppSession.currentJob in the background using four strings. On the UI
 * thread it then shows a success toast and finishes the calling screen, or shows the stored error.
 */
package com.selvitia;

import android.content.Context;
import android.widget.Toast;

class RecommendJobTask extends ApiTask<String, Void, Boolean> {
	RecommendJobTask(Context context) {
		super(context, R.string.dialog_sending);
	}

	@Override
	protected Boolean doInBackground(String... data) {
		// Starts as false, so a thrown API exception leads to the failure branch in onPostExecute,
		// with error set from the exception message.
		Boolean result = false;
		
		try {
			result = AppSession.getApi(this.context).recommendJob(AppSession.currentJob, data[0], data[1], data[2], data[3]);
		} catch (SJBException e) {
			this.error = e.getMessage();
		}
		
		return result;
	}
	
	@Override
	protected void onPostExecute(Boolean result) {
		// The context must be a RecommendJobActivity, because on success it is cast to that type
		// in order to finish it.
		if (result) {
			Toast.makeText(this.context, R.string.success_recommend, Toast.LENGTH_SHORT).show();
			((RecommendJobActivity)this.context).finish();
		} else {
			this.showError();
		}
		
		super.onPostExecute(result);
	}
}
