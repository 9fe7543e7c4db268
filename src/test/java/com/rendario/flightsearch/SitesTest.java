/*
 * Tests the airline list behind the Sites and Favourites tabs, both run by TabGroup1Activity. It
 * covers the full list and its name filter, the favourites drawn from ticked rows, and opening an
 * airline's site in the Web screen. Rows are built through the list's adapter, so clicks reach
 * listeners set on each row's own views.
 */
package com.rendario.flightsearch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SitesTest {

	private static ListAdapter list(Sites sites) {
		return ((ListView) sites.findViewById(R.id.listView1)).getAdapter();
	}

	private static View row(Sites sites, int position) {
		return list(sites).getView(position, null, (ListView) sites.findViewById(R.id.listView1));
	}

	@Test
	public void listsAllAirlinesAndFiltersThemByName() {
		Sites sites = Tabs.child(TabGroup1Activity.class, "tag1");
		assertEquals(288, list(sites).getCount());
		EditText search = (EditText) sites.findViewById(R.id.inputSearch);
		// The filter ignores case, so this mixed-case text keeps the two matching names, in list
		// order.
		search.setText("aIR iNDIA");
		assertEquals(2, list(sites).getCount());
		assertEquals("Air India", ((WebRowItem) list(sites).getItem(0)).getname());
		assertEquals("Air India Express", ((WebRowItem) list(sites).getItem(1)).getname());
		search.setText("");
		assertEquals(288, list(sites).getCount());
	}

	@Test
	public void tickedAirlinesAreTheFavourites() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Both tabs come from the same MainActivity, so the favourites tab below is built from
		// this tab host's intent.
		Sites sites = Tabs.child(main, TabGroup1Activity.class, "tag1");
		row(sites, 1).findViewById(R.id.checkBox1).performClick();
		row(sites, 3).findViewById(R.id.checkBox1).performClick();

		ActivityController<TabGroup1Activity> favourites =
				Robolectric.buildActivity(TabGroup1Activity.class, Tabs.intent(main, "tag3")).setup();
		Sites fav = (Sites) favourites.get().getLocalActivityManager().getCurrentActivity();
		assertEquals(View.GONE, fav.findViewById(R.id.inputSearch).getVisibility());
		// A separately built screen lists exactly the rows ticked at positions 1 and 3, so the
		// ticks are stored beyond the Sites screen.
		assertEquals(2, list(fav).getCount());
		assertEquals("Azerbaijan Airlines", ((WebRowItem) list(fav).getItem(0)).getname());
		assertEquals("Bahrain Air", ((WebRowItem) list(fav).getItem(1)).getname());

		row(fav, 0).findViewById(R.id.checkBox1).performClick();
		// A pause and resume reads the list again, after which only the still-ticked airline
		// remains.
		favourites.pause().resume();
		assertEquals(1, list(fav).getCount());
		assertEquals("Bahrain Air", ((WebRowItem) list(fav).getItem(0)).getname());
	}

	@Test
	public void tappingAnAirlineOpensItsSite() {
		Sites sites = Tabs.child(TabGroup1Activity.class, "tag1");
		((EditText) sites.findViewById(R.id.inputSearch)).setText("Jet Airways");
		// performClick on a detached row runs only the row's own listener, so opening the site is
		// wired to the row view.
		row(sites, 0).performClick();
		Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("http://www.jetairways.com/", open.getStringExtra("index"));

		Web web = Robolectric.buildActivity(Web.class, open).setup().get();
		WebView view = (WebView) web.findViewById(R.id.webview);
		assertEquals("http://www.jetairways.com/", shadowOf(view).getLastLoadedUrl());
		// Comparing the exact class rules out a subclass, and a plain WebViewClient keeps followed
		// links inside this WebView.
		assertEquals(android.webkit.WebViewClient.class, shadowOf(view).getWebViewClient().getClass());
	}
}
