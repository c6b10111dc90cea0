/*
 * Binds the navigation row layout, exposing an ImageView and a TextView beside a ConstraintLayout
 * root. inflate loads R.layout.viewholder_view_switcher_navigation_row and passes its root to
 * bind. bind finds both children by ID and creates the object only when both exist. A missing
 * child ends in a NullPointerException naming that ID.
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

public final class ViewholderViewSwitcherNavigationRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView activeCheckImageview;

  @NonNull
  public final TextView tableName;

  private ViewholderViewSwitcherNavigationRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activeCheckImageview, @NonNull TextView tableName) {
    this.rootView = rootView;
    this.activeCheckImageview = activeCheckImageview;
    this.tableName = tableName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderViewSwitcherNavigationRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderViewSwitcherNavigationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout's root rather than the parent; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.viewholder_view_switcher_navigation_row, parent, false);
    // A true attachToParent requires a non-null parent, because the view is added here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderViewSwitcherNavigationRowBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds the missing view's ID.
    int id;
    missingId: {
      id = R.id.active_check_imageview;
      // If active_check_imageview is missing, table_name is never looked up and the first ID is
      // the one reported.
      ImageView activeCheckImageview = ViewBindings.findChildViewById(rootView, id);
      if (activeCheckImageview == null) {
        break missingId;
      }

      id = R.id.table_name;
      TextView tableName = ViewBindings.findChildViewById(rootView, id);
      if (tableName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ViewholderViewSwitcherNavigationRowBinding((ConstraintLayout) rootView,
          activeCheckImageview, tableName);
    }
    // Resolves the ID left in id to a resource name, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
