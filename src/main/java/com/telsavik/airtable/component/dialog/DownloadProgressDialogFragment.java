/*
 * Shows a modal dialog with a file name and a progress bar for one download, both read from the
 * fragment's arguments. Its owner pushes progress through setProgress after the dialog is created.
 * Both the Cancel button and an ordinary dialog cancel lead to removing the download from the
 * system DownloadManager and telling AttachmentDownloadManager about it.
 */
package com.telsavik.airtable.component.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telsavik.airtable.R;
import com.telsavik.airtable.lib.AttachmentDownloadManager;

public class DownloadProgressDialogFragment extends DialogFragment {

	/**
	 * Argument keys: the file name to display and the DownloadManager id to remove on cancel.
	 */
	public static final String KEY_FILENAME = "filename";
	public static final String KEY_DOWNLOAD_ID = "download_id";

	private ProgressBar mProgressBar;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Activity activity = getActivity();

		// A missing file name shows as an empty label instead of failing.
		String filename = getArguments().getString(KEY_FILENAME, "");

		LinearLayout progressDialog = (LinearLayout) LayoutInflater
				.from(activity)
				.inflate(R.layout.download_progress_dialog, null);
		TextView filenameTextView = (TextView) progressDialog.findViewById(R.id.filename);
		filenameTextView.setText(filename);

		mProgressBar =
				(ProgressBar) progressDialog.findViewById(R.id.progressbar);

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);

		builder
				.setView(progressDialog)
				.setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						// The button path calls cancelPendingDownload itself, because dismissing
						// through the button does not go through onCancel.
						dismiss();
						cancelPendingDownload();
					}
				});
		AlertDialog dialog = builder.create();
		// Taps outside no longer dismiss the dialog, but the back key still cancels it and so
		// reaches onCancel.
		dialog.setCanceledOnTouchOutside(false);

		return dialog;
	}

	@Override
	public void onCancel(DialogInterface dialogInterface) {
		cancelPendingDownload();
	}

	/**
	 * Only works after onCreateDialog has set mProgressBar; called earlier, the field is still
	 * null. The value is read against the bar's own maximum.
	 */
	public void setProgress(int progress) {
		mProgressBar.setProgress(progress);
	}

	private void cancelPendingDownload() {
		// If the id argument is absent, getLong returns 0 and that id is what gets removed.
		long downloadId = getArguments().getLong(KEY_DOWNLOAD_ID);

		// When the fragment has no activity, neither the system download nor the attachment
		// manager is touched.
		if (getActivity() != null) {
			DownloadManager downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
			downloadManager.remove(downloadId);

			AttachmentDownloadManager.getInstance().onDownloadCancelled(downloadId);
		}
	}
}
