/*
 * Binds one template gallery tile: a square relative-layout root holding a square image view and a
 * text view, both of the project's constant-width square classes for image and root. inflate
 * creates the layout and hands its root to bind, which finds the image and text in order and
 * either builds the holder or throws with the resource name of the first absent ID. The root keeps
 * its specific type, so getRoot needs no cast.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;
import com.telsavik.airtable.lib.ConstantWidthSquareImageView;
import com.telsavik.airtable.lib.ConstantWidthSquareRelativeLayout;

public final class TemplateGalleryItemBinding implements ViewBinding {
  @NonNull
  private final ConstantWidthSquareRelativeLayout rootView;

  @NonNull
  public final ConstantWidthSquareImageView imageView;

  @NonNull
  public final TextView textView;

  private TemplateGalleryItemBinding(@NonNull ConstantWidthSquareRelativeLayout rootView,
      @NonNull ConstantWidthSquareImageView imageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstantWidthSquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes yield no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params; adding to it depends on the flag.
    View root = inflater.inflate(R.layout.template_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateGalleryItemBinding bind(@NonNull View rootView) {
    int id;
    // The image is checked before the text, so if both are absent the message names image_view.
    missingId: {
      id = R.id.image_view;
      // The lookup result must be a ConstantWidthSquareImageView, matching the declared field
      // type.
      ConstantWidthSquareImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Both children were found; the cast throws ClassCastException if the root is not a
      // ConstantWidthSquareRelativeLayout.
      return new TemplateGalleryItemBinding((ConstantWidthSquareRelativeLayout) rootView, imageView,
          textView);
    }
    // id holds the failed lookup's ID, so its resource name tells which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
