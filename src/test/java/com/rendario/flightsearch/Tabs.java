package com.rendario.flightsearch;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import searchstub.SearchServer;

/** Does the tab host's part in tests: starts a tab's group and gives its child the parents a device gives it. */
final class Tabs {

	static Intent intent(MainActivity main, String tag) {
		TabHost tabs = (TabHost) main.findViewById(R.id.tabhost);
		return shadowOf(shadowOf(tabs).getSpecByTag(tag)).getContentAsIntent();
	}

	@SuppressWarnings("unchecked")
	static <T extends Activity> T child(MainActivity main, Class<? extends TabGroupActivity> group, String tag) {
		TabGroupActivity started = Robolectric.buildActivity(group, intent(main, tag)).setup().get();
		// Sets the parents a tab host would give: the group under main, then the child under the
		// group.
		shadowOf(started).setParent(main);
		Activity child = started.getLocalActivityManager().getCurrentActivity();
		shadowOf(child).setParent(started);
		return (T) child;
	}

	static <T extends Activity> T child(Class<? extends TabGroupActivity> group, String tag) {
		// A fresh MainActivity only supplies the tab's intent.
		return child(Robolectric.buildActivity(MainActivity.class).setup().get(), group, tag);
	}

	/** Runs the main looper until done holds, for AsyncTasks whose work runs on real threads. */
	static void await(BooleanSupplier done) throws InterruptedException {
		// Up to 200 rounds 50 ms apart, about ten seconds, before the assertion below fails.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			// Idling runs what the background work has posted to the main thread.
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	/** A device's network as the app reads it: a connected WIFI network, and a MOBILE one that is not. */
	static NetworkInfo connectWifi() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = network(ConnectivityManager.TYPE_WIFI, "WIFI", true);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, "MOBILE", false));
		return wifi;
	}

	private static NetworkInfo network(int type, String name, boolean connected) {
		// Both networks are available and differ only in being connected; newInstance takes no
		// type name, so it is set by reflection.
		NetworkInfo info = ShadowNetworkInfo.newInstance(null, type, 0, true, connected);
		ReflectionHelpers.setField(info, "mTypeName", name);
		return info;
	}

	static void search(FlightsSearch search, String from, String to) {
		((EditText) search.findViewById(R.id.editText1)).setText(from);
		((EditText) search.findViewById(R.id.editText2)).setText(to);
		search.findViewById(R.id.imageButton1).performClick();
	}

	/** Searches a route that the stand-in knows and returns the Intent that FlightsSearch starts SearchResults with. */
	static Intent results(FlightsSearch search, String from, String to) throws InterruptedException {
		search(search, from, to);
		return nextStarted();
	}

	/** Waits for the screen that the app starts next, and returns its Intent. */
	static Intent nextStarted() throws InterruptedException {
		// Peeking leaves the intent in place for the call below to take.
		await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** A context menu's item as a long press on a list's row gives it. */
	static MenuItem contextItem(int id, int position) {
		return new RoboMenuItem(id) {
			@Override
			public ContextMenu.ContextMenuInfo getMenuInfo() {
				// Only the position is read; there is no target view, and the id is 0.
				return new AdapterView.AdapterContextMenuInfo(null, position, 0);
			}
		};
	}

	/** Starts the search server's stand-in on a free loopback port and points the app at it. */
	static HttpServer searchServer() throws Exception {
		// Port 0 lets the system choose a free port, so runs don't clash.
		HttpServer server = SearchServer.start(0, "stubs/search/flights.txt");
		// commit writes synchronously, so the URL is in place before any search; queries are
		// appended after q=.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("search_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/search?q=").commit();
		return server;
	}
}
