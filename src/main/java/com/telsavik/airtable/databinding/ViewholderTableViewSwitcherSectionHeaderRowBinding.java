/*
 * Binds the section header row layout, giving direct access to a chevron ImageView, an overflow
 * ImageView and a title TextView under a ConstraintLayout root. inflate loads
 * R.layout.viewholder_table_view_switcher_section_header_row and passes the root to bind. bind
 * resolves the three children in order and returns an instance only when all three are found. A
 * missing child produces a NullPointerException naming the first absent ID.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class ViewholderTableViewSwitcherSectionHeaderRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevronIcon;

  @NonNull
  public final ImageView overflowImageview;

  @NonNull
  public final TextView sectionTitle;

  private ViewholderTableViewSwitcherSectionHeaderRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevronIcon, @NonNull ImageView overflowImageview,
      @NonNull TextView sectionTitle) {
    this.rootView = rootView;
    this.chevronIcon = chevronIcon;
    this.overflowImageview = overflowImageview;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderTableViewSwitcherSectionHeaderRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the row gets only the layout params from its own layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderTableViewSwitcherSectionHeaderRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching returns the row's own root, which bind
    // requires, while still sizing it for that parent.
    View root = inflater.inflate(R.layout.viewholder_table_view_switcher_section_header_row, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderTableViewSwitcherSectionHeaderRowBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds the missing view's ID.
    int id;
    missingId: {
      id = R.id.chevron_icon;
      // Lookups search below rootView only; if both icons are missing, only chevron_icon is
      // reported because the block is left at the first failure.
      ImageView chevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (chevronIcon == null) {
        break missingId;
      }

      id = R.id.overflow_imageview;
      ImageView overflowImageview = ViewBindings.findChildViewById(rootView, id);
      if (overflowImageview == null) {
        break missingId;
      }

      id = R.id.section_title;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root class throws a
      // ClassCastException.
      return new ViewholderTableViewSwitcherSectionHeaderRowBinding((ConstraintLayout) rootView,
          chevronIcon, overflowImageview, sectionTitle);
    }
    // Names the missing view by its resource name rather than its integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
