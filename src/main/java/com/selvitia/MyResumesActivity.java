/*
 * Lists the current user's resumes and opens the detail screen for the one tapped. The chosen
 * resume is handed over through AppSession.currentResume rather than the Intent, and
 * ResumeDetailsActivity reads it in its onCreate.
 */
package com.selvitia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class MyResumesActivity extends MenuWrapperActivity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_resumes);
		
		MyResumesAdapter adapter = new MyResumesAdapter(this, AppSession.currentUser.resumes);
		
		final ListView listview = (ListView) findViewById(R.id.resumesList);
		listview.setAdapter(adapter);
		listview.setItemsCanFocus(true);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, final View view,
				int position, long id)
			{
				// Must be set before startActivity so that the details screen finds this resume
				// when it is created.
				AppSession.currentResume = (Resume) listview.getItemAtPosition(position);
				
				Intent intent = new Intent(listview.getContext(), ResumeDetailsActivity.class);
				listview.getContext().startActivity(intent);
			}
		});
	}
}
