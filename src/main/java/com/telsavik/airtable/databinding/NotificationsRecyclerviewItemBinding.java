/*
 * Binds one notification list item: a relative-layout root with a collaborator profile picture, a
 * frame, two images and a text label. The frame, one image and the label are named
 * image_frame_layout, is_read_indicator and text_view. The inflate overloads produce a detached or
 * attached tree that bind walks, finding five required children in sequence. The first missing
 * child's resource name goes into a NullPointerException; otherwise the holder keeps the root and
 * those five views.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;
import com.telsavik.airtable.component.view.profile.CollaboratorProfilePicture;

public final class NotificationsRecyclerviewItemBinding implements ViewBinding {
  @NonNull
  public final CollaboratorProfilePicture collaboratorImageView;

  @NonNull
  public final FrameLayout imageFrameLayout;

  @NonNull
  public final ImageView isReadIndicator;

  @NonNull
  public final ImageView otherImageView;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textView;

  private NotificationsRecyclerviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CollaboratorProfilePicture collaboratorImageView,
      @NonNull FrameLayout imageFrameLayout, @NonNull ImageView isReadIndicator,
      @NonNull ImageView otherImageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.collaboratorImageView = collaboratorImageView;
    this.imageFrameLayout = imageFrameLayout;
    this.isReadIndicator = isReadIndicator;
    this.otherImageView = otherImageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached but with parent's layout parameters, so it sizes like its
    // future siblings. It is then added by hand only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.notifications_recyclerview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsRecyclerviewItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order is collaborator_image_view, image_frame_layout, is_read_indicator,
    // other_image_view, text_view. If only text_view is absent, the first four lookups succeed and
    // the exception names text_view.
    missingId: {
      id = R.id.collaborator_image_view;
      CollaboratorProfilePicture collaboratorImageView = ViewBindings.findChildViewById(rootView, id);
      if (collaboratorImageView == null) {
        break missingId;
      }

      id = R.id.image_frame_layout;
      FrameLayout imageFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageFrameLayout == null) {
        break missingId;
      }

      id = R.id.is_read_indicator;
      ImageView isReadIndicator = ViewBindings.findChildViewById(rootView, id);
      if (isReadIndicator == null) {
        break missingId;
      }

      id = R.id.other_image_view;
      ImageView otherImageView = ViewBindings.findChildViewById(rootView, id);
      if (otherImageView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all five children are found. A wrong root
      // type therefore surfaces as ClassCastException, not as the missing-view message.
      return new NotificationsRecyclerviewItemBinding((RelativeLayout) rootView,
          collaboratorImageView, imageFrameLayout, isReadIndicator, otherImageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
