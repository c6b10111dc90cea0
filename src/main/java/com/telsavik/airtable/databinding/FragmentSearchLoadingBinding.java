/*
 * Holds a loading layout that has no bound children, so the object keeps only its FrameLayout
 * root. The inflate overloads create that root and hand it to bind.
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

public final class FragmentSearchLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentSearchLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchLoadingBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this check is the only guard against a null view; without it,
    // the null would be cast and stored, and getRoot would return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a FrameLayout throws a ClassCastException here.
    return new FragmentSearchLoadingBinding((FrameLayout) rootView);
  }
}
