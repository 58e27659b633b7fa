/*
 * Plain holder of search inputs, passed to SearchJobsTask and stored in AppSession.
 */
package com.selvitia;

public class SearchCriteria {

	public String keywords;
	public String zipCode;
	public String city;
	public String listingType;
	
}
