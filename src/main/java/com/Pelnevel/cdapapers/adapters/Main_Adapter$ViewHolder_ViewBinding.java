/*
 * Binds a Main_Adapter.ViewHolder by filling mainimage and main_text from the main_image and
 * main_text views of a row, and nulls both fields on unbind.
 */
package com.Pelnevel.cdapapers.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Pelnevel.cdapapers.R;

public class Main_Adapter$ViewHolder_ViewBinding implements Unbinder {
	private Main_Adapter.ViewHolder target;

	public Main_Adapter$ViewHolder_ViewBinding(Main_Adapter.ViewHolder viewHolder, View view) {
		this.target = viewHolder;
		// Each lookup fails if the id is absent or the view has another type, with the quoted
		// field name in the error.
		viewHolder.mainimage = Utils.findRequiredViewAsType(view, R.id.main_image, "field 'mainimage'", ImageView.class);
		viewHolder.main_text = Utils.findRequiredViewAsType(view, R.id.main_text, "field 'main_text'", TextView.class);
	}

	@Override
	public void unbind() {
		Main_Adapter.ViewHolder target = this.target;
		this.target = null;
		target.mainimage = null;
		target.main_text = null;
	}
}
