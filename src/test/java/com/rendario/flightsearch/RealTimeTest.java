/*
 * Tests the Real Time tab, which stores flights as one row per leg and fills each row from the
 * status card the search server returns for a flight's name. Flights arrive from a search result's
 * context menu or from the add dialog. Refresh fetches them again and delete drops them. Each
 * check reads the list back through the adapter's rows, including the progress bar every row
 * carries. The server runs for every test, and waits cover the fetches that run on background
 * threads.
 */
package com.rendario.flightsearch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.flightsearch.customseekbar.VerticalSeekBar;
import com.sun.net.httpserver.HttpServer;

import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RealTimeTest {
	private HttpServer server;

	@Before
	public void start() throws Exception {
		server = Tabs.searchServer();
	}

	@After
	public void stop() {
		server.stop(0);
	}

	private static ListView list(RealTime realTime) {
		return (ListView) realTime.findViewById(R.id.list);
	}

	private static View row(RealTime realTime, int position) {
		// A null convertView makes the adapter build a fresh row on each call, so a row shows the
		// data as it stands at that moment.
		return list(realTime).getAdapter().getView(position, null, list(realTime));
	}

	private static int bar(View row) {
		return ((VerticalSeekBar) row.findViewById(R.id.SeekBar01)).getProgress();
	}

	private static int rows(RealTime realTime) {
		return list(realTime).getAdapter().getCount();
	}

	/** Long-presses a search result, picks Add to Real Time, and returns the RealTime screen that opens. */
	private static RealTime addFromResults(Intent results, int position) throws InterruptedException {
		SearchResults screen = Robolectric.buildActivity(SearchResults.class, results).setup().get();
		// The context item carries a row position, as a long press would, and that position picks
		// which result is added.
		screen.onContextItemSelected(Tabs.contextItem(R.id.add_to_realtime, position));
		Intent open = Tabs.nextStarted();
		assertEquals(RealTime.class.getName(), open.getComponent().getClassName());
		return Robolectric.buildActivity(RealTime.class, open).setup().get();
	}

	private static void addByNumber(RealTime realTime, String number) {
		realTime.onOptionsItemSelected(new RoboMenuItem(R.id.add));
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.textinput)).setText(number);
		dialog.findViewById(R.id.btn_login).performClick();
	}

	@Test
	public void addingSearchResultsStoresEachLeg() throws Exception {
		Tabs.connectWifi();
		Intent results = Tabs.results(Tabs.child(TabGroup2Activity.class, "tag2"), "New Delhi", "Mumbai");

		RealTime realTime = addFromResults(results, 0);
		assertEquals(1, rows(realTime));
		View leg = row(realTime, 0);
		String[] expected = {"AI 101", "On time", "DEL", "BOM", "Departs New Delhi", "9:05 am", "Terminal 3", "Gate 12",
				"Arrives Mumbai", "11:10 am", "Terminal 2", "Gate 4"};
		int[] views = {R.id.flight, R.id.schedule, R.id.textView1, R.id.textView2, R.id.Departure_Destination,
				R.id.Departure_Time, R.id.Departure_Terminal, R.id.Departure_Gate, R.id.Arrival_Destination,
				R.id.Arrival_Time, R.id.Arrival_Terminal, R.id.Arrival_Gate};
		for (int i = 0; i < views.length; i++) {
			assertEquals(expected[i], Tabs.text(leg, views[i]));
		}
		assertEquals(55, bar(leg));

		realTime = addFromResults(results, 1);
		// The first add's row stays, and the second flight has two legs, so 1 + 2 = 3, with its
		// legs at rows 1 and 2.
		assertEquals(3, rows(realTime));
		View second = row(realTime, 2);
		assertEquals("6E 202", Tabs.text(second, R.id.flight));
		assertEquals("Delayed", Tabs.text(second, R.id.schedule));
		assertEquals("JAI", Tabs.text(second, R.id.textView1));
		assertEquals("Departs Jaipur", Tabs.text(second, R.id.Departure_Destination));
		assertEquals("Gate 7", Tabs.text(second, R.id.Arrival_Gate));
		assertEquals(80, bar(second));
		assertEquals(100, bar(row(realTime, 1)));
	}

	@Test
	public void aFlightWithoutStatusIsReported() throws Exception {
		Intent results = new Intent(RuntimeEnvironment.getApplication(), SearchResults.class);
		SearchResults screen = Robolectric.buildActivity(SearchResults.class, results).setup().get();
		// The number arrives already URL-encoded, with %20 for the space, and no flight has that
		// name, so the server's page has no status card.
		screen.addtorealtime("XX%20999");
		Tabs.await(() -> "No Track information for this".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void theRealTimeTabAddsRefreshesAndDeletesFlights() throws Exception {
		RealTime realTime = Tabs.child(TabGroup3Activity.class, "tag4");
		addByNumber(realTime, "sg 303");
		// Rows come from a fetch on a background task, so the count is awaited, and the lower-case
		// number still finds its three-leg flight.
		Tabs.await(() -> rows(realTime) == 3);
		assertEquals("Departs Hyderabad", Tabs.text(row(realTime, 1), R.id.Departure_Destination));
		assertEquals("Terminal 2", Tabs.text(row(realTime, 2), R.id.Arrival_Terminal));
		assertEquals(0, bar(row(realTime, 2)));
		// The empty number's toast is checked without waiting, so it is turned away at once.
		addByNumber(realTime, "");
		assertEquals("Incorrect Flight Number.\n Please Try Again", ShadowToast.getTextOfLatestToast());
		addByNumber(realTime, "AI 101");
		Tabs.await(() -> rows(realTime) == 4);

		DBAdapter db = new DBAdapter(realTime).open();
		db.updateRecord(1, "SG 303", "Stale", "", "", "", "", "", "", "", "", "", "", "", "0");
		db.close();
		realTime.onOptionsItemSelected(new RoboMenuItem(R.id.refresh));
		// The count is already 4 before the refresh, so the wait also needs AI 101 at row 0, which
		// the list before the refresh does not show.
		Tabs.await(() -> rows(realTime) == 4 && "AI 101".equals(Tabs.text(row(realTime, 0), R.id.flight)));
		assertEquals(55, bar(row(realTime, 0)));
		assertEquals("Landed", Tabs.text(row(realTime, 1), R.id.schedule));
		assertEquals("SG 303", Tabs.text(row(realTime, 3), R.id.flight));

		// Deleting the SG 303 leg at position 2 removes all three of that flight's legs, leaving 4
		// - 3 = 1 row.
		realTime.onContextItemSelected(Tabs.contextItem(R.id.delete_from_realtime, 2));
		Tabs.await(() -> rows(realTime) == 1);
		assertEquals("AI 101", Tabs.text(row(realTime, 0), R.id.flight));

		// A refresh that cannot fetch the page keeps the stored flights.
		server.stop(0);
		realTime.onOptionsItemSelected(new RoboMenuItem(R.id.refresh));
		CountDownLatch fetched = new CountDownLatch(1);
		// AsyncTask's serial executor runs tasks one at a time in order, so this countDown fires
		// only after the refresh's background work has ended, and idling the looper then delivers
		// that work's result.
		AsyncTask.SERIAL_EXECUTOR.execute(fetched::countDown);
		Tabs.await(() -> fetched.getCount() == 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, rows(realTime));
	}

	@Test
	public void aRecycledRowWithoutProgressShowsAnEmptyBar() {
		DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication()).open();
		// The two stored rows differ in the last field, which drives the bar: 45 shows as 55 and -
		// shows as 0.
		db.insertRecord("AI 101", "On time", "", "", "", "", "", "", "", "", "", "", "45");
		db.insertRecord("AI 101", "Scheduled", "", "", "", "", "", "", "", "", "", "", "-");
		db.close();
		RealTime realTime = Robolectric.buildActivity(RealTime.class).setup().get();
		View recycled = row(realTime, 0);
		assertEquals(55, bar(recycled));
		// Passing row 0's view as convertView checks that a reused row's bar is reset instead of
		// keeping 55.
		assertEquals(0, bar(list(realTime).getAdapter().getView(1, recycled, list(realTime))));
	}
}
