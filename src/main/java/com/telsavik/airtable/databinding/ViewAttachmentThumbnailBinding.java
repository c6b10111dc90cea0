/*
 * Holds direct references to the photo view and the Compose placeholder of the attachment
 * thumbnail layout. The layout is inflated straight into a parent the caller supplies, with no
 * root view of its own. inflate adds the layout's children to that parent, and bind then looks
 * both children up under it, so the parent itself becomes the binding's root.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class ViewAttachmentThumbnailBinding implements ViewBinding {
  /**
   * When built through inflate, this is the caller's parent, because the layout adds its children
   * to it instead of creating a separate root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final ComposeView placeholder;

  private ViewAttachmentThumbnailBinding(@NonNull View rootView, @NonNull PhotoView photoView,
      @NonNull ComposeView placeholder) {
    this.rootView = rootView;
    this.photoView = photoView;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAttachmentThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused because the layout has no root of its own to inflate into, and bind
    // needs that parent as the view it searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_attachment_thumbnail, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAttachmentThumbnailBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id at the first absent child, and the exception names that resource; if
    // both children are missing it names photo_view, since that one is checked first.
    missingId: {
      id = R.id.photo_view;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.placeholder;
      ComposeView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      return new ViewAttachmentThumbnailBinding((View) rootView, photoView, placeholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
