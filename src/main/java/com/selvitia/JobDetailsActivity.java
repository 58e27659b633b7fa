/*
 * Fills the job details screen from the shared selected job and guards the follow-up actions.
 * Applying needs a signed-in user who has not already applied to this job and who has at least one
 * resume. Saving needs a signed-in user who has not already saved the job. The other handlers open
 * the recommend screen or a dialog for choosing an action.
 */
package com.selvitia;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.image.SmartImageView;

public class JobDetailsActivity extends MenuWrapperActivity {
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.job_details);
	
		showBackButton();
		
		// The screen reads the shared selected job, so that job must be set before this activity
		// starts.
		final Job job = AppSession.currentJob;
		
		((TextView) findViewById(R.id.title)).setText(job.Title);
		((TextView) findViewById(R.id.location)).setText(job.getLocation());
		((TextView) findViewById(R.id.posted)).setText(getResources().getString(R.string.job_details_posted) + " " + job.getPosted());
		((TextView) findViewById(R.id.category)).setText(getResources().getString(R.string.job_details_category) + " " + job.JobCategory);
		((TextView) findViewById(R.id.salary)).setText(getResources().getString(R.string.job_details_salary) + " " + job.Salary.currency + job.Salary.value + " " + job.SalaryType);
		((TextView) findViewById(R.id.employmentType)).setText(getResources().getString(R.string.job_details_employment_type) + " " + job.getEmploymentType());
		((TextView) findViewById(R.id.jobDescription)).setText(Html.fromHtml(job.JobDescription));
		((TextView) findViewById(R.id.jobRequirements)).setText(Html.fromHtml(job.JobRequirements));
        ((TextView) findViewById(R.id.occupations)).setText(Html.fromHtml(job.Occupations));

		final SmartImageView companyLogo = (SmartImageView) findViewById(R.id.logo);

		// For a confidential job, where confidential equals "1", the company name is replaced by a
		// fixed label and all contact views and the logo are hidden.
		if (job.isConfidential()) {
			((TextView) findViewById(R.id.companyName)).setText(getResources().getString(R.string.job_details_confidential));
			findViewById(R.id.companyAddress).setVisibility(View.GONE);
			findViewById(R.id.companyLocation).setVisibility(View.GONE);
			findViewById(R.id.companyPhoneNumber).setVisibility(View.GONE);
			findViewById(R.id.companyWebSite).setVisibility(View.GONE);
			companyLogo.setVisibility(View.GONE);
		} else {
            ((TextView) findViewById(R.id.companyName)).setText(job.user.CompanyName);
            ((TextView) findViewById(R.id.companyAddress)).setText(job.user.Address);
            ((TextView) findViewById(R.id.companyLocation)).setText(job.user.getLocation() + " (" + job.user.Country + ")");
			((TextView) findViewById(R.id.companyPhoneNumber)).setText(job.user.PhoneNumber);
			((TextView) findViewById(R.id.companyWebSite)).setText(getResources().getString(R.string.job_details_web) + " " + job.user.WebSite);

            // The logo is loaded from the thumbnail URL only when that URL exists; otherwise the
            // view is hidden.
            if (job.user.Logo.thumb_file_url != null) {
				companyLogo.setImageUrl(job.user.Logo.thumb_file_url);
				companyLogo.setVisibility(View.VISIBLE);
			} else {
				companyLogo.setVisibility(View.GONE);
			}
		}

	}

	public void goToApplyPage(View view) {
		// The checks run in order, so a user who is not signed in is stopped before the later
		// checks would dereference a null user. The resume check ensures that ApplyJobActivity
		// gets a non-empty spinner.
		if (AppSession.currentUser == null) {
			Toast.makeText(this, R.string.error_apply_not_signed_in, Toast.LENGTH_SHORT).show();
		} else if (AppSession.currentUser.hasAlreadyApplied(AppSession.currentJob)) {
			Toast.makeText(this, R.string.error_already_applied, Toast.LENGTH_SHORT).show();
		} else if (AppSession.currentUser.resumes.size() == 0) {
			Toast.makeText(this, R.string.error_apply_no_resume, Toast.LENGTH_SHORT).show();
		} else {
			 Intent applyJobIntent = new Intent(this, ApplyJobActivity.class);
			 startActivity(applyJobIntent);
		}
	}

	public void goToRecommendJobPage(View view) {
		Intent recommendJobIntent = new Intent(this, RecommendJobActivity.class);
		startActivity(recommendJobIntent);
	}
	
	public void showChooseActionDialog(View view) {
		ChooseActionDialogFragment dialog = new ChooseActionDialogFragment();
		// The tag identifies this dialog within the support fragment manager.
		dialog.show(this.getSupportFragmentManager(), "jobDetailsActions");
	}
	
	public void saveJob(View view) {
		// Saving also needs a signed-in user, and a job already in the user's saved list is
		// refused before any SaveJobTask starts.
		if (AppSession.currentUser == null) {
			Toast.makeText(this, R.string.error_save_job_not_signed_in, Toast.LENGTH_SHORT).show();
		} else if (AppSession.currentUser.hasSavedJob(AppSession.currentJob)) {
			Toast.makeText(this, R.string.error_already_saved_job, Toast.LENGTH_SHORT).show();
		} else {
			SaveJobTask saveJobTask = new SaveJobTask(this);
			saveJobTask.execute();
		}
	}

}
