/*
 * Builds the job actions menu for the job details screen and maps the picked row to a call on that
 * activity. The last row geocodes the current job's address in the background.
 */
package com.selvitia;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * The actions on the current job: apply, recommend, save, show on map.
 */
public class ChooseActionDialogFragment extends DialogFragment {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The cast means this dialog can only be shown from a JobDetailsActivity.
		final JobDetailsActivity activity = (JobDetailsActivity) getActivity();

		return new AlertDialog.Builder(activity).setItems(R.array.job_actions, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Rows are matched by their position in the job_actions array, so reordering that
				// array changes which action runs.
				if (which == 0) {
					activity.goToApplyPage(null);
				} else if (which == 1) {
					activity.goToRecommendJobPage(null);
				} else if (which == 2) {
					activity.saveJob(null);
				} else {
					Job job = AppSession.currentJob;
					new GeocodeTask(activity).execute(job.Address + ", " + job.getLocation() + " " + job.ZipCode);
				}
			}
		}).create();
	}

}
