/*
 * Binds the email_detail_row layout to typed fields for its send-email icon and its edit-text
 * container. Both inflate overloads end in bind, which looks up the two ids and builds the binding
 * only when both views exist. Callers therefore get either a full binding or a
 * NullPointerException that names the missing view.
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

public final class EmailDetailRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstantHeightSquareImageView actionSendEmail;

  @NonNull
  public final FrameLayout syncedEditTextContainer;

  private EmailDetailRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstantHeightSquareImageView actionSendEmail,
      @NonNull FrameLayout syncedEditTextContainer) {
    this.rootView = rootView;
    this.actionSendEmail = actionSendEmail;
    this.syncedEditTextContainer = syncedEditTextContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailDetailRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailDetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params for the root while attach stays false. The view
    // is added only by the addView below, and if attachToParent is true with a null parent,
    // addView throws.
    View root = inflater.inflate(R.layout.email_detail_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailDetailRowBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.action_send_email;
      ConstantHeightSquareImageView actionSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (actionSendEmail == null) {
        break missingId;
      }

      id = R.id.synced_edit_text_container;
      FrameLayout syncedEditTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (syncedEditTextContainer == null) {
        break missingId;
      }

      return new EmailDetailRowBinding((RelativeLayout) rootView, actionSendEmail,
          syncedEditTextContainer);
    }
    // The name comes from the first lookup that failed. For example, if the icon is found but the
    // container is not, id was last set to R.id.synced_edit_text_container, so that name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
