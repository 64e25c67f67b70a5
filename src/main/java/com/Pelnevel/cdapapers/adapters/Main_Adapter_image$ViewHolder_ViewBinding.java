package com.Pelnevel.cdapapers.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Pelnevel.cdapapers.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class Main_Adapter_image$ViewHolder_ViewBinding implements Unbinder {
	public Main_Adapter_image$ViewHolder_ViewBinding(Main_Adapter_image$ViewHolder viewHolder, View view) {
		// The view with id main_image is requested as a CircleImageView, so it must be one in the
		// layout.
		viewHolder.mainimage = Utils.b(view, R.id.main_image, "field 'mainimage'",
		                               CircleImageView.class);
		viewHolder.main_text = Utils.b(view, R.id.main_text, "field 'main_text'", TextView.class);
	}
}
