/*
 * Gives typed access to the column_config_type_display_row layout, a RelativeLayout root with four
 * children: two TextViews, a ColumnConfigIconImageView and a PercentFrameLayout. The icon and
 * sample container use the same ids, and the same view types, as in ColumnConfigListItemBinding.
 * Callers reach all four views through non-null final fields, since bind throws rather than
 * returning a partial binding.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;
import com.telsavik.airtable.component.view.ColumnConfigIconImageView;

public final class ColumnConfigTypeDisplayRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView columnTypeDescription;

  @NonNull
  public final TextView columnTypeFullName;

  @NonNull
  public final ColumnConfigIconImageView columnTypeIcon;

  @NonNull
  public final PercentFrameLayout columnTypeSampleContainer;

  /**
   * Private, so every argument comes from a successful lookup in bind.
   */
  private ColumnConfigTypeDisplayRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView columnTypeDescription, @NonNull TextView columnTypeFullName,
      @NonNull ColumnConfigIconImageView columnTypeIcon,
      @NonNull PercentFrameLayout columnTypeSampleContainer) {
    this.rootView = rootView;
    this.columnTypeDescription = columnTypeDescription;
    this.columnTypeFullName = columnTypeFullName;
    this.columnTypeIcon = columnTypeIcon;
    this.columnTypeSampleContainer = columnTypeSampleContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColumnConfigTypeDisplayRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColumnConfigTypeDisplayRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches separately, so the parent only shapes layout params;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.column_config_type_display_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColumnConfigTypeDisplayRowBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookup order is description, full name, icon, then sample container. If the icon and the
    // container are both missing, the error names column_type_icon, because the block exits before
    // the container is searched.
    missingId: {
      id = R.id.column_type_description;
      TextView columnTypeDescription = ViewBindings.findChildViewById(rootView, id);
      if (columnTypeDescription == null) {
        break missingId;
      }

      id = R.id.column_type_full_name;
      TextView columnTypeFullName = ViewBindings.findChildViewById(rootView, id);
      if (columnTypeFullName == null) {
        break missingId;
      }

      id = R.id.column_type_icon;
      ColumnConfigIconImageView columnTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (columnTypeIcon == null) {
        break missingId;
      }

      id = R.id.column_type_sample_container;
      PercentFrameLayout columnTypeSampleContainer = ViewBindings.findChildViewById(rootView, id);
      if (columnTypeSampleContainer == null) {
        break missingId;
      }

      // Reached only once all four views exist; the cast requires a RelativeLayout root.
      return new ColumnConfigTypeDisplayRowBinding((RelativeLayout) rootView,
          columnTypeDescription, columnTypeFullName, columnTypeIcon, columnTypeSampleContainer);
    }
    // Turns the first missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
