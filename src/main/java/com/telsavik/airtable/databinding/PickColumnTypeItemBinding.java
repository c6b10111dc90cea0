/*
 * Binds a column type item row, exposing its LinearLayout root, a ColumnConfigIconImageView and a
 * TextView. inflate loads pick_column_type_item and passes the inflated root to bind. bind checks
 * both children in order and either returns a new instance or throws, naming the missing id.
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
import com.telsavik.airtable.component.view.ColumnConfigIconImageView;

public final class PickColumnTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColumnConfigIconImageView columnTypeIcon;

  @NonNull
  public final TextView columnTypeName;

  private PickColumnTypeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ColumnConfigIconImageView columnTypeIcon, @NonNull TextView columnTypeName) {
    this.rootView = rootView;
    this.columnTypeIcon = columnTypeIcon;
    this.columnTypeName = columnTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickColumnTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickColumnTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the item itself. When attachToParent is
    // true, the view is added to parent separately, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pick_column_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickColumnTypeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.column_type_icon;
      ColumnConfigIconImageView columnTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (columnTypeIcon == null) {
        break missingId;
      }

      id = R.id.column_type_name;
      TextView columnTypeName = ViewBindings.findChildViewById(rootView, id);
      if (columnTypeName == null) {
        break missingId;
      }

      return new PickColumnTypeItemBinding((LinearLayout) rootView, columnTypeIcon, columnTypeName);
    }
    // For example, if column_type_icon is found but column_type_name is not, id was last set to
    // column_type_name, so that name appears in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
