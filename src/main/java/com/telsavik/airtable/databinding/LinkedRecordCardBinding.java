/*
 * Holds the linked-record card layout: a card root, also exposed as recordCardItem, with an
 * attachment image, a column container, a delete control, a constraint barrier and a name label.
 * Both inflate overloads create the tree detached, optionally add it to a parent and hand it to
 * bind. bind looks up the five required children in a fixed order and throws a
 * NullPointerException on the first one absent.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class LinkedRecordCardBinding implements ViewBinding {
  @NonNull
  public final ImageView attachmentImage;

  @NonNull
  public final LinearLayout columns;

  @NonNull
  public final FrameLayout deleteButton;

  /**
   * A Barrier is a ConstraintLayout helper rather than a visible child, yet bind treats it as
   * required like the others.
   */
  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final TextView name;

  @NonNull
  public final CardView recordCardItem;

  @NonNull
  private final CardView rootView;

  private LinkedRecordCardBinding(@NonNull CardView rootView, @NonNull ImageView attachmentImage,
      @NonNull LinearLayout columns, @NonNull FrameLayout deleteButton,
      @NonNull Barrier endBarrier, @NonNull TextView name, @NonNull CardView recordCardItem) {
    this.rootView = rootView;
    this.attachmentImage = attachmentImage;
    this.columns = columns;
    this.deleteButton = deleteButton;
    this.endBarrier = endBarrier;
    this.name = name;
    this.recordCardItem = recordCardItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkedRecordCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkedRecordCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached but with parent's layout parameters, then added by hand only
    // when asked. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.linked_record_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkedRecordCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step overwrites id before searching, so after a break id names the first missing view
    // in the order attachment_image, columns, delete_button, end_barrier, name. For example, a
    // card lacking both columns and name reports columns.
    missingId: {
      id = R.id.attachment_image;
      ImageView attachmentImage = ViewBindings.findChildViewById(rootView, id);
      if (attachmentImage == null) {
        break missingId;
      }

      id = R.id.columns;
      LinearLayout columns = ViewBindings.findChildViewById(rootView, id);
      if (columns == null) {
        break missingId;
      }

      id = R.id.delete_button;
      FrameLayout deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.end_barrier;
      Barrier endBarrier = ViewBindings.findChildViewById(rootView, id);
      if (endBarrier == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // recordCardItem is the root itself, not a looked-up child. A root that is not a CardView
      // throws ClassCastException here.
      CardView recordCardItem = (CardView) rootView;

      return new LinkedRecordCardBinding((CardView) rootView, attachmentImage, columns,
          deleteButton, endBarrier, name, recordCardItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
