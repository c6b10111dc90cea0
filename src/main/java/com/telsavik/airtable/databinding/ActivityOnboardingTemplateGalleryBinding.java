/*
 * Binds the onboarding template gallery layout to typed fields. inflate() creates the view tree
 * from the layout resource and hands its root to bind(), which looks up each required child by id
 * and fails fast if any is absent. Callers then get direct references to the footer message and
 * progress bar, the header, the loading spinner and the RecyclerView without repeated lookups.
 * bind() can also take a tree inflated elsewhere, as long as its root is a RelativeLayout.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class ActivityOnboardingTemplateGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView footerMessageView;

  @NonNull
  public final ProgressBar footerProgressBar;

  @NonNull
  public final FrameLayout headerDescriptionView;

  @NonNull
  public final FrameLayout loadingSpinner;

  @NonNull
  public final RecyclerView templateGalleryRecyclerview;

  private ActivityOnboardingTemplateGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView footerMessageView, @NonNull ProgressBar footerProgressBar,
      @NonNull FrameLayout headerDescriptionView, @NonNull FrameLayout loadingSpinner,
      @NonNull RecyclerView templateGalleryRecyclerview) {
    this.rootView = rootView;
    this.footerMessageView = footerMessageView;
    this.footerProgressBar = footerProgressBar;
    this.headerDescriptionView = headerDescriptionView;
    this.loadingSpinner = loadingSpinner;
    this.templateGalleryRecyclerview = templateGalleryRecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingTemplateGalleryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so no parent-derived layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingTemplateGalleryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot because inflate would otherwise return the parent rather than
    // the new view. Attaching by hand keeps root pointing at the inflated layout for bind().
    View root = inflater.inflate(R.layout.activity_onboarding_template_gallery, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingTemplateGalleryBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was missing. Only the
    // first absent view in this order is reported.
    missingId: {
      id = R.id.footer_message_view;
      TextView footerMessageView = ViewBindings.findChildViewById(rootView, id);
      if (footerMessageView == null) {
        break missingId;
      }

      id = R.id.footer_progress_bar;
      ProgressBar footerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (footerProgressBar == null) {
        break missingId;
      }

      id = R.id.header_description_view;
      FrameLayout headerDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (headerDescriptionView == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      FrameLayout loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.template_gallery_recyclerview;
      RecyclerView templateGalleryRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (templateGalleryRecyclerview == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new ActivityOnboardingTemplateGalleryBinding((RelativeLayout) rootView,
          footerMessageView, footerProgressBar, headerDescriptionView, loadingSpinner,
          templateGalleryRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
