/*
 * Binds the barcode_detail_row layout: a RelativeLayout root holding a
 * ConstantHeightSquareImageView and a BarcodeDetailEditText. The inflate overloads inflate the
 * layout detached, optionally add it to a parent, and pass the root to bind. bind looks up the
 * image view first and then the edit text. It throws for whichever is missing first.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;
import com.telsavik.airtable.component.view.BarcodeDetailEditText;
import com.telsavik.airtable.lib.ConstantHeightSquareImageView;

public final class BarcodeDetailRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstantHeightSquareImageView actionScanBarcodeButton;

  @NonNull
  public final BarcodeDetailEditText barcodeEditText;

  private BarcodeDetailRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstantHeightSquareImageView actionScanBarcodeButton,
      @NonNull BarcodeDetailEditText barcodeEditText) {
    this.rootView = rootView;
    this.actionScanBarcodeButton = actionScanBarcodeButton;
    this.barcodeEditText = barcodeEditText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeDetailRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root stays detached, and its XML layout params are not applied by any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodeDetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only supplies layout params; the root is added below when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.barcode_detail_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeDetailRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.action_scan_barcode_button;
      // findChildViewById searches below rootView, not rootView itself, and gives null for an
      // absent id.
      ConstantHeightSquareImageView actionScanBarcodeButton = ViewBindings.findChildViewById(rootView, id);
      if (actionScanBarcodeButton == null) {
        break missingId;
      }

      id = R.id.barcode_edit_text;
      BarcodeDetailEditText barcodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (barcodeEditText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; another root type throws
      // ClassCastException.
      return new BarcodeDetailRowBinding((RelativeLayout) rootView, actionScanBarcodeButton,
          barcodeEditText);
    }
    // If the scan button is missing, id stays R.id.action_scan_barcode_button and
    // barcode_edit_text is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
