/*
 * Turns a latitude and longitude into a location string in the background and writes it into the
 * zip code field of the SearchActivity that started it.
 */
package com.selvitia;

import android.content.Context;
import android.widget.EditText;

class GetCurrentLocationTask extends ApiTask<Double, Void, String> {

	GetCurrentLocationTask(Context context) {
		super(context, R.string.dialog_getting_current_location);
	}

	@Override
	protected String doInBackground(Double ...params) {
		String zipCode = null;

		// A zero in either coordinate counts as no position, so latitude 0.0 skips the lookup and
		// reports an error.
		if (params[0] != 0 && params[1] != 0) {
            zipCode = SJBLocationService.getStringFromLocation(params[0], params[1]);
		} else {
			error = "COULD_NOT_GET_CURRENT_LOCATION";
		}

		return zipCode;
	}

	@Override
	protected void onPostExecute(String zipCode) {
		if (zipCode != null) {
			EditText zipCodeElement = (EditText) ((SearchActivity) context).findViewById(R.id.zipCode);
			zipCodeElement.setText(zipCode);
		} else {
			if (error.equals("COULD_NOT_GET_CURRENT_LOCATION")) {
				error = context.getResources().getString(R.string.error_could_not_get_current_location);
			}

			showError();
		}

		super.onPostExecute(zipCode);
	}

}
