/*
 * Models a job listing with its salary, address, employment types, description and posting user,
 * and formats parts of it for display.
 */
package com.selvitia;

import com.google.android.gms.maps.model.LatLng;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

public class Job {
    public String id;
	public String activation_date;
	public String Title;
    public String JobCategory;

	public Salary Salary = new Salary();

    public String SalaryType;
	
	public String Address;
	public String City;
	public String State;
	public String Country;
	public String ZipCode;
	
	public Map<String, String> EmploymentType;
	
	public String JobDescription;

	public String JobRequirements;

    public String Occupations;

    public JobUser user = new JobUser();

	public String confidential;
	
	public LatLng geoLocation;

    public String getPosted() {
        // Keeps the date and drops the time, putting it in month.day.year order; on a
        // ParseException the stack trace is printed and an empty string is returned.
        SimpleDateFormat sourceFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat destinationFormat = new SimpleDateFormat("MM.dd.yyyy");
        String dateReturn = "";

        try {
            Date date = sourceFormat.parse(this.activation_date);
            dateReturn = destinationFormat.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return dateReturn;

    }

	public String getEmploymentType() {
		String employmentType = "";
		
		Iterator it = this.EmploymentType.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry pair = (Map.Entry) it.next();
			employmentType += pair.getValue() + ", ";
		}

		// Every value is followed by ", ", and the last two characters are then cut off, so values
		// Full time and Part time give "Full time, Part time"; an empty map gives an empty string.
		return (employmentType.length() > 0) ? employmentType.substring(0, employmentType.length() - 2) : "";
	}

    public String getLocation() {
        String location = "";
        // City must not be null here, but State may be. The comma is added only when both are
        // present, so City "Austin" and State "TX" give "Austin, TX".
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

	public boolean isConfidential() {
		return "1".equals(this.confidential);
	}
}
