/*
 * Gives typed access to the column_config_list_item layout: a RelativeLayout root plus nine named
 * child views, including two wrappers, two text views, the custom column-type icon, a sample
 * container and three image views. Both inflate overloads end in bind, the only place views are
 * looked up, and bind returns a binding only when every required view was found. As a result,
 * every public field of a returned binding is non-null. The fields are final, so one binding
 * always refers to the views of a single inflated tree.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;
import com.telsavik.airtable.component.view.ColumnConfigIconImageView;

/**
 * Holds references only; after bind returns, nothing here creates, replaces or changes any view.
 */
public final class ColumnConfigListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clickablePortionWrapper;

  @NonNull
  public final TextView columnName;

  @NonNull
  public final TextView columnType;

  @NonNull
  public final ColumnConfigIconImageView columnTypeIcon;

  @NonNull
  public final PercentFrameLayout columnTypeSampleContainer;

  @NonNull
  public final ImageView dragHandleImageview;

  @NonNull
  public final ImageView dropdownIcon;

  @NonNull
  public final FrameLayout iconWrapper;

  @NonNull
  public final ImageView syncIcon;

  /**
   * Private so that bind is the only way to build an instance, which keeps every argument the
   * result of a successful lookup.
   */
  private ColumnConfigListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clickablePortionWrapper, @NonNull TextView columnName,
      @NonNull TextView columnType, @NonNull ColumnConfigIconImageView columnTypeIcon,
      @NonNull PercentFrameLayout columnTypeSampleContainer, @NonNull ImageView dragHandleImageview,
      @NonNull ImageView dropdownIcon, @NonNull FrameLayout iconWrapper,
      @NonNull ImageView syncIcon) {
    this.rootView = rootView;
    this.clickablePortionWrapper = clickablePortionWrapper;
    this.columnName = columnName;
    this.columnType = columnType;
    this.columnTypeIcon = columnTypeIcon;
    this.columnTypeSampleContainer = columnTypeSampleContainer;
    this.dragHandleImageview = dragHandleImageview;
    this.dropdownIcon = dropdownIcon;
    this.iconWrapper = iconWrapper;
    this.syncIcon = syncIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has nothing to build layout params from, so the root's XML
   * layout attributes are not applied and the caller must supply params when adding it somewhere.
   */
  @NonNull
  public static ColumnConfigListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColumnConfigListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching: the parent only supplies layout params for the root, and
    // attaching is done explicitly below, so attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.column_config_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child view throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ColumnConfigListItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed order and id always holds the one being searched, so after a break it
    // names the first absent view. For example, if column_name is found but column_type is not,
    // the block exits with id set to R.id.column_type and the remaining six views are never looked
    // up.
    missingId: {
      id = R.id.clickable_portion_wrapper;
      RelativeLayout clickablePortionWrapper = ViewBindings.findChildViewById(rootView, id);
      if (clickablePortionWrapper == null) {
        break missingId;
      }

      id = R.id.column_name;
      TextView columnName = ViewBindings.findChildViewById(rootView, id);
      if (columnName == null) {
        break missingId;
      }

      id = R.id.column_type;
      TextView columnType = ViewBindings.findChildViewById(rootView, id);
      if (columnType == null) {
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

      id = R.id.drag_handle_imageview;
      ImageView dragHandleImageview = ViewBindings.findChildViewById(rootView, id);
      if (dragHandleImageview == null) {
        break missingId;
      }

      id = R.id.dropdown_icon;
      ImageView dropdownIcon = ViewBindings.findChildViewById(rootView, id);
      if (dropdownIcon == null) {
        break missingId;
      }

      id = R.id.icon_wrapper;
      FrameLayout iconWrapper = ViewBindings.findChildViewById(rootView, id);
      if (iconWrapper == null) {
        break missingId;
      }

      id = R.id.sync_icon;
      ImageView syncIcon = ViewBindings.findChildViewById(rootView, id);
      if (syncIcon == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ColumnConfigListItemBinding((RelativeLayout) rootView, clickablePortionWrapper,
          columnName, columnType, columnTypeIcon, columnTypeSampleContainer, dragHandleImageview,
          dropdownIcon, iconWrapper, syncIcon);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form, so the
    // message names the missing view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
