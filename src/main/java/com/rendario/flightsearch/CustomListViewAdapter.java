/*
 * Binds a list of RowItem search results to rows of the searchresults_list layout, showing flight,
 * start and reach text plus seven day labels. Seven Character lists run parallel to the items and
 * are read by row position: each day label turns red when its character is "-" and blue otherwise.
 * Rows are recycled through a ViewHolder kept in the view's tag, so view lookups and the custom
 * font happen only when a row is first inflated.
 */
package com.rendario.flightsearch;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * An item's position also indexes each day list, so every day list needs at least as many entries
 * as there are items, or get(position) throws IndexOutOfBoundsException.
 */
public class CustomListViewAdapter extends ArrayAdapter<RowItem> {

	Context context;
	List<RowItem> items;
	
	/**
	 * Read by row position in getView; only the colour of the matching day label depends on them.
	 */
	List<Character> sun;
	List<Character> mon;
	List<Character> tue;
	List<Character> wed;
	List<Character> thu;
	List<Character> fri;
	List<Character> sat;

	/**
	 * The lists are stored by reference, not copied, so later changes to them show on the next
	 * redraw.
	 */
	public CustomListViewAdapter(Context context, int resourceId,
			List<RowItem> items,List<Character>sun,List<Character>mon,List<Character>tue,List<Character>wed,List<Character>thu,
			List<Character>fri,List<Character>sat ) {
		super(context, resourceId, items);
		this.context = context;
		this.items = items;
		
		this.sun = sun;
		this.mon = mon;
		this.tue = tue;
		this.wed = wed;
		this.thu = thu;
		this.fri = fri;
		this.sat = sat;
	}

	/*private view holder class*/
	private class ViewHolder {
		TextView Flight;
		TextView Start;
		TextView Reach;
		
		
		
		TextView sun;
		TextView mon;
		TextView tue;
		TextView wed;
		TextView thu;
		TextView fri;
		TextView sat;
		
		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A null convertView means no recycled row is available, so a fresh one is inflated and
		// its child views are looked up once and cached in a new ViewHolder.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.searchresults_list, null);
			holder = new ViewHolder();
			
			holder.Flight = (TextView) convertView.findViewById(R.id.flight);
			holder.Start = (TextView) convertView.findViewById(R.id.time_val1);
			holder.Reach = (TextView) convertView.findViewById(R.id.time_val2);
			
			holder.sun = (TextView) convertView.findViewById(R.id.day1);
			holder.mon = (TextView) convertView.findViewById(R.id.day2);
			holder.tue = (TextView) convertView.findViewById(R.id.day3);
			holder.wed = (TextView) convertView.findViewById(R.id.day4);
			holder.thu = (TextView) convertView.findViewById(R.id.day5);
			holder.fri = (TextView) convertView.findViewById(R.id.day6);
			holder.sat = (TextView) convertView.findViewById(R.id.day7);
		
			
			
			
			
			 // The font is loaded from assets for each newly inflated row and applied only here,
			 // because recycled rows keep their typeface.
			 Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/MYRIADPRO-REGULAR.OTF");
			
			 holder.Flight.setTypeface(tf);
			 holder.Start.setTypeface(tf);
			 holder.Reach.setTypeface(tf);
			 // This label gets the font too but is not kept in the holder, because nothing rebinds
			 // it later.
			 TextView Days = (TextView) convertView.findViewById(R.id.am_pm1);
			 Days.setTypeface(tf);
		
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();

		// Binding below runs for both new and recycled rows, so every per-item value is reset on
		// each call.
		RowItem rowItem = getItem(position);
		
		
		     holder.Flight.setText(rowItem.getFlight());
			 holder.Start.setText(rowItem.getStart());
			 holder.Reach.setText(rowItem.getReach());
			 
		     //sun
			
			if(sun.get(position).toString().equalsIgnoreCase("-"))
			{
				// Each day's character is compared as a one-character string: "-" gives red and
				// anything else gives blue. Both branches set a colour, so a recycled row never
				// keeps the previous item's colour.
				holder.sun.setTextColor(Color.RED);
			}
			else
			{
				holder.sun.setTextColor(Color.BLUE);
			}
			
			//mon
			
			if(mon.get(position).toString().equalsIgnoreCase("-"))
			{
				holder.mon.setTextColor(Color.RED);
			}
			else
			{
				holder.mon.setTextColor(Color.BLUE);
			}
			
			
            //tue
			
			if(tue.get(position).toString().equalsIgnoreCase("-"))
			{
				holder.tue.setTextColor(Color.RED);
			}
			else
			{
				holder.tue.setTextColor(Color.BLUE);
			}
			
			
            //wed
			
			if(wed.get(position).toString().equalsIgnoreCase("-"))
			{
				holder.wed.setTextColor(Color.RED);
			}
			else
			{
				holder.wed.setTextColor(Color.BLUE);
			}
			
        
			
            //thu
			
			if(thu.get(position).toString().equalsIgnoreCase("-"))
			{
				holder.thu.setTextColor(Color.RED);
			}
			else
			{
				holder.thu.setTextColor(Color.BLUE);
			}
			//fri
			
			if(fri.get(position).toString().equalsIgnoreCase("-"))
			{
				holder.fri.setTextColor(Color.RED);
			}
			else
			{
				holder.fri.setTextColor(Color.BLUE);
			}
			
            //sat
			
			if(sat.get(position).toString().equalsIgnoreCase("-"))
			{
				holder.sat.setTextColor(Color.RED);
			}
			else
			{
				holder.sat.setTextColor(Color.BLUE);
			}
		
		
		
         return convertView;
	}
}
