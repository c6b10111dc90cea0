/*
 * Wraps a LinearLayout row that holds an ellipsis MaterialButton and a table name TextView.
 * inflate turns the layout resource into a view tree and passes it to bind. bind looks up both
 * children and stores them with the root, and it casts the root to LinearLayout, so the layout's
 * top element must be one. If either child is missing, bind throws a NullPointerException that
 * names the missing resource.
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
import com.google.android.material.button.MaterialButton;
import com.telsavik.airtable.R;

public final class ViewSwitcherNavigationViewTableRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton ellipsisIcon;

  @NonNull
  public final TextView tableNameTextView;

  private ViewSwitcherNavigationViewTableRowBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton ellipsisIcon, @NonNull TextView tableNameTextView) {
    this.rootView = rootView;
    this.ellipsisIcon = ellipsisIcon;
    this.tableNameTextView = tableNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSwitcherNavigationViewTableRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSwitcherNavigationViewTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching to it happens on the next lines,
    // and only when asked.
    View root = inflater.inflate(R.layout.view_switcher_navigation_view_table_row, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here. The one-argument overload avoids this
      // by passing null with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSwitcherNavigationViewTableRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, ellipsis_icon and then table_name_text_view. id keeps
    // whichever one was being sought when the block is left, so the error names the first view
    // that is missing.
    missingId: {
      id = R.id.ellipsis_icon;
      MaterialButton ellipsisIcon = ViewBindings.findChildViewById(rootView, id);
      if (ellipsisIcon == null) {
        break missingId;
      }

      id = R.id.table_name_text_view;
      TextView tableNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (tableNameTextView == null) {
        break missingId;
      }

      return new ViewSwitcherNavigationViewTableRowBinding((LinearLayout) rootView, ellipsisIcon, tableNameTextView);
    }
    // The numeric id is turned into its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
