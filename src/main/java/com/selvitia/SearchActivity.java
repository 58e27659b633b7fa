/*
 * Job search form. search builds a SearchCriteria from the keyword, city and zip fields and passes
 * it to SearchJobsTask. findLocation reads the device position through GPSTracker and passes
 * latitude and longitude to GetCurrentLocationTask.
 */
package com.selvitia;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

public class SearchActivity extends MenuWrapperActivity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);
		setupUI(findViewById(R.id.parent));
	}
	
	public void search(View view)
	{
		EditText keywords = (EditText) findViewById(R.id.keywords);
		EditText city = (EditText) findViewById(R.id.city);
		EditText zipCode = (EditText) findViewById(R.id.zipCode);
		SearchCriteria criteria = new SearchCriteria();
    	// listingType is always "Job"; empty fields are sent as empty strings, not left out.
    	criteria.listingType = "Job";
    	criteria.keywords = keywords.getText().toString();
    	criteria.city = city.getText().toString();
    	criteria.zipCode = zipCode.getText().toString();
		new SearchJobsTask(this).execute(criteria);
	}
	
	public void findLocation(View view)
	{
		GPSTracker gpsTracker = new GPSTracker(this);
		
		// When no location is available, nothing happens and no message is shown.
		if(gpsTracker.canGetLocation())
		{
			double latitude = gpsTracker.getLatitude();
			double longitude = gpsTracker.getLongitude();
			
			new GetCurrentLocationTask(this).execute(latitude, longitude);
		}
	}
}
