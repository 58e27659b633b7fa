package com.selvitia;

import android.content.Context;
import android.widget.Toast;

/**
 * Deletes a saved search at the given adapter position.
 */
class DeleteSavedSearchTask extends ApiTask<Integer, Void, Boolean> {

	SavedSearchesAdapter adapter;
	private Integer position;

	DeleteSavedSearchTask(Context context, final SavedSearchesAdapter _adapter) {
		super(context, R.string.dialog_deleting);
		adapter = _adapter;
	}

	@Override
	protected Boolean doInBackground(Integer ...params) {
		Boolean result = false;

		try {
			position = params[0];
			result = AppSession.getApi(context).deleteSavedSearch(adapter.objects.get(position).sid);
		} catch (SJBException ex) {
			error = ex.getMessage();
		}

		return result;
	}

	@Override
	protected void onPostExecute(Boolean deleted) {
		if (deleted) {
			// The row is removed and the adapter refreshed only after a successful delete, on the UI
			// thread. The int cast picks remove(int index); an Integer argument would call
			// remove(Object) and match nothing.
			adapter.objects.remove((int)position);
			adapter.notifyDataSetChanged();
			Toast.makeText(context, R.string.success_delete_job_alert, Toast.LENGTH_SHORT).show();
		} else {
			showError();
		}

		super.onPostExecute(deleted);
	}

}
