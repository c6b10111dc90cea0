/*
 * Binds the activity_pick_column_type layout, whose LinearLayout root holds a RecyclerView and a
 * Toolbar. inflate routes to bind, which requires both children and throws naming the first one
 * missing.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class ActivityPickColumnTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView columnTypeGrid;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPickColumnTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView columnTypeGrid, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.columnTypeGrid = columnTypeGrid;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickColumnTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickColumnTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand after inflating so that bind receives the layout root; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pick_column_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickColumnTypeBinding bind(@NonNull View rootView) {
    int id;
    // Only two lookups: a missing grid stops before the toolbar is checked, so id then names
    // column_type_grid.
    missingId: {
      id = R.id.column_type_grid;
      RecyclerView columnTypeGrid = ViewBindings.findChildViewById(rootView, id);
      if (columnTypeGrid == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, unlike the RelativeLayout roots in the other bindings
      // here; a different root type throws ClassCastException.
      return new ActivityPickColumnTypeBinding((LinearLayout) rootView, columnTypeGrid, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
