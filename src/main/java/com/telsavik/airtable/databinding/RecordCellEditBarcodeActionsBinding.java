/*
 * Binds the barcode actions bar: a LinearLayout root holding three ImageViews, scannerMode,
 * textMode and toggleFlash. Both inflate overloads load record_cell_edit_barcode_actions and
 * finish in bind. bind looks each child up in the order scanner_mode, text_mode, toggle_flash and
 * returns a binding only when all three are found.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class RecordCellEditBarcodeActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView scannerMode;

  @NonNull
  public final ImageView textMode;

  @NonNull
  public final ImageView toggleFlash;

  private RecordCellEditBarcodeActionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView scannerMode, @NonNull ImageView textMode, @NonNull ImageView toggleFlash) {
    this.rootView = rootView;
    this.scannerMode = scannerMode;
    this.textMode = textMode;
    this.toggleFlash = toggleFlash;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordCellEditBarcodeActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; no parent is used for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordCellEditBarcodeActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_cell_edit_barcode_actions, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true. addView without an index places
      // the view after parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordCellEditBarcodeActionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With scanner_mode and text_mode present but toggle_flash absent, the block breaks on the
    // third check and the exception names toggle_flash.
    missingId: {
      id = R.id.scanner_mode;
      ImageView scannerMode = ViewBindings.findChildViewById(rootView, id);
      if (scannerMode == null) {
        break missingId;
      }

      id = R.id.text_mode;
      ImageView textMode = ViewBindings.findChildViewById(rootView, id);
      if (textMode == null) {
        break missingId;
      }

      id = R.id.toggle_flash;
      ImageView toggleFlash = ViewBindings.findChildViewById(rootView, id);
      if (toggleFlash == null) {
        break missingId;
      }

      // Fields are final and set once here, so a binding keeps pointing at these views for its
      // whole life.
      return new RecordCellEditBarcodeActionsBinding((LinearLayout) rootView, scannerMode, textMode,
          toggleFlash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
