/*
 * Lists WebRowItem entries by name, each with a checkbox, and supports a case-insensitive
 * substring filter over the names. Ticking or unticking a box records the choice on the item and
 * writes it to the WebDBAdapter store as "true" or "false". Tapping a row opens the Web activity
 * with the item's link in the "index" extra. filter() rebuilds the displayed list from the full
 * copy taken in the constructor.
 */
package com.rendario.flightsearch;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CustomWebList extends ArrayAdapter<WebRowItem>{

	Context context;
	private List<WebRowItem> shownItems = null;
	private ArrayList<WebRowItem> allItems;
	
	public CustomWebList(Context context, int resourceId,
			List<WebRowItem> items) {
		super(context, resourceId, items);
		this.context = context;
		// shownItems is the same list the adapter displays, so filter() changes what is shown
		// by editing it in place. allItems is a separate copy that keeps the full set for
		// filtering.
		this.shownItems = items;
		this.allItems = new ArrayList<WebRowItem>();
		this.allItems.addAll(items);
	}
	/*private view holder class*/
	private class ViewHolder 
	{
		TextView name;
		CheckBox check;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) 
	{
		ViewHolder holder;
		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.web_list, null);
			holder = new ViewHolder();
			holder.name = (TextView) convertView.findViewById(R.id.textView1);
			holder.check = (CheckBox) convertView.findViewById(R.id.checkBox1);
			
			Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/MYRIADPRO-REGULAR.OTF");
			
			holder.name.setTypeface(tf);
			
			convertView.setTag(holder);

			// One listener is attached per inflated row. It finds its item through the checkbox
			// tag, which getView resets on every bind, so a recycled row always updates the item
			// it currently shows.
			holder.check.setOnClickListener( new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CheckBox cb = (CheckBox) v;
					WebRowItem item = (WebRowItem) cb.getTag();
					// The item's selected flag is set before the database write, so the list keeps
					// the new state even when the write fails.
					item.setSelected(cb.isChecked());
					
					if(cb.isChecked())
					{
					try {
						WebDBAdapter db = new WebDBAdapter(context);
						db.open();
						// Database row ids are taken as the item's position plus one, so item
						// position values must match insertion order from 0. Any failure is
						// swallowed, so the stored state can silently disagree with the checkbox.
						boolean update = db.updateRecord(item.getPosition()+1,
								item.getname(),
								item.getlink(),
								"true");
						Log.i("update",""+update);
						db.close();
						} catch (Exception e) {

					}
					}
					else
					{
						try {
							WebDBAdapter db = new WebDBAdapter(context);
							db.open();
							boolean update = db.updateRecord(item.getPosition()+1,
									item.getname(),
									item.getlink(),
									"false");
							Log.i("update",""+update);
							db.close();
							} catch (Exception e) {

						}
						
					}
				}
			});
		} else
			holder = (ViewHolder) convertView.getTag();

		WebRowItem rowItem = getItem(position);

		holder.name.setText(rowItem.getname());
		// Checked state comes from the item, not the recycled view, so scrolling does not carry a
		// tick over to another row.
		holder.check.setChecked(rowItem.isSelected());
		holder.check.setTag(rowItem);
		
		// A new click listener is set on every bind so that it captures this call's position; the
		// link is read from the displayed list at click time.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(context, Web.class);
				intent.putExtra("index", shownItems.get(position)
						.getlink());
				context.startActivity(intent);
			}
		});

		return convertView;
	}
	
	public void filter(String charText) {
		// Both the query and each name are lowercased in the default locale, and a name is kept if
		// it contains the query anywhere, e.g. "air" matches "Blue Air". An empty query restores
		// every item; a null one throws NullPointerException.
		String str = charText.toLowerCase(Locale.getDefault());
		shownItems.clear();
		if (str.length() == 0) {
			shownItems.addAll(allItems);
		} else {
			for (WebRowItem wp : allItems) {
				if (wp.getname().toLowerCase(Locale.getDefault())
						.contains(str)) {
					shownItems.add(wp);
				}
			}
		}
		// Clearing and refilling the shared list changes the adapter's data directly, so the view
		// has to be told to redraw.
		notifyDataSetChanged();
	}
}
