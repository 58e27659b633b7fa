// Stand-in for Google Maps' Marker (Play services are not served here): a marker on the map, shown as text.
package com.google.android.gms.maps.model;

public final class Marker {

	private final MarkerOptions options;

	public Marker(MarkerOptions options) {
		this.options = options;
	}

	@Override
	public String toString() {
		return options.title + "\n" + options.snippet + "\n" + options.position;
	}

}
