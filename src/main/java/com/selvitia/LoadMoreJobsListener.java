package com.selvitia;

import android.widget.AbsListView;

/**
 * Loads the next page of results when the list is scrolled to its end and the server has more.
 */
class LoadMoreJobsListener implements AbsListView.OnScrollListener {

	/**
	 * Set before the task starts, so further scroll events cannot start a second load. The task
	 * receives this listener.
	 */
	Boolean fetching = false;

	private Boolean isAlert;

	LoadMoreJobsListener(Boolean isAlert) {
		this.isAlert = isAlert;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// End reached when the visible rows end at the last row: first 5 + visible 5 >= total 10.
		if (firstVisibleItem + visibleItemCount >= totalItemCount
				&& AppSession.jobs.size() < AppSession.currentJobsNumber && !fetching) {
			fetching = true;
			new LoadMoreJobsTask(view.getContext(), view, isAlert, this).execute();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

}
