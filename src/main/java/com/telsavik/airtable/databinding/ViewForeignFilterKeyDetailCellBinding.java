/*
 * Inflates a cell layout whose root is a FrameLayout and binds the TextView inside it, so callers
 * can set the displayed name through the binding. The short inflate delegates to the full one,
 * which inflates detached, optionally attaches to the parent and then binds.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class ViewForeignFilterKeyDetailCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView displayName;

  private ViewForeignFilterKeyDetailCellBinding(@NonNull FrameLayout rootView,
      @NonNull TextView displayName) {
    this.rootView = rootView;
    this.displayName = displayName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewForeignFilterKeyDetailCellBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent, so the caller adds the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewForeignFilterKeyDetailCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; adding to it happens next and fails on
    // a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.view_foreign_filter_key_detail_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewForeignFilterKeyDetailCellBinding bind(@NonNull View rootView) {
    int id;
    // A missing display_name breaks out of the block, and the statements after it report that id
    // by resource name.
    missingId: {
      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws.
      return new ViewForeignFilterKeyDetailCellBinding((FrameLayout) rootView, displayName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
