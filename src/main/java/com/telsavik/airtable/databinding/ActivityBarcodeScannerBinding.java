/*
 * Binds the barcode scanner layout, a ConstraintLayout holding a camera PreviewView and a floating
 * action button. inflate reads R.layout.activity_barcode_scanner and passes the root to bind,
 * which finds both children by id and returns an immutable holder, or throws naming the first
 * missing one.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityBarcodeScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final FloatingActionButton toggleFlash;

  private ActivityBarcodeScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull PreviewView previewView, @NonNull FloatingActionButton toggleFlash) {
    this.rootView = rootView;
    this.previewView = previewView;
    this.toggleFlash = toggleFlash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so the inflater never adds the view itself; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_barcode_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarcodeScannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The preview is looked up before the button; if both are missing only preview_view is
    // reported.
    missingId: {
      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.toggle_flash;
      FloatingActionButton toggleFlash = ViewBindings.findChildViewById(rootView, id);
      if (toggleFlash == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityBarcodeScannerBinding((ConstraintLayout) rootView, previewView,
          toggleFlash);
    }
    // Only reached through a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
