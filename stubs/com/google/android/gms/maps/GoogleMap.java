// Stand-in for Google Maps' GoogleMap, the map renderer (Play services are not served here):
// it draws no map, but shows each marker and the camera's target and zoom as text.
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

public final class GoogleMap {

	private final TextView view;
	private final ArrayList<Marker> markers = new ArrayList<Marker>();
	private CameraUpdate camera;

	GoogleMap(TextView view) {
		this.view = view;
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(options);
		markers.add(marker);
		show();
		return marker;
	}

	public void moveCamera(CameraUpdate update) {
		camera = update;
		show();
	}

	private void show() {
		StringBuilder text = new StringBuilder();
		for (Marker marker : markers) {
			text.append(marker).append("\n\n");
		}
		if (camera != null) {
			text.append("camera: ").append(camera.target).append(", zoom ").append(camera.zoom);
		}
		view.setText(text);
	}

}
