/*
 * Turns a list of Job objects into ListView rows. Each row gets a rounded background chosen by its
 * position and shows the title, posted text, location, and company name and logo. Clicking a row
 * stores its job in AppSession and opens JobDetailsActivity. When the adapter is deletable and
 * editMode is true, each row shows a delete button that starts DeleteSavedJobTask with the row's
 * position and this adapter.
 */
package com.selvitia;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.loopj.android.image.SmartImageView;

import java.util.ArrayList;

public class SearchResultsAdapter extends BaseAdapter {
	
	Context context;
	/**
	 * Holds the caller's list by reference, so changes to that list show up after a data-set
	 * change.
	 */
	ArrayList<Job> objects;
	LayoutInflater layoutInflater;
	Boolean deletable;
	/**
	 * Starts false; delete buttons appear only when both this and deletable are true.
	 */
	Boolean editMode;
	
	SearchResultsAdapter(Context context, ArrayList<Job> jobs, Boolean deletable) {
		this.context = context;
		objects = jobs;
		layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.deletable = deletable;
		editMode = false;
	}
	
	// Number of rows in the list
	public int getCount() {
		return objects.size();
	}
	
	public Object getItem(int position) {
		return objects.get(position);
	}
	
	public long getItemId(int position) {
		// The id is the position, so ids shift when earlier items are removed.
		return position;
	}
	
	/**
	 * Gives the delete listener a handle on this adapter to pass to DeleteSavedJobTask.
	 */
	final SearchResultsAdapter adapter = this;
	
	public View getView(final int position, View convertView, ViewGroup parent) {
	    View view = convertView;
	    // Recycled views are reused, so each branch below sets visibility and listeners again,
	    // clearing state left by an earlier row.
	    if (view == null) {
	        view = layoutInflater.inflate(R.layout.search_result_item, parent, false);
	    }

	    // For example, with 3 rows positions 0, 1 and 2 get first, middle and last; a single row
	    // gets the single style.
	    if (getCount() == 1)
	    	view.setBackgroundResource(R.drawable.rounded_listview_single);
	    else if (position == 0)
	    	view.setBackgroundResource(R.drawable.rounded_listview_first);
	    else if (position == getCount() - 1)
	    	view.setBackgroundResource(R.drawable.rounded_listview_last);
	    else
	    	view.setBackgroundResource(R.drawable.rounded_listview_middle);
	    
	    // The listener is set again on every bind, so a recycled row opens the job at its current
	    // position.
	    view.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				AppSession.currentJob = (Job) getItem(position);
				
				Intent intent = new Intent(context, JobDetailsActivity.class);
				SearchResultsAdapter.this.context.startActivity(intent);				
			}
		});
	    
	    Job job = getJob(position);
	    
	    ((TextView) view.findViewById(R.id.title)).setText(job.Title);
	    ((TextView) view.findViewById(R.id.posted)).setText(context.getResources().getString(R.string.search_results_posted) + " " + job.getPosted());
	    ((TextView) view.findViewById(R.id.location)).setText(job.getLocation());
	    
	    SmartImageView logo = (SmartImageView) view.findViewById(R.id.logo);
	    
	    // Confidential jobs hide the company name and logo; the else branch makes them visible
	    // again for recycled rows.
	    if (job.isConfidential()) {
	    	view.findViewById(R.id.companyName).setVisibility(View.GONE);
	    	logo.setVisibility(View.GONE);
	    } else {
	    	((TextView) view.findViewById(R.id.companyName)).setText(job.user.CompanyName);
	    	view.findViewById(R.id.companyName).setVisibility(View.VISIBLE);
	    	// For non-confidential jobs, job.user and its Logo must be non-null because both are
	    	// dereferenced here.
	    	if (job.user.Logo.thumb_file_url != null) {
	    		logo.setImageUrl(job.user.Logo.thumb_file_url);
	    		logo.setVisibility(View.VISIBLE);
	    	} else
	    		logo.setVisibility(View.GONE);
	    }
	    
	    ImageButton deleteButton = (ImageButton) view.findViewById(R.id.deleteButton);
	    
	    if (deletable && editMode) {
	    	deleteButton.setVisibility(View.VISIBLE);
	    	// The position is stored as the tag and read back as an Integer when clicked.
	    	deleteButton.setTag(position);
	    	deleteButton.setOnClickListener(new View.OnClickListener() {				
	    		public void onClick(View v) {
	    			new DeleteSavedJobTask(context, adapter).execute((Integer) v.getTag());
	    		}
	    	});
	    } else if (deletable && !editMode) {
	    	deleteButton.setVisibility(View.GONE);
	    } else
	    	deleteButton.setVisibility(View.GONE);
	    
	    return view;
	  }
	
	private Job getJob(int position) {
		return ((Job) getItem(position));
	}
	
}
