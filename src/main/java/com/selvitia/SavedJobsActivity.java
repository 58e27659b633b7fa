/*
 * Lists the user's saved jobs with an Edit/Done button that switches the adapter's editMode. The
 * button label is the only record of the mode: toggleEditMode compares it with the Edit string to
 * decide which way to switch, and onResume uses it to leave edit mode each time the screen
 * returns.
 */
package com.selvitia;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

public class SavedJobsActivity extends MenuWrapperActivity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.saved_jobs);
		
		// Edit jobs button
		getEditButton().setVisibility(View.VISIBLE);
		getEditButton().setText(R.string.button_edit);
		
		SearchResultsAdapter searchResultsAdapter =
				new SearchResultsAdapter(this, AppSession.currentUser.savedJobs, true);
		
		ListView listview = (ListView) findViewById(R.id.listingsList);
		listview.setAdapter(searchResultsAdapter);
		listview.setItemsCanFocus(true);
	}
	
	@Override
	protected void onResume()
	{
	    super.onResume();
	    
	    // Leave edit mode when returning to the list
    	if (this.getEditButton().getText().toString().equals(this.getResources().getString(R.string.button_done)))
    	{
    		this.toggleEditMode(this.getEditButton());
    	}
	}
	
	/**
	 * Flips the mode and calls notifyDataSetChanged, so every row is redrawn with the new editMode
	 * value.
	 */
	public void toggleEditMode(View view)
	{
		Button button = (Button) view;
		
		ListView listview = (ListView) findViewById(R.id.listingsList);
		SearchResultsAdapter searchResultsAdapter = (SearchResultsAdapter) listview.getAdapter();
		
		// Any label other than Edit, such as Done, falls into the else branch and turns edit mode
		// off.
		if (button.getText().equals(getResources().getString(R.string.button_edit)))
		{
			button.setText(R.string.button_done);
			searchResultsAdapter.editMode = true;
		}
		else
		{
			button.setText(R.string.button_edit);
			searchResultsAdapter.editMode = false;
		}
		searchResultsAdapter.notifyDataSetChanged();
	}
}
