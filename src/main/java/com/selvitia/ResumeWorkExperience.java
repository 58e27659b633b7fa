/*
 * Work-experience entries stored as parallel maps keyed by entry number; CompanyName defaults to
 * an empty map and sets the number of rows.
 */
package com.selvitia;

import java.util.Collections;
import java.util.Map;

public class ResumeWorkExperience
{
	public Map<Integer, String> CompanyName = Collections.emptyMap();
	public Map<Integer, String> JobTitle;
	public Map<Integer, String> StartDate;
	public Map<Integer, String> EndDate;
	public Map<Integer, String> Description;
	public Map<Integer, Integer> Industry;
}
