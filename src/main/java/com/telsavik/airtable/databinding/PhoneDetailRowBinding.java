/*
 * Holds typed references to a phone detail row: its RelativeLayout root, two square action image
 * views and a FrameLayout container. Both inflate overloads load the phone_detail_row layout and
 * hand the result to bind. bind resolves the three children in a fixed order and builds the object
 * only when all are present; otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;
import com.telsavik.airtable.lib.ConstantHeightSquareImageView;

public final class PhoneDetailRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstantHeightSquareImageView actionCallButton;

  @NonNull
  public final ConstantHeightSquareImageView actionSmsButton;

  @NonNull
  public final FrameLayout syncedEditTextContainer;

  private PhoneDetailRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstantHeightSquareImageView actionCallButton,
      @NonNull ConstantHeightSquareImageView actionSmsButton,
      @NonNull FrameLayout syncedEditTextContainer) {
    this.rootView = rootView;
    this.actionCallButton = actionCallButton;
    this.actionSmsButton = actionSmsButton;
    this.syncedEditTextContainer = syncedEditTextContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneDetailRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, returning a standalone root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneDetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.phone_detail_row, parent, false);
    // Attaching happens here rather than inside inflate, so bind always receives the row's own
    // root and not the parent. This branch requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneDetailRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.action_call_button;
      ConstantHeightSquareImageView actionCallButton = ViewBindings.findChildViewById(rootView, id);
      if (actionCallButton == null) {
        break missingId;
      }

      id = R.id.action_sms_button;
      ConstantHeightSquareImageView actionSmsButton = ViewBindings.findChildViewById(rootView, id);
      if (actionSmsButton == null) {
        break missingId;
      }

      id = R.id.synced_edit_text_container;
      FrameLayout syncedEditTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (syncedEditTextContainer == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException when bind is handed a view whose root is not
      // a RelativeLayout, even if all three ids are found.
      return new PhoneDetailRowBinding((RelativeLayout) rootView, actionCallButton, actionSmsButton,
          syncedEditTextContainer);
    }
    // Only reached through a break, so id holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
