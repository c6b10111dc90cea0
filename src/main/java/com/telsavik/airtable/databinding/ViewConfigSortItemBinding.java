/*
 * Binds one sort-rule row: a RelativeLayout holding a remove image and two SpinnerWrapContent
 * spinners, one for the column and one for the sort order. inflate builds the row detached,
 * appends it to parent only on request, and passes it to bind. bind looks up the three children in
 * order and throws on the first one absent.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;
import com.telsavik.airtable.lib.SpinnerWrapContent;

public final class ViewConfigSortItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView remove;

  @NonNull
  public final SpinnerWrapContent spinnerColumn;

  @NonNull
  public final SpinnerWrapContent spinnerSortOrder;

  private ViewConfigSortItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView remove,
      @NonNull SpinnerWrapContent spinnerColumn, @NonNull SpinnerWrapContent spinnerSortOrder) {
    this.rootView = rootView;
    this.remove = remove;
    this.spinnerColumn = spinnerColumn;
    this.spinnerSortOrder = spinnerSortOrder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConfigSortItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConfigSortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent here, while any attaching happens through addView below;
    // a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_config_sort_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConfigSortItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    // For example, if remove is present but spinner_column is missing, id is left at
    // spinner_column and spinner_sort_order is never looked up.
    missingId: {
      id = R.id.remove;
      ImageView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.spinner_column;
      SpinnerWrapContent spinnerColumn = ViewBindings.findChildViewById(rootView, id);
      if (spinnerColumn == null) {
        break missingId;
      }

      id = R.id.spinner_sort_order;
      SpinnerWrapContent spinnerSortOrder = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSortOrder == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws.
      return new ViewConfigSortItemBinding((RelativeLayout) rootView, remove, spinnerColumn,
          spinnerSortOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
