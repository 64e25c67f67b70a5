/*
 * Binds a Main_Adapter_image$ViewHolder by filling mainimage as a CircleImageView and main_text
 * from a row's main_image and main_text views, and clears both on unbind.
 */
package com.Pelnevel.cdapapers.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Pelnevel.cdapapers.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class Main_Adapter_image$ViewHolder_ViewBinding implements Unbinder {
	private Main_Adapter_image$ViewHolder target;

	public Main_Adapter_image$ViewHolder_ViewBinding(Main_Adapter_image$ViewHolder viewHolder, View view) {
		this.target = viewHolder;
		// The main_image view must be a CircleImageView here, or the lookup fails with the quoted
		// field name in its error.
		viewHolder.mainimage = Utils.findRequiredViewAsType(view, R.id.main_image, "field 'mainimage'",
		                               CircleImageView.class);
		viewHolder.main_text = Utils.findRequiredViewAsType(view, R.id.main_text, "field 'main_text'", TextView.class);
	}

	@Override
	public void unbind() {
		Main_Adapter_image$ViewHolder target = this.target;
		this.target = null;
		target.mainimage = null;
		target.main_text = null;
	}
}
