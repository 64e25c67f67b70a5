/*
 * Abstract view holder declaring the title and main_number text fields, which
 * FrontAdapter$ViewHolder_ViewBinding assigns and clears.
 */
package com.Pelnevel.cdapapers.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class FrontAdapter$ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
	TextView title;
	TextView main_number;

	protected FrontAdapter$ViewHolder() {
		super(null);
	}
}
