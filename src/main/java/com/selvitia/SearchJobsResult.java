/*
 * Gson-mapped search response: the JSON "listings" fills jobs, and listingsNumber holds the total
 * count.
 */
package com.selvitia;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SearchJobsResult {
	
	@SerializedName("listings")
	public ArrayList<Job> jobs;
	public Integer listingsNumber;
	
}
