/*
 * Opens the Support screen as a child activity within this tab group when created.
 */
package com.rendario.flightsearch;

import android.content.Intent;
import android.os.Bundle;

public class TabGroup4Activity extends TabGroupActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
		super.onCreate(savedInstanceState);
		// The label is passed exactly as written.
		startChildActivity("Suppot", new Intent(this,Support.class));
	}
}
