/*
 * Binds the gallery view layout, a FrameLayout root holding one RecyclerView, and exposes that
 * list as a typed field. inflate loads the layout and forwards it to bind, which finds the list or
 * throws.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class FragmentGalleryViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView galleryViewList;

  private FragmentGalleryViewBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView galleryViewList) {
    this.rootView = rootView;
    this.galleryViewList = galleryViewList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; with attachToParent true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_gallery_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryViewBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a thrown exception always names gallery_view_list.
    missingId: {
      id = R.id.gallery_view_list;
      RecyclerView galleryViewList = ViewBindings.findChildViewById(rootView, id);
      if (galleryViewList == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a FrameLayout.
      return new FragmentGalleryViewBinding((FrameLayout) rootView, galleryViewList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
