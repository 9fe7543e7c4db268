/*
 * Runs the Flights Search tab under Robolectric against the local search server. One test reads a
 * route's results row by row, and the other walks through each way a search is turned away. Each
 * test gets a fresh server, whose address the app reads from the default preferences, a connected
 * wifi network, and the FlightsSearch screen started by its tab group.
 */
package com.rendario.flightsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FlightsSearchTest {
	private HttpServer server;
	private FlightsSearch search;
	private NetworkInfo wifi;

	@Before
	public void start() throws Exception {
		server = Tabs.searchServer();
		wifi = Tabs.connectWifi();
		search = Tabs.child(TabGroup2Activity.class, "tag2");
	}

	@After
	public void stop() {
		// A zero delay closes the server at once instead of waiting for open exchanges to finish.
		server.stop(0);
	}

	private static String dialogTitle() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
	}

	@Test
	public void aRouteShowsItsFlightsWithTimesAndDays() throws Exception {
		// The server compares the query with case ignored, so these oddly cased city names still
		// find the route.
		SearchResults screen = Robolectric.buildActivity(SearchResults.class, Tabs.results(search, "new delhi", "MUMBAI")).setup().get();
		ListView list = (ListView) screen.findViewById(R.id.list);
		assertEquals(2, list.getAdapter().getCount());

		View first = list.getAdapter().getView(0, null, list);
		assertEquals("AI 101", Tabs.text(first, R.id.flight));
		assertEquals("9:05 am", Tabs.text(first, R.id.time_val1));
		assertEquals("11:10 am", Tabs.text(first, R.id.time_val2));
		View second = list.getAdapter().getView(1, null, list);
		assertEquals("6E 202", Tabs.text(second, R.id.flight));
		assertEquals("6:30 pm", Tabs.text(second, R.id.time_val1));
		assertEquals("10:45 pm", Tabs.text(second, R.id.time_val2));
		int[] days = {R.id.day1, R.id.day2, R.id.day3, R.id.day4, R.id.day5, R.id.day6, R.id.day7};
		for (int d = 0; d < 7; d++) {
			// Blue marks a day the flight runs and red a day it does not, and the first flight
			// runs on every day.
			assertEquals(Color.BLUE, ((TextView) first.findViewById(days[d])).getCurrentTextColor());
			// 6E 202 flies Monday, Wednesday and Friday
			assertEquals(d % 2 == 1 ? Color.BLUE : Color.RED, ((TextView) second.findViewById(days[d])).getCurrentTextColor());
		}
	}

	@Test
	public void wrongInputNetworkOrRouteIsReported() throws Exception {
		Tabs.search(search, "", "Mumbai");
		assertEquals("Invalid source", dialogTitle());
		Tabs.search(search, "New Delhi", "");
		assertEquals("Invalid destination", dialogTitle());

		Tabs.search(search, "New Delhi", "Atlantis");
		// The unknown city still goes to the server, whose no-results page comes back on a
		// background task, so the toast is awaited and the progress dialog must be gone
		// afterwards.
		Tabs.await(() -> "Please specify correct city".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(search.progressDialog.isShowing());

		// The mobile network was set up disconnected, so taking wifi down leaves no connection at
		// all.
		shadowOf(wifi).setConnectionStatus(false);
		Tabs.search(search, "New Delhi", "Mumbai");
		assertEquals("Network Error", dialogTitle());

		// Without the extras a search passes, the results screen has no flights to list.
		Robolectric.buildActivity(SearchResults.class).setup();
		assertEquals("No flight found", ShadowToast.getTextOfLatestToast());
	}
}
