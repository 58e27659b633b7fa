/*
 * Resolves the current job's address to coordinates in the background, stores them on the job,
 * then opens the map screen; a job that already has coordinates skips the lookup.
 */
package com.selvitia;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;

class GeocodeTask extends ApiTask<String, Void, Boolean> {

	GeocodeTask(Context context) {
		super(context, R.string.dialog_getting_coordinates);
	}

	@Override
	protected Boolean doInBackground(String ...address) {
		if (AppSession.currentJob.geoLocation == null) {
			LatLng latLng = SJBLocationService.getLocationFromString(address[0]);
			if (latLng == null) {
				error = "MAP_VIEW_ERROR";
				return false;
			}

			AppSession.currentJob.geoLocation = latLng;
		}

		return true;
	}

	@Override
	protected void onPostExecute(Boolean success) {
		if (success) {
			Intent mapViewIntent = new Intent(context, MapViewActivity.class);
			context.startActivity(mapViewIntent);
		} else {
			// The internal error code is replaced by a localized message; any other error text is
			// shown as it is.
			if (error.equals("MAP_VIEW_ERROR")) {
				error = context.getResources().getString(R.string.error_map_view);
			}

			showError();
		}

		super.onPostExecute(success);
	}

}
