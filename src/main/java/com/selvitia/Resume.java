/*
 * Holds one resume's fields, plus helpers that join the category and job-type maps into display
 * text. The salary, work-experience and education objects start as empty instances rather than
 * null.
 */
package com.selvitia;

import java.util.Map;

public class Resume
{
	public String id;
	public String Title;
	public Map<String, String> JobCategory;
	public Map<String, String> JobType;
	public String DesiredSalaryType;
	public Salary DesiredSalary = new Salary();
	public String Occupations;
	public String Objective;
	public String TotalYearsExperience;
	public ResumeWorkExperience WorkExperience = new ResumeWorkExperience();
	public ResumeEducation Education = new ResumeEducation();
	
	/**
	 * Joins the map values with ", " in the map's iteration order, then removes the trailing
	 * separator; e.g. values IT and Sales give "IT, Sales", and an empty map gives "".
	 */
	public String getJobCategories()
	{
		String categories = "";
		for (Map.Entry<String, String> category : JobCategory.entrySet())
		{
			categories += category.getValue() + ", ";
		}
		if (categories.length() > 0)
		{
			categories = categories.substring(0, categories.length() - 2);
		}
		return categories;
	}
	
	/**
	 * Same joining as getJobCategories, applied to the JobType values.
	 */
	public String getEmploymentType()
	{
		String types = "";
		for (Map.Entry<String, String> type : JobType.entrySet())
		{
			types += type.getValue() + ", ";
		}
		if (types.length() > 0)
		{
			types = types.substring(0, types.length() - 2);
		}
		return types;
	}
	
	/**
	 * Returns Title, so any view that displays a Resume through toString shows its title.
	 */
	@Override
	public String toString()
	{
		return Title;
	}
}
