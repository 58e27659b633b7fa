/*
 * Displays AppSession.currentResume, which must be set before this screen starts. Single-value
 * fields go into text views with localized label prefixes. Then one inflated row for each
 * work-experience entry and each education entry is added to its container layout. Industry and
 * degree level are stored as ids and turned into text through AppSession.listingFieldValues.
 */
package com.selvitia;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ResumeDetailsActivity extends MenuWrapperActivity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resume_details);
		showBackButton();
		
		Resume resume = AppSession.currentResume;
		
		TextView title = (TextView) findViewById(R.id.title);
		title.setText(resume.Title);
		
		TextView category = (TextView) findViewById(R.id.category);
		category.setText(this.getResources().getString(R.string.resume_details_category) + " "
				+ resume.getJobCategories());
		
		TextView desiredSalary = (TextView) findViewById(R.id.desiredSalary);
		// Currency and value are joined with no space between them, e.g. "$" and "50000" give
		// "$50000", followed by a space and the salary type.
		desiredSalary.setText(this.getResources().getString(R.string.resume_details_salary) + " "
				+ resume.DesiredSalary.currency
				+ resume.DesiredSalary.value
				+ " " + resume.DesiredSalaryType);
		
		TextView employmentType = (TextView) findViewById(R.id.employmentType);
		employmentType.setText(this.getResources().getString(R.string.resume_details_employment_type) + " "
				+ resume.getEmploymentType());
		
		TextView occupations = (TextView) findViewById(R.id.occupations);
		// Occupations is parsed as HTML, so markup inside it is shown as styled text instead of
		// literal tags.
		occupations.setText(Html.fromHtml(resume.Occupations));
		
		TextView objective = (TextView) findViewById(R.id.objective);
		objective.setText(resume.Objective);
		
		TextView totalYearsOfExperience = (TextView)findViewById(R.id.totalYearsOfExperience);
		totalYearsOfExperience.setText(resume.TotalYearsExperience);

		// Entries are keyed 1 to n, not from 0, so i runs from 1 up to and including the size and
		// reads every parallel map with the same key. A key that is missing from any map makes get
		// return null for that field.
		for (int i = 1; i <= resume.WorkExperience.CompanyName.size(); i++)
		{
			LayoutInflater inflater = (LayoutInflater) this.getApplicationContext()
					.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
			// Inflated without a parent, which is why the layout params are supplied separately in
			// addView below.
			View workExperience = inflater.inflate(R.layout.resume_details_work_experience, null);
			((TextView) workExperience.findViewById(R.id.dates)).setText(resume.WorkExperience.StartDate.get(i)
					+ " - "
					+ resume.WorkExperience.EndDate.get(i));
			((TextView) workExperience.findViewById(R.id.jobTitle)).setText(resume.WorkExperience.JobTitle.get(i));
			((TextView) workExperience.findViewById(R.id.companyAndIndustry)).setText(resume.WorkExperience.CompanyName.get(i)
					+ " | "
					+ this.getListingFieldValue(resume.WorkExperience.Industry.get(i)));
			((TextView) workExperience.findViewById(R.id.description)).setText(resume.WorkExperience.Description.get(i));
			
			ViewGroup insertPoint = (ViewGroup) findViewById(R.id.workExperience);
			// Inserting at i - 1 puts key 1 at child position 0, key 2 at position 1, and so on,
			// which keeps rows in key order ahead of any children the container already held.
			insertPoint.addView(workExperience, (i - 1), new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}

		// Same 1-based walk for education entries, with the count taken from the InstitutionName
		// map.
		for (int i = 1; i <= resume.Education.InstitutionName.size(); i++)
		{
			LayoutInflater inflater = (LayoutInflater) this.getApplicationContext()
					.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
			View education = inflater.inflate(R.layout.resume_details_education, null);
			((TextView) education.findViewById(R.id.dates)).setText(resume.Education.EntranceDate.get(i)
					+ " - "
					+ resume.Education.GraduationDate.get(i));
			((TextView) education.findViewById(R.id.institutionName)).setText(resume.Education.InstitutionName.get(i));
			((TextView) education.findViewById(R.id.degreeLevelAndMajor)).setText(this.getListingFieldValue(resume.Education.DegreeLevel.get(i))
					+ " | "
					+ resume.Education.Major.get(i));
			
			ViewGroup insertPoint = (ViewGroup) findViewById(R.id.education);
			insertPoint.addView(education, (i - 1), new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}
	}
	
	/**
	 * Turns a listing-field id, such as an industry or degree level, into its display text by
	 * looking it up in AppSession.listingFieldValues.
	 */
	private String getListingFieldValue(Integer valueId)
	{
		return AppSession.listingFieldValues.get(valueId);
	}
}
