/*
 * Runs the job actions against the test server: apply, recommend, save job, save search as alert,
 * location lookup and map view. Each test checks the toast shown and, where something is stored,
 * signs in again to read it back.
 */
package com.selvitia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.maps.SupportMapFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class JobActionsTest extends JobBoardTest {

	@Test
	public void applyingSendsTheResumeAndCoverLetterOnce() {
		// The first result for team lead is the job whose id is 4, as checked below.
		JobDetailsActivity details = details(search(signIn(), "team lead"), 0);
		action(details, 0);
		ApplyJobActivity apply = next(details, ApplyJobActivity.class);

		// Applying with an empty cover letter must be refused before any call is made.
		apply.apply(null);
		assertEquals(string(R.string.field_error_empty_value_cover_letter), toast());

		type(apply, R.id.coverLetter, "Hire me");
		apply.apply(null);
		idle();
		assertEquals(string(R.string.success_apply), toast());
		assertTrue(apply.isFinishing());

		// A second apply to the same job is refused on the details screen, without opening the
		// form.
		details.goToApplyPage(null);
		assertEquals(string(R.string.error_already_applied), toast());
		signIn();
		assertTrue(AppSession.currentUser.applications.contains("4"));
	}

	@Test
	public void applyingNeedsASignedInUserWithAResume() {
		// A fresh search screen with nobody signed in.
		JobDetailsActivity details = details(search(Robolectric.setupActivity(SearchActivity.class), "java developer"), 0);
		details.goToApplyPage(null);
		assertEquals(string(R.string.error_apply_not_signed_in), toast());

		// A newly registered user has no resumes yet.
		register("user" + System.nanoTime());
		details.goToApplyPage(null);
		assertEquals(string(R.string.error_apply_no_resume), toast());
	}

	@Test
	public void recommendingAJobSendsItToAFriend() {
		JobDetailsActivity details = details(search(Robolectric.setupActivity(SearchActivity.class), "android"), 0);
		action(details, 1);
		RecommendJobActivity recommend = next(details, RecommendJobActivity.class);
		type(recommend, R.id.fromName, "Ann");
		type(recommend, R.id.toName, "Bob");
		type(recommend, R.id.toEmail, "bob@example.com");

		recommend.send(null);
		assertEquals(string(R.string.field_error_empty_value_comment), toast());

		type(recommend, R.id.comment, "Made for you");
		recommend.send(null);
		idle();
		assertEquals(string(R.string.success_recommend), toast());
		assertTrue(recommend.isFinishing());
	}

	@Test
	public void savingAJobNeedsASignedInUserAndHappensOnce() {
		JobDetailsActivity details = details(search(Robolectric.setupActivity(SearchActivity.class), "java developer"), 0);
		action(details, 2);
		assertEquals(string(R.string.error_save_job_not_signed_in), toast());

		signIn();
		action(details, 2);
		assertEquals(string(R.string.success_save_job), toast());
		// Saving the same job twice gives the already-saved toast.
		action(details, 2);
		assertEquals(string(R.string.error_already_saved_job), toast());
	}

	@Test
	public void savingTheSearchAsAnAlertNeedsASignedInUserAndAName() {
		SearchResultsActivity results = search(Robolectric.setupActivity(SearchActivity.class), "java");
		results.goToSaveAlertPage(null);
		assertEquals(string(R.string.error_save_job_alert_not_signed_in), toast());

		signIn();
		results.goToSaveAlertPage(null);
		SaveAlertActivity save = next(results, SaveAlertActivity.class);
		save.saveAlert(null);
		assertEquals(string(R.string.field_error_empty_value_alert_name), toast());

		type(save, R.id.alertName, "Java jobs");
		((Spinner) save.findViewById(R.id.alertFrequency)).setSelection(1);
		save.saveAlert(null);
		idle();
		assertEquals(string(R.string.success_save_job_alert), toast());
		// The new alert is expected last in the reloaded list.
		assertEquals("Java jobs", AppSession.currentUser.jobAlerts.get(AppSession.currentUser.jobAlerts.size() - 1).name);
	}

	@Test
	public void findLocationFillsTheZipCodeFromTheDevicesFix() {
		SearchActivity search = Robolectric.setupActivity(SearchActivity.class);
		search.findLocation(null);
		// With no last known fix, no progress dialog appears.
		assertNull(ShadowDialog.getLatestDialog());

		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(41.88);
		fix.setLongitude(-87.62);
		LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
		// Now GPS has a fix; the geocoding server answers with zip code 60601 for these
		// coordinates.
		search.findLocation(null);
		idle();
		assertEquals("60601", text(search, R.id.zipCode));
	}

	@Test
	public void showOnMapMarksTheJobOrSaysItsAddressIsUnknown() {
		JobDetailsActivity details = details(search(Robolectric.setupActivity(SearchActivity.class), "java developer"), 0);
		action(details, 3);
		MapViewActivity map = next(details, MapViewActivity.class);
		SupportMapFragment fragment = (SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.map);
		// Under Robolectric the map fragment's first child is a text view describing the marker.
		String shown = ((TextView) ((ViewGroup) fragment.getView()).getChildAt(0)).getText().toString();
		assertTrue(shown, shown.startsWith("Java Developer\nNew York, NY, 555-0111\nlat/lng: (40.7506,-73.9972)"));

		// The support job's address cannot be geocoded, so only an error toast shows.
		details = details(search(Robolectric.setupActivity(SearchActivity.class), "support"), 0);
		action(details, 3);
		assertEquals(string(R.string.error_map_view), toast());
	}

}
