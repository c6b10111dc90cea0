/*
 * Binds the time zone row layout, exposing two TextViews beside a ConstraintLayout root. inflate
 * loads R.layout.viewholder_time_zone_row_item and passes the root to bind. bind looks up both
 * text views by ID and constructs the object only if both are present; otherwise it throws a
 * NullPointerException naming the first one missing. Every field is final, so each instance stays
 * tied to the single view tree it was bound from.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class ViewholderTimeZoneRowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView viewholderTimeZoneRowTimeZoneIdTextview;

  @NonNull
  public final TextView viewholderTimeZoneRowTimeZoneShortNameTextview;

  private ViewholderTimeZoneRowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView viewholderTimeZoneRowTimeZoneIdTextview,
      @NonNull TextView viewholderTimeZoneRowTimeZoneShortNameTextview) {
    this.rootView = rootView;
    this.viewholderTimeZoneRowTimeZoneIdTextview = viewholderTimeZoneRowTimeZoneIdTextview;
    this.viewholderTimeZoneRowTimeZoneShortNameTextview = viewholderTimeZoneRowTimeZoneShortNameTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderTimeZoneRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is not attached and uses only the layout params from its layout
    // file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderTimeZoneRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the row's root, as bind needs; the parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.viewholder_time_zone_row_item, parent, false);
    // Attachment is manual, so a true attachToParent with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderTimeZoneRowItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds the missing view's ID.
    int id;
    missingId: {
      id = R.id.viewholder_time_zone_row_time_zone_id_textview;
      // If both text views are missing, only the ID text view is reported, since the block is left
      // at the first failure.
      TextView viewholderTimeZoneRowTimeZoneIdTextview = ViewBindings.findChildViewById(rootView, id);
      if (viewholderTimeZoneRowTimeZoneIdTextview == null) {
        break missingId;
      }

      id = R.id.viewholder_time_zone_row_time_zone_short_name_textview;
      TextView viewholderTimeZoneRowTimeZoneShortNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (viewholderTimeZoneRowTimeZoneShortNameTextview == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout.
      return new ViewholderTimeZoneRowItemBinding((ConstraintLayout) rootView,
          viewholderTimeZoneRowTimeZoneIdTextview, viewholderTimeZoneRowTimeZoneShortNameTextview);
    }
    // Converts the integer ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
