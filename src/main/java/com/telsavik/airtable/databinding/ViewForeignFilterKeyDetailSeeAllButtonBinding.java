/*
 * Binds a layout whose root is a FrameLayout and which has no child views to look up, so the
 * binding holds only that root. Both inflate paths end in bind, which checks for null and casts.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telsavik.airtable.R;

public final class ViewForeignFilterKeyDetailSeeAllButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewForeignFilterKeyDetailSeeAllButtonBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewForeignFilterKeyDetailSeeAllButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewForeignFilterKeyDetailSeeAllButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached against parent for layout params, then adds the root only when asked; that
    // step needs a non-null parent.
    View root = inflater.inflate(R.layout.view_foreign_filter_key_detail_see_all_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewForeignFilterKeyDetailSeeAllButtonBinding bind(@NonNull View rootView) {
    // This explicit null check stands in for the id lookups the other bindings do, since no child
    // is required.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a FrameLayout.
    return new ViewForeignFilterKeyDetailSeeAllButtonBinding((FrameLayout) rootView);
  }
}
