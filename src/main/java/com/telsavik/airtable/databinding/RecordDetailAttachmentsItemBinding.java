/*
 * Binds an attachment tile rooted in a CardView: a square image, its label, and a comment count
 * inside its own wrapper. The inflate overloads create the card and pass it to bind. bind requires
 * all four children and returns a holder whose getRoot gives back the card typed as CardView.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;
import com.telsavik.airtable.lib.ConstantWidthSquareImageView;

/**
 * Fields are public and final, so callers read views directly and cannot swap them after binding.
 */
public final class RecordDetailAttachmentsItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstantWidthSquareImageView attachmentImage;

  @NonNull
  public final TextView attachmentLabel;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final LinearLayout commentCountWrapper;

  private RecordDetailAttachmentsItemBinding(@NonNull CardView rootView,
      @NonNull ConstantWidthSquareImageView attachmentImage, @NonNull TextView attachmentLabel,
      @NonNull TextView commentCount, @NonNull LinearLayout commentCountWrapper) {
    this.rootView = rootView;
    this.attachmentImage = attachmentImage;
    this.attachmentLabel = attachmentLabel;
    this.commentCount = commentCount;
    this.commentCountWrapper = commentCountWrapper;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordDetailAttachmentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, which leaves the card without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordDetailAttachmentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from it without adding the
    // view. addView below happens only on request and then requires a non-null parent.
    View root = inflater.inflate(R.layout.record_detail_attachments_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordDetailAttachmentsItemBinding bind(@NonNull View rootView) {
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

      id = R.id.comment_count;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      // Both the count text and its wrapper are required, so a layout that drops either one fails
      // binding rather than yielding a partial holder.
      id = R.id.comment_count_wrapper;
      LinearLayout commentCountWrapper = ViewBindings.findChildViewById(rootView, id);
      if (commentCountWrapper == null) {
        break missingId;
      }

      // Casting to CardView fixes the root type; a layout with another root throws
      // ClassCastException.
      return new RecordDetailAttachmentsItemBinding((CardView) rootView, attachmentImage,
          attachmentLabel, commentCount, commentCountWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
