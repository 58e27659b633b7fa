/*
 * Shows the search results already stored in AppSession by the search tasks. It prints a count
 * header, binds the jobs to a list through SearchResultsAdapter, and adds a scroll listener for
 * more pages. When opened for an alert, the save-alert button is hidden. Saving an alert requires
 * a signed-in user.
 */
package com.selvitia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

public class SearchResultsActivity extends MenuWrapperActivity {

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);  
		setContentView(R.layout.search_results);
		showBackButton();
		
		// The extra defaults to false, so a plain search keeps the save-alert button visible.
		Boolean isAlert = getIntent().getBooleanExtra("isAlert", false);
		
		if (isAlert) {
			Button saveAlertButton = (Button) findViewById(R.id.saveAlertButton);
			saveAlertButton.setVisibility(View.GONE);
		}
		
		TextView resultsCount = (TextView) findViewById(R.id.resultsCount);
		
		String foundText;
		// The singular text is used only when the count is exactly 1, so 0 and 2 both use the
		// plural string.
		if (AppSession.currentJobsNumber == 1)
			foundText = getResources().getString(R.string.search_results_job_found);
		else
			foundText = getResources().getString(R.string.search_results_jobs_found);
			
		resultsCount.setText(AppSession.currentJobsNumber.toString() + " " + foundText);
	
		// The adapter is built non-deletable, so row delete buttons stay hidden on this screen.
		SearchResultsAdapter searchResultsAdapter = new SearchResultsAdapter(SearchResultsActivity.this, AppSession.jobs, false);
		
		ListView listview = (ListView) findViewById(R.id.listingsList);
		listview.setAdapter(searchResultsAdapter);
		listview.setItemsCanFocus(true);		
		// The scroll listener is given isAlert, so paging follows the same kind of search that
		// filled the list.
		listview.setOnScrollListener(new LoadMoreJobsListener(isAlert));
	}
	
	/**
	 * Without a signed-in user, only a short toast appears and no page opens.
	 */
	public void goToSaveAlertPage(View v) {
		if (AppSession.currentUser == null) {
			Toast.makeText(this, R.string.error_save_job_alert_not_signed_in, Toast.LENGTH_SHORT).show();
		} else {
			Intent intent = new Intent(this, SaveAlertActivity.class);
			startActivity(intent);
		}
	}

}
