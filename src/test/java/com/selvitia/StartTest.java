/*
 * Launches the search screen directly under Robolectric, checks that its form is present, then
 * checks that the signed-out options menu has two items and that the second one starts
 * LoginActivity.
 */
package com.selvitia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherShowsTheSearchFormAndItsMenuOpensSignIn() {
		SearchActivity search = Robolectric.setupActivity(SearchActivity.class);
		assertNotNull(search.findViewById(R.id.keywords));

		// Signed out, the menu holds Search and Sign in only.
		RoboMenu menu = new RoboMenu();
		search.onPrepareOptionsMenu(menu);
		assertEquals(2, menu.size());

		// Index 1 is the sign-in item, and the activity it starts is matched by its component's
		// class name.
		shadowOf(search).clickMenuItem(1);
		assertEquals(LoginActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
	}

}
