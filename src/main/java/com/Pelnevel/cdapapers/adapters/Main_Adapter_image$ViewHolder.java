/*
 * Abstract view holder declaring a main_text field and a circular mainimage, both assigned and
 * cleared by Main_Adapter_image$ViewHolder_ViewBinding.
 */
package com.Pelnevel.cdapapers.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class Main_Adapter_image$ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
	TextView main_text;
	CircleImageView mainimage;

	protected Main_Adapter_image$ViewHolder() {
		super(null);
	}
}
