/*
 * Binds a search bar laid out in a ConstraintLayout, which holds a text field, a search icon, a
 * clear button, a barcode search button and a FrameLayout wrapper for the end icon. inflate builds
 * the layout detached, attaches it to the parent only on request, and then bind resolves the five
 * children by id under the new root. Callers work with the public fields, so every one of them
 * must exist in the layout or bind throws.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

/**
 * All fields are final and set once in the private constructor, so a binding always refers to the
 * views of one inflated layout.
 */
public final class ViewSearchBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView barcodeSearchButton;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final EditText editText;

  @NonNull
  public final FrameLayout endIconWrapper;

  @NonNull
  public final ImageView searchIcon;

  private ViewSearchBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView barcodeSearchButton, @NonNull ImageView clearButton,
      @NonNull EditText editText, @NonNull FrameLayout endIconWrapper,
      @NonNull ImageView searchIcon) {
    this.rootView = rootView;
    this.barcodeSearchButton = barcodeSearchButton;
    this.clearButton = clearButton;
    this.editText = editText;
    this.endIconWrapper = endIconWrapper;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container-specific layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built against parent without joining it, and attaching happens next only when
    // asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first missing view breaks out, so a layout missing both
    // clear_button and edit_text reports clear_button.
    missingId: {
      id = R.id.barcode_search_button;
      ImageView barcodeSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (barcodeSearchButton == null) {
        break missingId;
      }

      id = R.id.clear_button;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.end_icon_wrapper;
      FrameLayout endIconWrapper = ViewBindings.findChildViewById(rootView, id);
      if (endIconWrapper == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // Reached only with all five children found; the cast throws if the root is not a
      // ConstraintLayout.
      return new ViewSearchBarBinding((ConstraintLayout) rootView, barcodeSearchButton, clearButton,
          editText, endIconWrapper, searchIcon);
    }
    // Builds a message from the resource name of the id that failed, which the lookup steps kept
    // in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
