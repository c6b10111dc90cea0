/*
 * Binds the activity_preview_application layout, whose root is a FrameLayout. That root holds a
 * nested RelativeLayout, a fragment container, an included loading overlay, message views, a
 * separator and a toolbar. inflate produces the root and passes it to bind. bind resolves the
 * eight children by id in a fixed order, wraps the overlay in its own binding, and only then calls
 * the private constructor. If any child is absent, no binding is built and a NullPointerException
 * names the first missing id.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;
import com.telsavik.airtable.common.ui.lib.androidcore.databinding.LoadingOverlayBinding;
import com.telsavik.airtable.component.view.ApplicationIconView;

public final class ActivityPreviewApplicationBinding implements ViewBinding {
  /**
   * Unlike the other views, the root is reached only through getRoot, which is typed as
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout addTemplateButtonWrapper;

  /**
   * A RelativeLayout inside the FrameLayout root, found by id like any other child, so it is a
   * different view from rootView.
   */
  @NonNull
  public final RelativeLayout airtableActivityRootView;

  @NonNull
  public final FragmentContainerView applicationFragmentContainer;

  /**
   * Uses the same LoadingOverlayBinding type as the login binding; the overlay's inner views are
   * reached through this nested object.
   */
  @NonNull
  public final LoadingOverlayBinding loadingOverlay;

  @NonNull
  public final ApplicationIconView previewTemplateMessageIcon;

  @NonNull
  public final TextView previewTemplateMessageTextview;

  /**
   * Typed as plain View, so bind accepts any view class under the separator id without a cast
   * failure.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPreviewApplicationBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout addTemplateButtonWrapper,
      @NonNull RelativeLayout airtableActivityRootView,
      @NonNull FragmentContainerView applicationFragmentContainer,
      @NonNull LoadingOverlayBinding loadingOverlay,
      @NonNull ApplicationIconView previewTemplateMessageIcon,
      @NonNull TextView previewTemplateMessageTextview, @NonNull View separator,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addTemplateButtonWrapper = addTemplateButtonWrapper;
    this.airtableActivityRootView = airtableActivityRootView;
    this.applicationFragmentContainer = applicationFragmentContainer;
    this.loadingOverlay = loadingOverlay;
    this.previewTemplateMessageIcon = previewTemplateMessageIcon;
    this.previewTemplateMessageTextview = previewTemplateMessageTextview;
    this.separator = separator;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the layout's own FrameLayout. With
    // attachToParent true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_preview_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewApplicationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the failed one for the message below.
    missingId: {
      id = R.id.add_template_button_wrapper;
      LinearLayout addTemplateButtonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (addTemplateButtonWrapper == null) {
        break missingId;
      }

      id = R.id.airtable_activity_root_view;
      RelativeLayout airtableActivityRootView = ViewBindings.findChildViewById(rootView, id);
      if (airtableActivityRootView == null) {
        break missingId;
      }

      id = R.id.application_fragment_container;
      FragmentContainerView applicationFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (applicationFragmentContainer == null) {
        break missingId;
      }

      id = R.id.loading_overlay;
      // Plain View because only the nested binding on the next step uses it. An overlay missing
      // here stops bind before the icon and message views are checked.
      View loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }
      LoadingOverlayBinding binding_loadingOverlay = LoadingOverlayBinding.bind(loadingOverlay);

      id = R.id.preview_template_message_icon;
      // Assigning to ApplicationIconView casts the found view, so a different class under this id
      // throws ClassCastException.
      ApplicationIconView previewTemplateMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (previewTemplateMessageIcon == null) {
        break missingId;
      }

      id = R.id.preview_template_message_textview;
      TextView previewTemplateMessageTextview = ViewBindings.findChildViewById(rootView, id);
      if (previewTemplateMessageTextview == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All eight lookups have succeeded by this point; the cast assumes a FrameLayout root.
      return new ActivityPreviewApplicationBinding((FrameLayout) rootView,
          addTemplateButtonWrapper, airtableActivityRootView, applicationFragmentContainer,
          binding_loadingOverlay, previewTemplateMessageIcon, previewTemplateMessageTextview,
          separator, toolbar);
    }
    // Example: with everything present except the separator, id equals R.id.separator and the
    // message ends in id/separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
