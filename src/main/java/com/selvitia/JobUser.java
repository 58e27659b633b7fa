/*
 * Holds the contact details of the user who posted a job, including a logo, and joins city and
 * state into one location string.
 */
package com.selvitia;

public class JobUser {
	
	public String CompanyName;
	
	public String ContactName;
	
	public String PhoneNumber;

	public String email;

	public String City;

	public String State;

    public String Country;

	public String ZipCode;

	public String Address;

	public String WebSite;

	public Logo Logo = new Logo();

    public String getLocation() {
        String location = "";
        // City must not be null; a comma goes between city and state only when both are non-empty.
        if (!this.City.isEmpty()) {
            location += this.City;
            if (this.State != null && !this.State.isEmpty()) {
                location += ", ";
            }
        }

        if (this.State != null && !this.State.isEmpty()) {
            location += this.State;
        }

        return location;
    }
}
