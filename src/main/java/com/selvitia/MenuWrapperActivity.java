package com.selvitia;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

/**
 * Base of every screen: the navigation menu, the up button and the shared form helpers.
 */
public class MenuWrapperActivity extends FragmentActivity {

	/**
	 * The menu's screens, by item id; the first two are there before sign-in too.
	 */
	private static final Class<?>[] SCREENS = { SearchActivity.class, LoginActivity.class, MyProfileActivity.class,
			MyResumesActivity.class, SavedJobsActivity.class, SavedSearchesActivity.class };

	/**
	 * Titles are matched to SCREENS by index, so both arrays must change together.
	 */
	private static final int[] TITLES = { R.string.menu_search, R.string.menu_sign_in, R.string.menu_my_profile,
			R.string.menu_my_resumes, R.string.menu_saved_jobs, R.string.menu_saved_searches };

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// The menu is rebuilt each time it opens, so signing in or out changes the items without
		// recreating the screen.
		menu.clear();
		// Signed out: only Search and Sign in.
		int screens = (AppSession.currentUser == null) ? 2 : SCREENS.length;
		for (int i = 0; i < screens; i++) {
			// The item id is the index into SCREENS, and onOptionsItemSelected depends on it.
			menu.add(Menu.NONE, i, i, TITLES[i]);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// home is the up button enabled by showBackButton; it closes this screen instead of
		// opening another one.
		if (item.getItemId() == android.R.id.home) {
			finish();
		} else {
			startActivity(new Intent(this, SCREENS[item.getItemId()]));
		}
		return true;
	}

	void showBackButton() {
		// Needs a theme with an action bar.
		getActionBar().setDisplayHomeAsUpEnabled(true);
	}

	Button getEditButton() {
		return (Button) findViewById(R.id.editButton);
	}

	/**
	 * Hides the soft keyboard when the user touches any view of the tree but an EditText.
	 */
	void setupUI(View view) {
		if (!(view instanceof EditText)) {
			view.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
					// false lets the touch still reach the view's own handling.
					return false;
				}
			});
		}

		// Recurses through the whole tree, so call it after setContentView.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				setupUI(((ViewGroup) view).getChildAt(i));
			}
		}
	}

}
