/*
 * Shared helpers that drive the real activities under Robolectric against the test server. Every
 * test starts signed out with no session cookie and the normal proxy selector, and AsyncTask work
 * runs in two steps: its background part runs at once when started, and its result is delivered on
 * the next idle. Helpers chain together, e.g. search(signIn(), "java") signs in, searches and
 * opens the results screen.
 */
package com.selvitia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives the app's screens against the server stand-in (stubs/server.js, started by the build).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobBoardTest {

	/**
	 * The JVM's default selector, saved so each test can put it back after failNext.
	 */
	static final ProxySelector NETWORK = ProxySelector.getDefault();

	@Before
	public void startSignedOut() {
		// A task's doInBackground runs when it is started; its onPostExecute when idle() is called.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// AppSession fields are static and outlive a test, so they are cleared before each one.
		AppSession.currentUser = null;
		AppSession.PHPSESSID = null;
		ProxySelector.setDefault(NETWORK);
	}

	/**
	 * Makes the next call of the given action fail as a network error would: it goes through a
	 * proxy that refuses connections.
	 */
	static void failNext(String action) {
		ProxySelector.setDefault(new ProxySelector() {
			boolean failed;

			public List<Proxy> select(URI uri) {
				// Only the first request whose URL path equals "/" + action is sent to the dead
				// proxy; later ones go direct again.
				if (failed || !uri.getPath().equals("/" + action)) return List.of(Proxy.NO_PROXY);
				failed = true;
				// Nothing listens on local port 1, so the connection is refused and call throws
				// SJBException.
				return List.of(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("localhost", 1)));
			}

			public void connectFailed(URI uri, SocketAddress address, IOException ex) {
			}
		});
	}

	static void idle() {
		// Runs queued main-looper work, which includes pending onPostExecute calls and dialog
		// display.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static String string(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/**
	 * Opens the screen that the activity started last, which must be of the given type.
	 */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Fails the test when the last started screen is of another class.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// The screen is built from the very intent, so its extras arrive as in the app.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static <T extends Activity> T menu(Activity from, int item, Class<T> type) {
		// The item id is the index into the menu's screens list, e.g. 4 for saved jobs.
		shadowOf(from).clickMenuItem(item);
		return next(from, type);
	}

	static LoginActivity login(String username, String password) {
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		type(login, R.id.username, username);
		type(login, R.id.password, password);
		login.signIn(null);
		idle();
		return login;
	}

	static SearchActivity signIn() {
		return next(login("john", "secret"), SearchActivity.class);
	}

	static LoginActivity register(String username) {
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		type(login, R.id.username, username);
		type(login, R.id.email, username + "@example.com");
		type(login, R.id.password, "secret");
		login.register(null);
		idle();
		return login;
	}

	static SearchResultsActivity search(SearchActivity search, String keywords) {
		type(search, R.id.keywords, keywords);
		search.search(null);
		idle();
		return next(search, SearchResultsActivity.class);
	}

	static JobDetailsActivity details(SearchResultsActivity results, int position) {
		ListView list = results.findViewById(R.id.listingsList);
		// Builds the row view and clicks it, since the row's own click listener opens the details.
		list.getAdapter().getView(position, null, list).performClick();
		return next(results, JobDetailsActivity.class);
	}

	/**
	 * Picks an item of the job's actions dialog.
	 */
	static void action(JobDetailsActivity details, int item) {
		details.showChooseActionDialog(null);
		// The first idle shows the dialog and the second lets tasks started by the clicked item
		// finish.
		idle();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		idle();
	}

}
