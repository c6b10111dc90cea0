/*
 * Binds the loading_overlay layout, a FrameLayout root that exposes no child views, so only
 * getRoot is offered. inflate builds the layout and passes its root to bind, which checks it for
 * null and casts it.
 */
package com.telsavik.airtable.common.ui.lib.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telsavik.airtable.common.ui.lib.androidcore.R;

public final class LoadingOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LoadingOverlayBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the overlay's own root. When attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.loading_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingOverlayBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new LoadingOverlayBinding((FrameLayout) rootView);
  }
}
