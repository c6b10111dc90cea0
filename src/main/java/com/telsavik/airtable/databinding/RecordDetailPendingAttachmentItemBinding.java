/*
 * Binds a card rooted in a CardView with a square image, a label and an upload progress bar. The
 * inflate overloads create the card and pass it to bind. bind requires all three children and
 * returns them with the card as a holder, or throws naming the first missing ID.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;
import com.telsavik.airtable.lib.ConstantWidthSquareImageView;

/**
 * Shares the attachment_image and attachment_label IDs with RecordDetailAttachmentsItemBinding but
 * adds upload_progress in place of the comment-count views.
 */
public final class RecordDetailPendingAttachmentItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstantWidthSquareImageView attachmentImage;

  @NonNull
  public final TextView attachmentLabel;

  @NonNull
  public final ProgressBar uploadProgress;

  private RecordDetailPendingAttachmentItemBinding(@NonNull CardView rootView,
      @NonNull ConstantWidthSquareImageView attachmentImage, @NonNull TextView attachmentLabel,
      @NonNull ProgressBar uploadProgress) {
    this.rootView = rootView;
    this.attachmentImage = attachmentImage;
    this.attachmentLabel = attachmentLabel;
    this.uploadProgress = uploadProgress;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordDetailPendingAttachmentItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordDetailPendingAttachmentItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching happens below when requested and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.record_detail_pending_attachment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordDetailPendingAttachmentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.attachment_image;
      ConstantWidthSquareImageView attachmentImage = ViewBindings.findChildViewById(rootView, id);
      if (attachmentImage == null) {
        break missingId;
      }

      id = R.id.attachment_label;
      TextView attachmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (attachmentLabel == null) {
        break missingId;
      }

      // Checked last, so a layout lacking both label and progress bar reports the label.
      id = R.id.upload_progress;
      ProgressBar uploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgress == null) {
        break missingId;
      }

      // ClassCastException results here if the layout root is not a CardView.
      return new RecordDetailPendingAttachmentItemBinding((CardView) rootView, attachmentImage,
          attachmentLabel, uploadProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
