/*
 * Drives the search screens through Robolectric against the fixture jobs that JobBoardTest
 * provides: each test fills the form, runs a search, then reads the results list, its paging or a
 * job's details. Values such as five jobs for an empty query, three rows per first page and "Java
 * Developer" come from that fixture.
 */
package com.selvitia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SearchJobsTest extends JobBoardTest {

	@Test
	public void searchShowsTheMatchingJobsWithTheirCount() {
		SearchActivity search = Robolectric.setupActivity(SearchActivity.class);
		type(search, R.id.city, "new york");
		type(search, R.id.zipCode, "10001");
		// City and zip code narrow "developer" to exactly one job, hence the singular string
		// below.
		SearchResultsActivity results = search(search, "developer");

		assertEquals("1 " + string(R.string.search_results_job_found), text(results, R.id.resultsCount));
		assertEquals("Java Developer", ((Job) ((ListView) results.findViewById(R.id.listingsList)).getItemAtPosition(0)).Title);
	}

	@Test
	public void aSearchThatFindsNothingSaysSo() {
		SearchActivity search = Robolectric.setupActivity(SearchActivity.class);
		type(search, R.id.keywords, "astronaut");
		// The handler is called directly with a null View, and idle() then lets the search finish
		// before the checks.
		search.search(null);
		idle();

		assertEquals(string(R.string.error_nothing_found), toast());
		// A search with no results keeps the user on the form.
		assertNull(shadowOf(search).getNextStartedActivity());
	}

	@Test
	public void reachingTheEndOfTheListLoadsTheNextPage() {
		SearchResultsActivity results = search(Robolectric.setupActivity(SearchActivity.class), "");
		ListView list = results.findViewById(R.id.listingsList);
		assertEquals("5 " + string(R.string.search_results_jobs_found), text(results, R.id.resultsCount));

		// Five jobs match, but only the first page of three rows is loaded yet.
		assertEquals(3, list.getAdapter().getCount());

		// Selecting the last row, position 2, reaches the end of the list, so the second page adds
		// the remaining two jobs.
		list.setSelection(2);
		idle();
		assertEquals(2, (int) AppSession.currentPage);
		assertEquals(5, list.getAdapter().getCount());
	}

	@Test
	public void aFailedLoadOfTheNextPageIsRetriedOnTheNextScroll() {
		ListView list = search(Robolectric.setupActivity(SearchActivity.class), "").findViewById(R.id.listingsList);
		// The page load from the scroll below fails, leaving three rows.
		failNext("searchJobs");
		list.setSelection(2);
		idle();
		assertEquals(3, list.getAdapter().getCount());

		// Moving away to row 1 and back to row 2 reaches the end again, which must retry the
		// failed page.
		list.setSelection(1);
		list.setSelection(2);
		idle();
		assertEquals(5, list.getAdapter().getCount());
	}

	@Test
	public void jobDetailsShowTheJobAndItsCompany() {
		JobDetailsActivity details = details(search(Robolectric.setupActivity(SearchActivity.class), "java developer"), 0);

		assertEquals("Java Developer", text(details, R.id.title));
		assertEquals(string(R.string.job_details_salary) + " $95000 yearly", text(details, R.id.salary));
		assertEquals("Acme Corp", text(details, R.id.companyName));
		assertEquals("New York, NY (United States)", text(details, R.id.companyLocation));
		assertEquals(View.VISIBLE, details.findViewById(R.id.logo).getVisibility());
	}

	@Test
	public void aConfidentialJobHidesItsCompany() {
		// "QA" finds a confidential job.
		JobDetailsActivity details = details(search(Robolectric.setupActivity(SearchActivity.class), "QA"), 0);

		assertEquals(string(R.string.job_details_confidential), text(details, R.id.companyName));
		assertEquals(View.GONE, details.findViewById(R.id.companyAddress).getVisibility());
		assertEquals(View.GONE, details.findViewById(R.id.logo).getVisibility());
	}

	@Test
	public void aListRowThatShowedAConfidentialJobShowsTheNextCompany() {
		ListView list = search(Robolectric.setupActivity(SearchActivity.class), "").findViewById(R.id.listingsList);
		// Position 2 of the empty-query list is confidential, so its row hides the company name.
		View row = list.getAdapter().getView(2, null, list);
		assertEquals(View.GONE, row.findViewById(R.id.companyName).getVisibility());

		// The same row, reused as convertView for position 0, must show the company name again.
		row = list.getAdapter().getView(0, row, list);
		assertEquals(View.VISIBLE, row.findViewById(R.id.companyName).getVisibility());
	}

}
