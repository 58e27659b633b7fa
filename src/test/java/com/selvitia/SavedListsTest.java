/*
 * Checks the saved jobs and saved searches screens. Each is listed, deleted from in edit mode and
 * then checked by signing in again, so the deletion must have reached the server. A saved search
 * is also run and its paged results loaded.
 */
package com.selvitia;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

public class SavedListsTest extends JobBoardTest {

	@Test
	public void savedJobsAreListedAndDeletedInEditMode() {
		SavedJobsActivity saved = menu(signIn(), 4, SavedJobsActivity.class);
		ListView list = saved.findViewById(R.id.listingsList);
		int count = list.getAdapter().getCount();
		// Outside edit mode the delete button is hidden.
		assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.deleteButton).getVisibility());

		// Toggling edit mode also relabels the edit button to done.
		saved.toggleEditMode(saved.getEditButton());
		assertEquals(string(R.string.button_done), saved.getEditButton().getText().toString());
		// A freshly built row picks up edit mode, so its delete button is visible.
		list.getAdapter().getView(0, null, list).findViewById(R.id.deleteButton).performClick();
		idle();
		assertEquals(string(R.string.success_delete_saved_job), toast());
		assertEquals(count - 1, list.getAdapter().getCount());

		signIn();
		// The server's saved jobs count went down by one.
		assertEquals(count - 1, AppSession.currentUser.savedJobs.size());
	}

	@Test
	public void savedSearchesAreListedRunAndDeletedInEditMode() {
		SavedSearchesActivity saved = menu(signIn(), 5, SavedSearchesActivity.class);
		ListView list = saved.findViewById(R.id.savedSearchesList);
		int count = list.getAdapter().getCount();
		View row = list.getAdapter().getView(0, null, list);
		// The first saved search of the test user is named All jobs.
		assertEquals("All jobs", ((TextView) row.findViewById(R.id.title)).getText().toString());

		row.performClick();
		idle();
		SearchResultsActivity results = next(saved, SearchResultsActivity.class);
		// Results of a saved search hide the save alert button.
		assertEquals(View.GONE, results.findViewById(R.id.saveAlertButton).getVisibility());
		assertEquals("5 " + string(R.string.search_results_jobs_found), text(results, R.id.resultsCount));
		ListView listings = results.findViewById(R.id.listingsList);
		// Scrolling to the end lets the scroll listener fetch more pages; after idle all 5 jobs
		// are expected in the list.
		listings.setSelection(2);
		idle();
		assertEquals(5, listings.getAdapter().getCount());

		saved.toggleEditMode(saved.getEditButton());
		list.getAdapter().getView(0, null, list).findViewById(R.id.deleteButton).performClick();
		idle();
		assertEquals(string(R.string.success_delete_job_alert), toast());
		assertEquals(count - 1, list.getAdapter().getCount());

		signIn();
		// The reloaded alerts list is one shorter, so the server deleted the alert.
		assertEquals(count - 1, AppSession.currentUser.jobAlerts.size());
	}

}
