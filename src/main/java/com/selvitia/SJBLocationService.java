/*
 * Calls the geocoding service over plain GET requests and reads a single JSON object from each
 * answer. An answer with an error member and any IOException both give null.
 */
package com.selvitia;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Geocoding through the geocoding service: an address to coordinates, and coordinates to a zip
 * code; an error answer or a failed connection gives null.
 */
class SJBLocationService {

	static final String GEOCODE_URL = "http://localhost:8080/geocode";

	static LatLng getLocationFromString(String address) {
		try {
			// The address is URL-encoded as UTF-8, so "New York, NY" goes out as New+York%2C+NY.
			JsonObject answer = get("?address=" + URLEncoder.encode(address, "UTF-8"));
			// A successful answer must carry numeric lat and lng members.
			return (answer == null) ? null : new LatLng(answer.get("lat").getAsDouble(), answer.get("lng").getAsDouble());
		} catch (IOException ex) {
			return null;
		}
	}

	static String getStringFromLocation(double latitude, double longitude) {
		try {
			// Coordinates use Java's default double text, e.g. 41.88 and -87.62 give
			// ?latlng=41.88,-87.62.
			JsonObject answer = get("?latlng=" + latitude + "," + longitude);
			return (answer == null) ? null : answer.get("zipCode").getAsString();
		} catch (IOException ex) {
			return null;
		}
	}

	private static JsonObject get(String query) throws IOException {
		try (InputStreamReader in = new InputStreamReader(new URL(GEOCODE_URL + query).openStream(), "UTF-8")) {
			JsonObject answer = JsonParser.parseReader(in).getAsJsonObject();
			// The error member's content is ignored; its presence alone maps the answer to null.
			return answer.has("error") ? null : answer;
		}
	}

}
