/*
 * Asks the server to delete one of the user's saved jobs, then removes that row from the adapter
 * when the server reports success.
 */
package com.selvitia;

import android.content.Context;
import android.widget.Toast;

/**
 * Deletes a saved job at the given adapter position.
 */
class DeleteSavedJobTask extends ApiTask<Integer, Void, Boolean> {

	SearchResultsAdapter adapter;
	private Integer position;

	DeleteSavedJobTask(Context context, final SearchResultsAdapter _adapter) {
		super(context, R.string.dialog_deleting);
		adapter = _adapter;
	}

	@Override
	protected Boolean doInBackground(Integer ...params) {
		// Stays false when the call throws, so onPostExecute shows the error text saved here.
		Boolean result = false;

		try {
			// The position is kept in a field for onPostExecute, which runs on the main thread
			// after this background step.
			position = params[0];
			result = AppSession.getApi(context).deleteSavedJob(adapter.objects.get(position), AppSession.currentUser);
		} catch (SJBException ex) {
			error = ex.getMessage();
		}

		return result;
	}

	@Override
	protected void onPostExecute(Boolean deleted) {
		if (deleted) {
			// The cast to int selects remove by index; remove with an Integer would search the
			// list for an equal object instead.
			adapter.objects.remove((int)position);
			adapter.notifyDataSetChanged();
			Toast.makeText(context, R.string.success_delete_saved_job, Toast.LENGTH_SHORT).show();
		} else {
			showError();
		}

		super.onPostExecute(deleted);
	}

}
