package com.selvitia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A row a saved search: a tap runs it, and in edit mode its delete button deletes it.
 */
public class SavedSearchesAdapter extends BaseAdapter {

	Context context;
	ArrayList<JobAlert> objects;
	Boolean editMode = false;

	SavedSearchesAdapter(Context context, ArrayList<JobAlert> alerts) {
		this.context = context;
		objects = alerts;
	}

	public int getCount() {
		return objects.size();
	}

	public Object getItem(int position) {
		return objects.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.saved_search_item, parent, false);
		}

		((TextView) view.findViewById(R.id.title)).setText(objects.get(position).name);
		view.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				new SearchJobsByAlertTask(context).execute(objects.get(position).sid);
			}
		});

		View deleteButton = view.findViewById(R.id.deleteButton);
		deleteButton.setVisibility(editMode ? View.VISIBLE : View.GONE);
		deleteButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				new DeleteSavedSearchTask(context, SavedSearchesAdapter.this).execute(position);
			}
		});

		return view;
	}

}
