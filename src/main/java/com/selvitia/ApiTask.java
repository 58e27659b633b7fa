package com.selvitia;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

/**
 * Base of the tasks that call the API: shows a progress dialog with the given message while the
 * task runs, and keeps the error text for showError.
 */
abstract class ApiTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

	Context context;
	/**
	 * Set by doInBackground on failure and shown by showError; stays null after success.
	 */
	String error;
	Exception exception;

	private ProgressDialog dialog;

	/**
	 * message is a string resource id, shown from onPreExecute until onPostExecute.
	 */
	ApiTask(Context context, int message) {
		this.context = context;
		dialog = new ProgressDialog(context);
		dialog.setMessage(context.getResources().getString(message));
	}

	@Override
	protected void onPreExecute() {
		dialog.show();
	}

	/**
	 * Subclasses that override this must call it, or the dialog stays open.
	 */
	@Override
	protected void onPostExecute(Result result) {
		dialog.dismiss();
	}

	void showError() {
		Toast.makeText(context, error, Toast.LENGTH_LONG).show();
	}

}
