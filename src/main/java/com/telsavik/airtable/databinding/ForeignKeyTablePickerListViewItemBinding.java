/*
 * Binds the foreign_key_table_picker_list_view_item layout to fields for a check icon and two text
 * views. inflate builds the item view and passes it to bind. bind resolves the three ids in order
 * and either returns a binding holding all of them or throws a NullPointerException naming the
 * first one it could not find.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;
import com.telsavik.airtable.lib.ConstantHeightSquareImageView;

public final class ForeignKeyTablePickerListViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstantHeightSquareImageView checkImageView;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final TextView newTableNameTextView;

  private ForeignKeyTablePickerListViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstantHeightSquareImageView checkImageView, @NonNull TextView labelTextView,
      @NonNull TextView newTableNameTextView) {
    this.rootView = rootView;
    this.checkImageView = checkImageView;
    this.labelTextView = labelTextView;
    this.newTableNameTextView = newTableNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForeignKeyTablePickerListViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForeignKeyTablePickerListViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the one-argument overload, parent is null and attach is false, so addView is never
    // reached with a null parent. A non-null parent only shapes the root's layout params unless
    // attachToParent asks for the add.
    View root = inflater.inflate(R.layout.foreign_key_table_picker_list_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForeignKeyTablePickerListViewItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Three lookups, stopping at the first null. If checkImageView and labelTextView resolve but
    // newTableNameTextView does not, the block exits with id equal to
    // R.id.new_table_name_text_view.
    missingId: {
      id = R.id.check_image_view;
      ConstantHeightSquareImageView checkImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkImageView == null) {
        break missingId;
      }

      id = R.id.label_text_view;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.new_table_name_text_view;
      TextView newTableNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (newTableNameTextView == null) {
        break missingId;
      }

      // The root cast to LinearLayout must match the layout's root element; otherwise a
      // ClassCastException is thrown here, not the missing-view exception.
      return new ForeignKeyTablePickerListViewItemBinding((LinearLayout) rootView, checkImageView,
          labelTextView, newTableNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
