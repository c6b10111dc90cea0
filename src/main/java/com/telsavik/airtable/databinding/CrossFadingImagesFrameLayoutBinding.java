/*
 * Binds cross_fading_images_frame_layout, a frame holding two image views exposed as image1 and
 * image2. inflate creates the frame detached, attaches it to a parent only on request and passes
 * it to bind. bind checks image1 before image2 and throws naming the first absent one; the root is
 * cast to FrameLayout, so a root of another type fails with ClassCastException.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class CrossFadingImagesFrameLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  private CrossFadingImagesFrameLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView image1, @NonNull ImageView image2) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrossFadingImagesFrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the frame's layout attributes are not applied against a container, so a later
    // plain addView falls back to that container's default parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrossFadingImagesFrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cross_fading_images_frame_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrossFadingImagesFrameLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup sets id before searching, so when the block is left early id still names the
    // view that was not found.
    missingId: {
      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      return new CrossFadingImagesFrameLayoutBinding((FrameLayout) rootView, image1, image2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
