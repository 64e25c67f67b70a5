/*
 * Lists chapters in a RecyclerView with download, online and delete actions on each row, and keeps
 * each download's state on the ChapterItem objects themselves. A tap on a row's download button
 * builds an Intent for DownloadService carrying the target path, the source URL, the position and
 * a DownloadReceiver. The receiver writes the reported progress and sizes back into the shared
 * chapters list and calls notifyItemChanged. onBindViewHolder then redraws the row from that
 * item's downloaded, downloading and progress values. Delete and online taps, and each download
 * tap with a valid position, are forwarded to the ChapterActionListener given to the constructor.
 */
package com.Pelnevel.cdapapers.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.Pelnevel.cdapapers.AppConstants;
import com.Pelnevel.cdapapers.AppLauncher;
import com.Pelnevel.cdapapers.DownloadService;
import com.Pelnevel.cdapapers.R;
import com.Pelnevel.cdapapers.model.ChapterItem;

import app.text.StringDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.ChapterViewHolder> {
	/**
	 * Single shared instance through which formatFileSize is reached, as onBindViewHolder does
	 * when formatting sizes.
	 */
	public static final Companion Companion = new Companion();
	/**
	 * The list passed to the constructor, held by reference; the receiver and the click handler
	 * change its items in place, and rows are rebound from them.
	 */
	private final List<ChapterItem> chapters;

	private String baseUrl;
	private final Context context;
	private String folder;
	private final ChapterActionListener listener;
	/**
	 * One zero is appended per chapter each time a ChapterViewHolder is built.
	 */
	private final ArrayList<Long> progressValues;

	/**
	 * Keeps the decoded default set in the constructor and is passed as the payload of progress
	 * notifications.
	 */
	private String savePath;

	/**
	 * Callbacks for row taps and finished downloads; i is the adapter position of the row.
	 */
	public interface ChapterActionListener {
		void onDownloadClick(View view, int i);
		void onOnlineClick(View view, int i);
		void onDeleteClick(View view, int i);
		/**
		 * Called from DownloadReceiver once a download reports progress 100, after the item is
		 * marked downloaded.
		 */
		void onDownloadFinished(int i);
	}

	public static final class Companion {
		private Companion() {
		}

		/**
		 * Scales bytes to a prefixed unit: unit is 1000 when si is true, else 1024, and exp is the
		 * integer part of log(bytes)/log(unit). Example with si true and 1500000 bytes: ln 1500000
		 * ≈ 14.22 and ln 1000 ≈ 6.91, giving 2.06, so exp is 2, the mantissa is 1500000 / 1000^2 =
		 * 1.5, and the prefix letter is taken from index 1 of the decoded letter string.
		 */
		public final String formatFileSize(long bytes, boolean si) {
			int unit;
			if (si) {
				unit = 1000;
			} else {
				unit = 1024;
			}
			// Values below one unit, including zero and negatives, are returned as the plain count
			// plus a decoded suffix, so the logarithm below never receives them.
			if (bytes < unit) {
				return bytes + StringDecoder.decode(127);
			}
			double value = (double) bytes;
			double log = Math.log(value);
			double base = (double) unit;
			int exp = (int) (log / Math.log(base));
			// exp is at least 1 here because bytes >= unit, so exp - 1 is a valid index for the
			// first prefix letter.
			char charAt = (si ? StringDecoder.decode(128) : StringDecoder.decode(129)).charAt(exp - 1);
			StringBuilder sb = new StringBuilder();
			sb.append(String.valueOf(charAt));
			sb.append(StringDecoder.decode(si ? 130 : 131));
			String suffix = sb.toString();
			String pattern = StringDecoder.decode(132);
			Object[] args = new Object[2];
			// The mantissa is bytes / unit^exp, which lies in [1, unit) apart from floating-point
			// rounding.
			args[0] = Double.valueOf(value / Math.pow(base, (double) exp));
			args[1] = suffix;
			String format = String.format(pattern, Arrays.copyOf(args, args.length));
			return format;
		}
	}

	// Receives progress updates from DownloadService for one chapter
	private final class DownloadReceiver extends ResultReceiver {
		public DownloadReceiver(Handler handler, int i) {
			super(handler);
		}

		@Override
		protected void onReceiveResult(int resultCode, Bundle bundle) {
			super.onReceiveResult(resultCode, bundle);
			// Only results carrying DownloadService's result code are handled; their bundle must
			// then hold a position inside the chapters list.
			if (resultCode == DownloadService.DownloadServiceCompanion.getResultCode()) {
				int progress = bundle.getInt(AppConstants.INSTANCE.getProgressKey());
				int position = bundle.getInt(AppConstants.INSTANCE.getPositionKey());
				// Sizes and progress are stored on the item first, so the rebind triggered next
				// shows current values.
				chapters.get(position).setDownloadedBytes(bundle.getInt(AppConstants.INSTANCE.getReceivedSizeKey()));
				chapters.get(position).setTotalBytes(bundle.getInt(AppConstants.INSTANCE.getFullSizeKey()));
				chapters.get(position).setProgress(progress);
				// The payload overload of onBindViewHolder is not overridden, so this still leads
				// to a full rebind of the row.
				ChapterAdapter.this.notifyItemChanged(position, ChapterAdapter.this.getSavePath());
				// At 100 the item moves from downloading to downloaded, so the rebind shows the
				// downloaded layout, and only then is the listener told.
				if (progress == 100) {
					chapters.get(position).setDownloading(false);
					chapters.get(position).setDownloaded(true);
					ChapterAdapter.this.notifyItemChanged(position);
					listener.onDownloadFinished(position);
				} else if (bundle.getString(StringDecoder.decode(124)) != null) {
					AppLauncher.showToast(context, bundle.getString(StringDecoder.decode(125)).toString());
					chapters.get(position).setDownloading(false);
					chapters.get(position).setFailed(true);
					ChapterAdapter.this.notifyItemChanged(position);
				}
			}
		}
	}

	public final class ChapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		private Button downloadButton;
		private ImageView deleteButton;
		private TextView chapterName;
		private TextView chapterNumber;
		private ImageView cancelButton;
		private ProgressBar progressBar;
		private TextView downloadedText;
		private Button onlineButton;
		/**
		 * Views are looked up by id before ButterKnife binding, and every action view
		 * routes clicks to onClick.
		 */
		public ChapterViewHolder(View view) {
			super(view);
			View findViewById = view.findViewById(R.id.chapter_name);
			chapterName = (TextView) findViewById;
			View findViewById2 = view.findViewById(R.id.chapter_number);
			chapterNumber = (TextView) findViewById2;
			View findViewById3 = view.findViewById(R.id.button_text);
			downloadButton = (Button) findViewById3;
			View findViewById4 = view.findViewById(R.id.deletebtn);
			deleteButton = (ImageView) findViewById4;
			View findViewById5 = view.findViewById(R.id.cancelbtn);
			cancelButton = (ImageView) findViewById5;
			View findViewById6 = view.findViewById(R.id.google_now);
			progressBar = (ProgressBar) findViewById6;
			View findViewById7 = view.findViewById(R.id.text_downloaded);
			downloadedText = (TextView) findViewById7;
			View findViewById8 = view.findViewById(R.id.button_text_online);
			onlineButton = (Button) findViewById8;
			ButterKnife.bind(this, view);
			downloadButton.setOnClickListener(this);
			deleteButton.setOnClickListener(this);
			chapterName.setOnClickListener(this);
			chapterNumber.setOnClickListener(this);
			cancelButton.setOnClickListener(this);
			onlineButton.setOnClickListener(this);
			for (int i = 0; i < chapters.size(); i++) {
				progressValues.add(Long.valueOf(0));
			}
			// Replaces the current thread's StrictMode thread policy with one that permits every
			// operation; this runs again for each holder created.
			StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
		}

		public final Button getDownloadButton() {
			return downloadButton;
		}
		public final Button getOnlineButton() {
			return onlineButton;
		}

		public final ImageView getCancelButton() {
			return cancelButton;
		}

		public final TextView getChapterName() {
			return chapterName;
		}

		public final TextView getChapterNumber() {
			return chapterNumber;
		}

		public final ImageView getDeleteButton() {
			return deleteButton;
		}

		public final ProgressBar getProgressBar() {
			return progressBar;
		}

		public final TextView getDownloadedText() {
			return downloadedText;
		}

		@Override
		public void onClick(View view) {
			int i = getAdapterPosition();
			// Clicks are dropped when the position is NO_POSITION.
			if (i != RecyclerView.NO_POSITION) {
				int id = view.getId();
				// For the download button the listener is told first; the service starts only if
				// downloads are allowed, the item is not yet downloaded and the network is
				// available.
				if (id == R.id.button_text) {
					listener.onDownloadClick(view, i);
					if (!AppLauncher.isDownloadAllowed(context)) {
						return;
					}
					if (!chapters.get(i).isDownloaded()) {
						if (!AppLauncher.isDownloadAllowed(context)) {
							return;
						}
						// With no network a decoded message is shown as a toast and the button
						// stays enabled.
						if (!AppLauncher.isNetworkAvailable(context)) {
							AppLauncher.showToast(context, StringDecoder.decode(137));
							return;
						}
						// The tapped button is disabled at once so that a second tap cannot start
						// another service before the rebind below.
						View findViewById = view.findViewById(R.id.button_text);
						findViewById.setEnabled(false);
						Intent intent = new Intent(context, DownloadService.class);
						// The target path joins the storage path, this adapter's folder, the
						// chapter's folder and its file name, with no separators added here.
						intent.putExtra(AppConstants.INSTANCE.getPathKey(), AppConstants.INSTANCE.getStoragePath()+folder+chapters.get(i).getFolder()+chapters.get(i).getFileName());
						// The source URL joins the server URL, baseUrl, a decoded string and the
						// file name.
						intent.putExtra(StringDecoder.decode(139), AppConstants.INSTANCE.getServerUrl() + baseUrl+StringDecoder.decode(140)+chapters.get(i).getFileName());
						// The position travels with the request and is read back by
						// DownloadReceiver to find the item to update.
						intent.putExtra(AppConstants.INSTANCE.getPositionKey(), i);
						// The Handler is created on the thread handling the click, so
						// onReceiveResult runs on that thread's looper.
						intent.putExtra(StringDecoder.decode(141), new DownloadReceiver(new Handler(), i));
						for (int index = 0; index < chapters.size(); index++) {
							chapters.get(index).isDownloading();
						}
						// Marking the item downloading before startService makes the rebind show
						// the progress layout at once, with an indeterminate bar until progress is
						// non-zero.
						chapters.get(i).setDownloading(true);
						ChapterAdapter.this.notifyItemChanged(i);
						context.startService(intent);
					}
				} else {
					// Taps on the name, number and cancel views reach onClick but match no branch,
					// so they do nothing.
					int id2 = view.getId();
					if (id2 == R.id.deletebtn) {
						listener.onDeleteClick(view, i);
					} else if (view.getId() == R.id.button_text_online)
					{
						listener.onOnlineClick(view, i);
					}
				}

			}
		}

	}

	public ChapterAdapter(List<? extends ChapterItem> list, String baseUrl, String folder, Context context, ChapterActionListener chapterActionListener) {
		this.chapters = (List<ChapterItem>) list;
		this.context = context;
		this.listener = chapterActionListener;
		this.progressValues = new ArrayList<>();
		// The decoded defaults for baseUrl and folder are replaced by the arguments just below;
		// savePath keeps its default.
		this.baseUrl = StringDecoder.decode(120);
		this.folder = StringDecoder.decode(121);
		this.savePath = StringDecoder.decode(122);
		this.folder = folder;
		this.baseUrl = baseUrl;
	}

	@Override
	public int getItemCount() {
		return this.chapters.size();
	}

	/**
	 * Draws one of three states from the item: downloaded, downloading, or neither. Every branch
	 * sets the visibility of all six action and status views, because holders are reused across
	 * positions.
	 */
	@Override
	public void onBindViewHolder(ChapterViewHolder chapterViewHolder, int i) {
		TextView chapterNumber = chapterViewHolder.getChapterNumber();
		chapterNumber.setText(this.chapters.get(i).getId());
		// Row name colour alternates: even positions are black and odd positions red500, so
		// position 3 gets red500.
		if (i % 2 == 0) {
			chapterViewHolder.getChapterName().setTextColor(this.context.getResources().getColor(android.R.color.black));
		} else {
			chapterViewHolder.getChapterName().setTextColor(this.context.getResources().getColor(R.color.red500));
		}
		TextView chapterName = chapterViewHolder.getChapterName();
		chapterName.setText(this.chapters.get(i).getName());
		// Downloaded rows show the tinted download button and the delete icon, and hide the
		// progress bar, online button, cancel icon and status text.
		Boolean downloaded = this.chapters.get(i).isDownloaded();
		if (downloaded.booleanValue()) {
			TextView downloadedText = chapterViewHolder.getDownloadedText();
			downloadedText.setText(StringDecoder.decode(69));
			ProgressBar progressBar = chapterViewHolder.getProgressBar();
			progressBar.setVisibility(8);
			Button downloadButton = chapterViewHolder.getDownloadButton();
			downloadButton.setText(StringDecoder.decode(72));
			Button onlineButton = chapterViewHolder.getOnlineButton();
			onlineButton.setVisibility(8);
			Button downloadButton2 = chapterViewHolder.getDownloadButton();
			// mutate() gives this button its own background drawable, so the MULTIPLY tint does
			// not spread to other views sharing that drawable's state.
			downloadButton2.getBackground().mutate().setColorFilter(ContextCompat.getColor(this.context, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
			ImageView deleteButton = chapterViewHolder.getDeleteButton();
			deleteButton.setVisibility(0);
			Button downloadButton3 = chapterViewHolder.getDownloadButton();
			downloadButton3.setEnabled(true);
			ImageView cancelButton = chapterViewHolder.getCancelButton();
			cancelButton.setVisibility(8);
			Button downloadButton4 = chapterViewHolder.getDownloadButton();
			downloadButton4.setVisibility(0);
			TextView downloadedText2 = chapterViewHolder.getDownloadedText();
			downloadedText2.setText(StringDecoder.decode(80));
			TextView downloadedText3 = chapterViewHolder.getDownloadedText();
			downloadedText3.setVisibility(8);
			return;
		}
		// Downloading rows hide every button, show the bar and status text, and also disable the
		// download button.
		if (this.chapters.get(i).isDownloading()) {
			Button onlineButton3 = chapterViewHolder.getOnlineButton();
			onlineButton3.setVisibility(8);
			ProgressBar progressBar2 = chapterViewHolder.getProgressBar();
			progressBar2.setVisibility(0);
			TextView downloadedText4 = chapterViewHolder.getDownloadedText();
			downloadedText4.setVisibility(0);
			// Progress 0 means no report yet, so the bar is indeterminate with a decoded
			// placeholder; otherwise both sizes are formatted in base 1000 and the bar shows the
			// progress value.
			if (this.chapters.get(i).getProgress() != 0) {
				String downloadedSize = Companion.formatFileSize(this.chapters.get(i).getDownloadedBytes(), true);
				String totalSize = Companion.formatFileSize(this.chapters.get(i).getTotalBytes(), true);
				TextView downloadedText5 = chapterViewHolder.getDownloadedText();
				downloadedText5.setText(AppLauncher.formatProgress(this.chapters.get(i).getProgress(), downloadedSize, totalSize));
				chapterViewHolder.getProgressBar().invalidate();
				ProgressBar progressBar3 = chapterViewHolder.getProgressBar();
				progressBar3.setIndeterminate(false);
				ProgressBar progressBar4 = chapterViewHolder.getProgressBar();
				progressBar4.setProgress(this.chapters.get(i).getProgress());
			} else {
				TextView downloadedText6 = chapterViewHolder.getDownloadedText();
				downloadedText6.setText(StringDecoder.decode(89));
				ProgressBar progressBar5 = chapterViewHolder.getProgressBar();
				progressBar5.setIndeterminate(true);
			}
			Button downloadButton5 = chapterViewHolder.getDownloadButton();
			downloadButton5.setVisibility(8);
			ImageView deleteButton2 = chapterViewHolder.getDeleteButton();
			deleteButton2.setVisibility(8);
			Button downloadButton6 = chapterViewHolder.getDownloadButton();
			downloadButton6.setEnabled(false);
			ImageView cancelButton2 = chapterViewHolder.getCancelButton();
			cancelButton2.setVisibility(8);
			return;
		}
		// Rows that are neither downloaded nor downloading get button labels chosen by whether the
		// item has a link, then the idle layout with the online and download buttons visible.
		if (this.chapters.get(i).getLink() == null) {
			Button downloadButton7 = chapterViewHolder.getDownloadButton();
			downloadButton7.setText(StringDecoder.decode(96));
			Button onlineButton4 = chapterViewHolder.getOnlineButton();
			onlineButton4.setText(StringDecoder.decode(98));
		} else {
			Button downloadButton8 = chapterViewHolder.getDownloadButton();
			downloadButton8.setText(StringDecoder.decode(100));
			Button onlineButton5 = chapterViewHolder.getOnlineButton();
			onlineButton5.setText(StringDecoder.decode(102));
		}
		Button onlineButton6 = chapterViewHolder.getOnlineButton();
		onlineButton6.setVisibility(0);
		Button downloadButton9 = chapterViewHolder.getDownloadButton();
		downloadButton9.getBackground().mutate().setColorFilter(ContextCompat.getColor(this.context, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
		ImageView deleteButton3 = chapterViewHolder.getDeleteButton();
		deleteButton3.setVisibility(8);
		Button downloadButton10 = chapterViewHolder.getDownloadButton();
		downloadButton10.setEnabled(true);
		ImageView cancelButton3 = chapterViewHolder.getCancelButton();
		cancelButton3.setVisibility(8);
		TextView downloadedText7 = chapterViewHolder.getDownloadedText();
		downloadedText7.setText(StringDecoder.decode(109));
		ProgressBar progressBar6 = chapterViewHolder.getProgressBar();
		progressBar6.setVisibility(8);
		Button downloadButton11 = chapterViewHolder.getDownloadButton();
		downloadButton11.setVisibility(0);
		TextView downloadedText8 = chapterViewHolder.getDownloadedText();
		downloadedText8.setText(StringDecoder.decode(113));
		TextView downloadedText9 = chapterViewHolder.getDownloadedText();
		downloadedText9.setVisibility(8);
	}

	@Override
	public ChapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		// attachToRoot is false because RecyclerView adds the row to the parent itself.
		View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.chapter_card, viewGroup, false);
		return new ChapterViewHolder(inflate);
	}

	public final String getSavePath() {
		return this.savePath;
	}
}
