/*
 * Binds a list of MainItem rows into main_card views, showing each title and, when the image value
 * is non-zero, an image loaded with Picasso. Each holder is bound by ButterKnife and makes the
 * whole row clickable. A tap hands the listener the row view, the adapter position, the holder's
 * image view and its ids list.
 */
package com.Pelnevel.cdapapers.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.Pelnevel.cdapapers.R;
import com.Pelnevel.cdapapers.model.MainItem;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class Main_Adapter extends RecyclerView.Adapter<Main_Adapter.ViewHolder> {
	private List<MainItem> items;
	private OnItemClickListener listener;

	/**
	 * Receives the tapped row view, its adapter position, its image view and the holder's ids
	 * list.
	 */
	public interface OnItemClickListener {
		 void onItemClick (View view, int i, ImageView imageView, ArrayList < Integer > arrayList) ;
	}

	public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		ImageView mainimage;
		TextView main_text;
		ArrayList<Integer> ids = new ArrayList <>() ;

		/**
		 * ButterKnife fills mainimage and main_text through Main_Adapter$ViewHolder_ViewBinding
		 * before the row's click listener is set.
		 */
		public ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
			view.setOnClickListener(this);
		}

		@Override
		public void onClick(View view) {
			Main_Adapter.this.listener.onItemClick(view, getAdapterPosition(), this.mainimage, this.ids);
		}
	}

	public Main_Adapter(List<MainItem> list, Context context, OnItemClickListener onItemClickListener) {
		this.items = list;
		this.listener = onItemClickListener;
	}

	@Override
	public int getItemCount() {
		return this.items.size();
	}

	@Override
	public void onBindViewHolder(ViewHolder viewHolder, int i) {
		viewHolder.main_text.setText(this.items.get(i).getTitle());
		// An image value of 0 means no image, so no load is made and a recycled mainimage is
		// cleared of the previous row's image.
		if (this.items.get(i).getImage() != 0) {
			// Picasso treats the int as a resource id; fit() waits for the view's measured size,
			// and centerCrop() fills that size, cropping any overflow.
			RequestCreator creator = Picasso.get().load(this.items.get(i).getImage());
			creator.fit();
			creator.centerCrop();
			creator.into(viewHolder.mainimage);
		} else {
			Picasso.get().cancelRequest(viewHolder.mainimage);
			viewHolder.mainimage.setImageDrawable(null);
		}
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.main_card, viewGroup, false));
	}
}
