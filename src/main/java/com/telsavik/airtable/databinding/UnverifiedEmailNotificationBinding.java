/*
 * Binds the unverified-email notice: a LinearLayout root with a text view for the message and one
 * for the resend action. inflate creates the layout and passes its root to bind. bind finds the
 * resend text first and the message text second, and builds the holder only when both are present;
 * otherwise it throws with the resource name of the first absent ID.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class UnverifiedEmailNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView resendVerificationEmail;

  @NonNull
  public final TextView unverifiedEmailText;

  private UnverifiedEmailNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView resendVerificationEmail, @NonNull TextView unverifiedEmailText) {
    this.rootView = rootView;
    this.resendVerificationEmail = resendVerificationEmail;
    this.unverifiedEmailText = unverifiedEmailText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnverifiedEmailNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from the root element's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnverifiedEmailNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent build layout params while the flag decides
    // attachment.
    View root = inflater.inflate(R.layout.unverified_email_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnverifiedEmailNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first absent view; id is assigned first so it
    // is the one reported.
    missingId: {
      // Checked first, so when both views are absent the message names resend_verification_email.
      id = R.id.resend_verification_email;
      TextView resendVerificationEmail = ViewBindings.findChildViewById(rootView, id);
      if (resendVerificationEmail == null) {
        break missingId;
      }

      id = R.id.unverified_email_text;
      TextView unverifiedEmailText = ViewBindings.findChildViewById(rootView, id);
      if (unverifiedEmailText == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new UnverifiedEmailNotificationBinding((LinearLayout) rootView,
          resendVerificationEmail, unverifiedEmailText);
    }
    // Turns the failed ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
