/*
 * Fetches the next page of results in the background, either for a saved alert or for the current
 * search criteria. It appends the results to the shared job list, refreshes the list's adapter,
 * and then clears the fetching flag on the listener that started it.
 */
package com.selvitia;

import android.content.Context;
import android.widget.AbsListView;

class LoadMoreJobsTask extends ApiTask<Void, Void, SearchJobsResult> {

	private AbsListView listView;

	private Boolean isAlert;

	private LoadMoreJobsListener loadMoreJobsListener;

	LoadMoreJobsTask(Context context, AbsListView _listView, Boolean _isAlert, LoadMoreJobsListener _loadMoreJobsListener) {
		super(context, R.string.dialog_loading_more_jobs);
		listView = _listView;
		isAlert = _isAlert;
		loadMoreJobsListener = _loadMoreJobsListener;
	}

	@Override
	protected SearchJobsResult doInBackground(Void ...params) {
		SearchJobsResult result = null;
		try {
			// The page number is advanced before the request and rolled back if it fails.
			AppSession.currentPage++;
			// The alert query is keyed by the shared alert sid; otherwise the shared search
			// criteria are used.
			if (isAlert) {
				result = AppSession.getApi(context).searchJobsByAlert(AppSession.currentPage, AppSession.currentAlertSid);
			} else {
				result = AppSession.getApi(context).searchJobs(AppSession.currentPage, AppSession.currentSearchCriteria);
			}

		} catch (SJBException ex) {
			// Rolling back keeps the page counter at the last page that loaded, so a failed fetch
			// of page 3 leaves it at 2.
			AppSession.currentPage--;
			error = ex.getMessage();
		}

		return result;
	}

	@Override
	protected void onPostExecute(SearchJobsResult results) {
		if (results != null) {
			AppSession.jobs.addAll(results.jobs);
			SearchResultsAdapter adapter = ((SearchResultsAdapter) listView.getAdapter());
			adapter.notifyDataSetChanged();
		} else {
			showError();
		}
		// The listener's fetching flag is cleared either way, so a later scroll tries again.
		loadMoreJobsListener.fetching = false;

		super.onPostExecute(results);
	}

}
