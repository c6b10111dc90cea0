/*
 * Holds typed references to the call and text image buttons of a phone-actions layout rooted in a
 * LinearLayout. Both inflate overloads build the views and pass the root to bind, which looks up
 * each required child by ID and either returns the holder or throws.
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

public final class RecordCellEditPhoneActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView callButton;

  @NonNull
  public final ImageView textButton;

  private RecordCellEditPhoneActionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView callButton, @NonNull ImageView textButton) {
    this.rootView = rootView;
    this.callButton = callButton;
    this.textButton = textButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordCellEditPhoneActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordCellEditPhoneActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so the parent only supplies layout params; with
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.record_cell_edit_phone_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordCellEditPhoneActionsBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so a break leaves it on the first missing child, which the
    // exception names.
    missingId: {
      id = R.id.call_button;
      ImageView callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.text_button;
      ImageView textButton = ViewBindings.findChildViewById(rootView, id);
      if (textButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new RecordCellEditPhoneActionsBinding((LinearLayout) rootView, callButton, textButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
