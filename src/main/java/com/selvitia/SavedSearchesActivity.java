/*
 * Lists the user's saved job alerts with an Edit/Done button that switches the adapter's editMode.
 * The button label stores the mode: toggleEditMode reads it to pick the direction, and onResume
 * uses it to leave edit mode when the screen comes back.
 */
package com.selvitia;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

public class SavedSearchesActivity extends MenuWrapperActivity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.saved_searches);
		
		// Edit saved searches button
		getEditButton().setVisibility(View.VISIBLE);
		getEditButton().setText(R.string.button_edit);
		
		SavedSearchesAdapter adapter = new SavedSearchesAdapter(this, AppSession.currentUser.jobAlerts);

		ListView listview = (ListView) findViewById(R.id.savedSearchesList);
		listview.setAdapter(adapter);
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
	 * Flips the mode and calls notifyDataSetChanged, so the rows are redrawn with the new editMode
	 * value.
	 */
	public void toggleEditMode(View view)
	{
		Button button = (Button) view;
		
		ListView listview = (ListView) findViewById(R.id.savedSearchesList);
		SavedSearchesAdapter adapter = (SavedSearchesAdapter) listview.getAdapter();
		
		// Any label other than Edit, such as Done, turns edit mode off.
		if (button.getText().equals(getResources().getString(R.string.button_edit)))
		{
			button.setText(R.string.button_done);
			adapter.editMode = true;
		}
		else
		{
			button.setText(R.string.button_edit);
			adapter.editMode = false;
		}
		adapter.notifyDataSetChanged();
	}
}
