/*
 * Wraps a layout whose root is a FrameLayout holding one ComposeView. inflate turns the layout
 * resource into a view tree and passes it to bind, which looks up the compose_view child and
 * stores it with the root. bind casts the root to FrameLayout, so the layout's top element must be
 * one. A missing child fails with a NullPointerException that names the resource id.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telsavik.airtable.R;

public final class HomescreenV2ListComposeContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeView;

  private HomescreenV2ListComposeContainerBinding(@NonNull FrameLayout rootView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomescreenV2ListComposeContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomescreenV2ListComposeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the parent only supplies layout params; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.homescreen_v2_list_compose_container, parent, false);
    if (attachToParent) {
      // Passing true needs a non-null parent. The one-argument overload always passes null with
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomescreenV2ListComposeContainerBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every lookup one shared failure path that reports the id being
    // sought when it broke out.
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      return new HomescreenV2ListComposeContainerBinding((FrameLayout) rootView, composeView);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
