/*
 * Signs in, registers and edits the profile against the test server, checking what AppSession
 * holds afterwards. Expected values such as two resumes and the profile fields come from that
 * server's fixed data.
 */
package com.selvitia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

public class AccountJobsTest extends JobBoardTest {

	@Test
	public void signInLoadsTheUsersData() {
		signIn();

		assertEquals("john", AppSession.currentUser.username);
		assertEquals(2, AppSession.currentUser.resumes.size());
		assertEquals("United States", AppSession.locations.countries.get(0).caption);
		// Listing field values are keyed by integer id; id 10 is expected to read Software.
		assertEquals("Software", AppSession.listingFieldValues.get(10));
	}

	@Test
	public void aWrongPasswordIsRefused() {
		login("john", "wrong");

		assertEquals(string(R.string.error_invalid_username_or_password), toast());
		assertNull(AppSession.currentUser);
	}

	@Test
	public void aSignInWhoseDataFailsToLoadIsRefused() {
		// The sign-in fails because a later data load fails; the user is not kept and no screen is
		// opened.
		failNext("getUserApplications");
		LoginActivity login = login("john", "secret");

		assertNull(shadowOf(login).getNextStartedActivity());
		assertNull(AppSession.currentUser);
	}

	@Test
	public void registeringSignsInAndOpensTheSearch() {
		// nanoTime gives a fresh username each run, so the server never sees it as taken.
		String username = "user" + System.nanoTime();
		next(register(username), SearchActivity.class);

		assertEquals(username, AppSession.currentUser.username);
	}

	@Test
	public void aTakenUsernameIsRefused() {
		register("john");

		assertEquals("The username john is already taken", toast());
		assertNull(AppSession.currentUser);
	}

	@Test
	public void myProfileShowsTheUserAndUpdatesIt() {
		// Menu item 2 opens the profile; items 2 and up exist only once signed in.
		MyProfileActivity profile = menu(signIn(), 2, MyProfileActivity.class);
		assertEquals("john", text(profile, R.id.username));

		type(profile, R.id.phoneNumber, "555-0199");
		profile.updateProfile(null);
		idle();
		assertEquals(string(R.string.success_update_profile), toast());

		// Signing in again reloads the user from the server, so the new phone number must have
		// been stored there.
		signIn();
		assertEquals("555-0199", AppSession.currentUser.PhoneNumber);
	}

	@Test
	public void myResumesShowEachResumesWorkExperienceAndEducation() {
		MyResumesActivity resumes = menu(signIn(), 3, MyResumesActivity.class);
		ListView list = resumes.findViewById(R.id.resumesList);
		assertEquals(2, list.getAdapter().getCount());

		// Row 0 opens the first resume's details.
		list.performItemClick(null, 0, 0);
		ResumeDetailsActivity details = next(resumes, ResumeDetailsActivity.class);
		ViewGroup workExperience = details.findViewById(R.id.workExperience);
		ViewGroup education = details.findViewById(R.id.education);
		assertEquals(2, workExperience.getChildCount());
		assertEquals("Initech | Software", ((TextView) workExperience.getChildAt(0).findViewById(R.id.companyAndIndustry)).getText().toString());
		assertEquals("Bachelor | Computer Science", ((TextView) education.getChildAt(0).findViewById(R.id.degreeLevelAndMajor)).getText().toString());

		// The second resume's WorkExperience and Education come as "".
		list.performItemClick(null, 1, 1);
		details = next(resumes, ResumeDetailsActivity.class);
		// Empty strings from the server must give no rows.
		assertEquals(0, ((ViewGroup) details.findViewById(R.id.workExperience)).getChildCount());
		assertEquals(0, ((ViewGroup) details.findViewById(R.id.education)).getChildCount());
	}

}
