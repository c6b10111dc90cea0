/*
 * Binds the all-linked-records layout: inflate reads R.layout.activity_all_linked_records and
 * passes its root to bind, which finds the recycler wrapper and then the toolbar by id and wraps
 * them, with the LinearLayout root, in an immutable holder. A missing child makes bind throw with
 * that child's resource name.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class ActivityAllLinkedRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout recyclerViewWrapper;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAllLinkedRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout recyclerViewWrapper, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.recyclerViewWrapper = recyclerViewWrapper;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllLinkedRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllLinkedRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching happens separately, and
    // attachToParent set with a null parent throws.
    View root = inflater.inflate(R.layout.activity_all_linked_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllLinkedRecordsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, so if both children are missing the exception names
    // recycler_view_wrapper, the first checked.
    missingId: {
      id = R.id.recycler_view_wrapper;
      FrameLayout recyclerViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewWrapper == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityAllLinkedRecordsBinding((LinearLayout) rootView, recyclerViewWrapper,
          toolbar);
    }
    // Only reached through a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
