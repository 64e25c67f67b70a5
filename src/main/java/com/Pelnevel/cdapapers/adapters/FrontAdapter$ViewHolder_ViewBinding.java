package com.Pelnevel.cdapapers.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Pelnevel.cdapapers.R;

public class FrontAdapter$ViewHolder_ViewBinding implements Unbinder {
	public FrontAdapter$ViewHolder_ViewBinding(FrontAdapter$ViewHolder holder, View view) {
		// title is looked up under R.id.main_text, not an id named after the field; both views
		// come from the item view passed in.
		holder.title = Utils.b(view, R.id.main_text, "field 'title'",
		                       TextView.class);
		holder.main_number = Utils.b(view, R.id.main_number, "field 'main_number'",
		                             TextView.class);
	}
}
