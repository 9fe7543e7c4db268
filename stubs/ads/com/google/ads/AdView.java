/*
 * Stand-in for the ad library's banner view: the ad service is not part of this build. It is a
 * plain view that the layout inflates, and loading an ad shows nothing.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Does nothing, unlike the real view, which fetches and shows an ad.
	 */
	public void loadAd(AdRequest request) {
	}
}
