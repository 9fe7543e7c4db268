package com.rendario.flightsearch;

import android.app.ActivityGroup;
import android.content.Intent;
import android.view.Window;

/**
 * Base of the tab groups: starts a child activity through the local activity manager and shows
 * the child's window as this group's own content, so the child's parent is this group.
 */
public class TabGroupActivity extends ActivityGroup {

	public void startChildActivity(String id, Intent intent) {
		Window window = getLocalActivityManager().startActivity(id, intent);
		// With no window returned, the current content stays.
		if (window != null) {
			// The child's decor view becomes this group's whole content.
			setContentView(window.getDecorView());
		}
	}
}
