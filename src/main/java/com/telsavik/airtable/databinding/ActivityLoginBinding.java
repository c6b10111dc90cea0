/*
 * Binds the activity_login layout to typed fields: a root RelativeLayout, a nested binding for a
 * loading overlay, a ComposeView, a FrameLayout wrapper and a Toolbar. Both inflate overloads
 * funnel into bind, which resolves each child by id in field order before calling the private
 * constructor. As a result, no instance is built with a missing view.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;
import com.telsavik.airtable.common.ui.lib.androidcore.databinding.LoadingOverlayBinding;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingOverlayBinding loadingOverlay;

  @NonNull
  public final ComposeView loginMarketingOverlay;

  @NonNull
  public final FrameLayout signupWebviewWrapper;

  @NonNull
  public final Toolbar toolbar;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingOverlayBinding loadingOverlay, @NonNull ComposeView loginMarketingOverlay,
      @NonNull FrameLayout signupWebviewWrapper, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.loadingOverlay = loadingOverlay;
    this.loginMarketingOverlay = loginMarketingOverlay;
    this.signupWebviewWrapper = signupWebviewWrapper;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the layout root, not the parent. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_overlay;
      // Looked up as a plain View since it is only used to build the nested overlay binding on the
      // next step.
      View loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }
      LoadingOverlayBinding binding_loadingOverlay = LoadingOverlayBinding.bind(loadingOverlay);

      id = R.id.login_marketing_overlay;
      // The target type comes from the local variable; a view with this id but another class
      // throws ClassCastException on assignment instead of reaching the missing-view error.
      ComposeView loginMarketingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loginMarketingOverlay == null) {
        break missingId;
      }

      id = R.id.signup_webview_wrapper;
      FrameLayout signupWebviewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (signupWebviewWrapper == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityLoginBinding((RelativeLayout) rootView, binding_loadingOverlay,
          loginMarketingOverlay, signupWebviewWrapper, toolbar);
    }
    // Reached only after a break, with id holding the first id that was not found. getResourceName
    // turns that id into a readable entry name for the message, for example one ending in
    // id/toolbar when only the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
