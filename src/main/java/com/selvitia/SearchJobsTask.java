/*
 * Runs a criteria-based job search for the first page in the background and reports the outcome on
 * the UI thread. doInBackground keeps the criteria and asks the API for page 1. onPostExecute
 * stores the jobs, the total and the criteria in AppSession, then opens SearchResultsActivity. An
 * empty or failed search shows an error instead.
 */
package com.selvitia;

import android.content.Context;
import android.content.Intent;

class SearchJobsTask extends ApiTask<SearchCriteria, Void, SearchJobsResult> {
	
	SearchCriteria searchCriteria;
	
	SearchJobsTask(Context context) {
		super(context, R.string.dialog_searching_jobs);
	}

	protected SearchJobsResult doInBackground(SearchCriteria... params) {
		SearchJobsResult searchJobsResult = null;
		
		try {
			AppSession.currentPage = 1;
			// The criteria are kept in a field because onPostExecute receives only the result;
			// they reach AppSession only on success.
			searchCriteria = params[0];
			
			API api = AppSession.getApi(context);
			searchJobsResult = api.searchJobs(AppSession.currentPage, params[0]);
			
			// Zero listings are treated as an error, so no empty results screen is opened.
			if (searchJobsResult.jobs.size() == 0)
				throw new SJBException("NOTHING_FOUND");
			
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
    		AppSession.currentSearchCriteria = searchCriteria;
    		
    		Intent intent = new Intent(context, SearchResultsActivity.class);
    		context.startActivity(intent);
    	} else {
    		// Only the internal marker is replaced by a localized message; other errors pass
    		// through as they are.
    		if (error.equals("NOTHING_FOUND"))
    			error = context.getResources().getString(R.string.error_nothing_found);
    		showError();
    	}
        super.onPostExecute(result);
    }
    
}
