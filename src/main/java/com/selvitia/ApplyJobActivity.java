/*
 * Shows the apply form for the selected job, with a spinner of the signed-in user's resumes and a
 * cover letter box. It checks that both are filled, then hands them to a background task that
 * submits the application.
 */
package com.selvitia;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

public class ApplyJobActivity  extends MenuWrapperActivity{
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apply_job);
        
        setupUI(findViewById(R.id.parent));
		
		showBackButton();
		
		Spinner resume = (Spinner) findViewById(R.id.resume);

		// The spinner is backed directly by the user's resume list, so a spinner position is also
		// an index into that list; it relies on a signed-in user with at least one resume.
		ArrayAdapter<Resume> resumeArrayAdapter = new ArrayAdapter<Resume>(this, android.R.layout.simple_spinner_item, AppSession.currentUser.resumes);
		resumeArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		resume.setAdapter(resumeArrayAdapter);	
		resume.setPrompt(getResources().getString(R.string.hint_resume));
	}
	
	public void apply(View view) {
		Spinner resumeEl = (Spinner) findViewById(R.id.resume);
		// Reads the id of the resume at the selected position; an empty id is rejected below
		// before any task starts.
		String resume = AppSession.currentUser.resumes.get(resumeEl.getSelectedItemPosition()).id;
		String coverLetter = ((EditText) findViewById(R.id.coverLetter)).getText().toString();

		if (resume.length() == 0) {
			Toast.makeText(this, R.string.field_error_empty_value_resume, Toast.LENGTH_SHORT).show();
		} else if (coverLetter.length() == 0) {
			Toast.makeText(this, R.string.field_error_empty_value_cover_letter, Toast.LENGTH_SHORT).show();
		} else {
			ApplyJobTask applyJobTask = new ApplyJobTask(this);
			// The task reads the resume id as its first parameter and the cover letter as its
			// second, so this order must match.
			applyJobTask.execute(resume, coverLetter);
		}
	}

}
