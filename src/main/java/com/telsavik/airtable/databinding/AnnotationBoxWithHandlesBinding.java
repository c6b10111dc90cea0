/*
 * Wraps the annotation_box_with_handles layout, whose root is a FrameLayout with no children
 * looked up by id, so bind only checks and casts the root. Both inflate forms inflate the layout
 * detached, attach it if asked, and then bind.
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

public final class AnnotationBoxWithHandlesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private AnnotationBoxWithHandlesBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnotationBoxWithHandlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnotationBoxWithHandlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply layout params, while attaching is
    // left to the flag below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.annotation_box_with_handles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnotationBoxWithHandlesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails here with a ClassCastException.
    return new AnnotationBoxWithHandlesBinding((FrameLayout) rootView);
  }
}
