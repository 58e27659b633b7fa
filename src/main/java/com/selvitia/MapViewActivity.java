/*
 * Shows the current job on a map with a marker at its stored coordinates. The marker is titled
 * with the job title, its snippet gives the location and phone number, and the camera is centred
 * on it.
 */
package com.selvitia;

import android.os.Bundle;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.MarkerOptions;

public class MapViewActivity  extends MenuWrapperActivity {

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_view);

		showBackButton();

		SupportMapFragment mapFragment = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map));
		// getMap can return null, and in that case the activity only shows a toast.
		GoogleMap map = mapFragment.getMap();

        if (map == null) {
            Toast.makeText(this, "Please first install Google Play Services to use map view", Toast.LENGTH_SHORT).show();
        } else {
            map.addMarker(new MarkerOptions()
                    .position(AppSession.currentJob.geoLocation)
                    .title(AppSession.currentJob.Title)
                    .snippet(AppSession.currentJob.getLocation() + ", " + AppSession.currentJob.user.PhoneNumber));
            // The coordinates were stored on the job by GeocodeTask before it started this
            // activity; the camera moves there at zoom level 12.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(AppSession.currentJob.geoLocation, 12));
        }
	}
}
