/*
 * Profile fields plus per-user lists, with lookups of applied and saved jobs by job id.
 */
package com.selvitia;

import java.util.ArrayList;

public class User {
	
	public String sid;
	public String username;
	public String FirstName;
	public String LastName;
	public String Address;
	public String City;
	public String State;
	public String ZipCode;
	public String Country;
	public String PhoneNumber;
	public String password;
	public String email;
	
	/**
	 * The lists start empty, so both lookups work before any data is loaded.
	 */
	public ArrayList<Resume> resumes = new ArrayList<Resume>();
	public ArrayList<String> applications = new ArrayList<String>();
	public ArrayList<Job> savedJobs = new ArrayList<Job>();
	public ArrayList<JobAlert> jobAlerts = new ArrayList<JobAlert>();
	
	public Boolean hasAlreadyApplied(Job job) {
		// applications holds job ids, and contains compares them with equals.
		return (applications.contains(job.id));
	}
	
	public Boolean hasSavedJob(Job job) {
		// Matches by id rather than by object, so a different Job instance with the same id
		// counts; each saved id must be non-null.
		for (Job savedJob : savedJobs)
			if (savedJob.id.equals(job.id))
				return true;
		return false;
	}

}
