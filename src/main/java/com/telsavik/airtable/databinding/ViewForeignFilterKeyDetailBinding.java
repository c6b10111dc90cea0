/*
 * Inflates a layout whose root is a FrameLayout and binds its one required child, a LinearLayout
 * container, exposing both to callers. The one-argument inflate delegates to the three-argument
 * one, which inflates detached, attaches only on request and then binds the new root.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class ViewForeignFilterKeyDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout recordsListContainer;

  private ViewForeignFilterKeyDetailBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout recordsListContainer) {
    this.rootView = rootView;
    this.recordsListContainer = recordsListContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to build the root's layout params.
   */
  @NonNull
  public static ViewForeignFilterKeyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewForeignFilterKeyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to that parent
    // without attaching; attaching then happens below and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_foreign_filter_key_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewForeignFilterKeyDetailBinding bind(@NonNull View rootView) {
    int id;
    // The id is kept outside the block so the message after it can name the view that failed to
    // resolve.
    missingId: {
      id = R.id.records_list_container;
      LinearLayout recordsListContainer = ViewBindings.findChildViewById(rootView, id);
      if (recordsListContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a FrameLayout.
      return new ViewForeignFilterKeyDetailBinding((FrameLayout) rootView, recordsListContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
