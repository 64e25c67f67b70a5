/*
 * Binds a FrontAdapter$ViewHolder by filling title and main_number from the main_text and
 * main_number views in a row, and clears both again on unbind.
 */
package com.Pelnevel.cdapapers.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Pelnevel.cdapapers.R;

public class FrontAdapter$ViewHolder_ViewBinding implements Unbinder {
	private FrontAdapter$ViewHolder target;

	public FrontAdapter$ViewHolder_ViewBinding(FrontAdapter$ViewHolder holder, View view) {
		this.target = holder;
		// findRequiredViewAsType fails if the id is absent or the view has another type; the
		// quoted field name goes into that error.
		holder.title = Utils.findRequiredViewAsType(view, R.id.main_text, "field 'title'",
		                       TextView.class);
		holder.main_number = Utils.findRequiredViewAsType(view, R.id.main_number, "field 'main_number'",
		                             TextView.class);
	}

	@Override
	public void unbind() {
		// The target is cleared before its fields, so the binding no longer holds the holder or
		// its views.
		FrontAdapter$ViewHolder target = this.target;
		this.target = null;
		target.title = null;
		target.main_number = null;
	}
}
