/*
 * Adapts the user's job alerts for a list, one row each with the alert's text in the title view.
 * Each row starts the alert's search when tapped, and its delete button, shown only in edit mode,
 * starts a deletion task for that position.
 */
package com.selvitia;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * One row per saved search, by name: a tap runs it, and in edit mode its delete button deletes it.
 */
public class SavedSearchesAdapter extends ArrayAdapter<JobAlert> {

	/**
	 * The list given to the constructor, kept so the listeners and the delete task can reach
	 * alerts by position.
	 */
	ArrayList<JobAlert> objects;
	/**
	 * Read each time a row is bound, so visible rows only show a change once they are bound again.
	 */
	Boolean editMode = false;

	SavedSearchesAdapter(Context context, ArrayList<JobAlert> alerts) {
		super(context, R.layout.saved_search_item, R.id.title, alerts);
		objects = alerts;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The base adapter inflates or reuses the row and fills R.id.title, so listeners are reset
		// on every bind, including on recycled views.
		View view = super.getView(position, convertView, parent);

		view.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				new SearchJobsByAlertTask(getContext()).execute(objects.get(position).sid);
			}
		});

		View deleteButton = view.findViewById(R.id.deleteButton);
		deleteButton.setVisibility(editMode ? View.VISIBLE : View.GONE);
		deleteButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The delete task receives this adapter and the row position; no confirmation is
				// asked.
				new DeleteSavedSearchTask(getContext(), SavedSearchesAdapter.this).execute(position);
			}
		});

		return view;
	}

}
