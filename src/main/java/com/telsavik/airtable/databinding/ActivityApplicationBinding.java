/*
 * Binds the application layout, whose root FrameLayout holds a fragment container and a toolbar.
 * inflate reads R.layout.activity_application and passes the root to bind; bind checks for both
 * children and builds an immutable holder, or throws naming the first one it cannot find.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class ActivityApplicationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as the root itself, not to a child found by id.
   */
  @NonNull
  public final FrameLayout airtableActivityRootView;

  @NonNull
  public final FragmentContainerView applicationFragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  private ActivityApplicationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout airtableActivityRootView,
      @NonNull FragmentContainerView applicationFragmentContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.airtableActivityRootView = airtableActivityRootView;
    this.applicationFragmentContainer = applicationFragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplicationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root itself is this view, so no lookup is needed and it cannot be missing; a root that
      // is not a FrameLayout throws ClassCastException here, before any lookup runs.
      FrameLayout airtableActivityRootView = (FrameLayout) rootView;

      // The fragment container is checked first, so it is the one named when both children are
      // absent.
      id = R.id.application_fragment_container;
      FragmentContainerView applicationFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (applicationFragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root appears twice, once as the private root and once as airtableActivityRootView.
      return new ActivityApplicationBinding((FrameLayout) rootView, airtableActivityRootView,
          applicationFragmentContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
