/*
 * Runs a saved alert's job search for the first page in the background and reports the outcome on
 * the UI thread. doInBackground resets the paging state in AppSession and asks the API for that
 * alert's listings. onPostExecute stores the jobs and total in AppSession and opens
 * SearchResultsActivity flagged as an alert. An empty or failed search shows an error instead.
 */
package com.selvitia;

import android.content.Context;
import android.content.Intent;

class SearchJobsByAlertTask extends ApiTask<String, Void, SearchJobsResult> {
	
	SearchJobsByAlertTask(Context context) {
		super(context, R.string.dialog_loading);
	}

	protected SearchJobsResult doInBackground(String... sid) {
		SearchJobsResult searchJobsResult = null;
		
		try {
			// The page is reset to 1 and the alert sid is stored before the call, so this search
			// always starts from its first page.
			AppSession.currentPage = 1;
			AppSession.currentAlertSid = sid[0];
			
			API api = AppSession.getApi(context);
			searchJobsResult = api.searchJobsByAlert(AppSession.currentPage, sid[0]);
			
			// An empty list is turned into an error, so the results screen never opens with zero
			// rows.
			if (searchJobsResult.jobs.size() == 0)
				throw new SJBException("NO_LISTINGS_FOR_ALERT");
			
		} catch (SJBException e) {
			error = e.getMessage();
			searchJobsResult = null;
		}
		
		return searchJobsResult;
	}
	
    protected void onPostExecute(SearchJobsResult result) {
    	if (result != null) {
    		AppSession.jobs = result.jobs;
    		AppSession.currentJobsNumber = result.listingsNumber;
    		
    		Intent intent = new Intent(context, SearchResultsActivity.class);
    		intent.putExtra("isAlert", true);
    		context.startActivity(intent);
    	} else {
    		// The internal marker is swapped for a localized message; any other error text is
    		// shown unchanged.
    		if (error.equals("NO_LISTINGS_FOR_ALERT")) {
    			error = context.getResources().getString(R.string.error_no_listings_for_alert);
    		}
    		showError();
    	}
        super.onPostExecute(result);
    }
    
}
