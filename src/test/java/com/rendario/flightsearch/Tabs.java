package com.rendario.flightsearch;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TabHost;

import com.sun.net.httpserver.HttpServer;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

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
		shadowOf(started).setParent(main);
		Activity child = started.getLocalActivityManager().getCurrentActivity();
		shadowOf(child).setParent(started);
		return (T) child;
	}

	static <T extends Activity> T child(Class<? extends TabGroupActivity> group, String tag) {
		return child(Robolectric.buildActivity(MainActivity.class).setup().get(), group, tag);
	}

	/** Runs the main looper until done holds, for AsyncTasks whose work runs on real threads. */
	static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	/** Starts the search server's stand-in on a free loopback port and points the app at it. */
	static HttpServer searchServer() throws Exception {
		HttpServer server = SearchServer.start(0, "stubs/search/flights.txt");
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("search_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/search?q=").commit();
		return server;
	}
}
