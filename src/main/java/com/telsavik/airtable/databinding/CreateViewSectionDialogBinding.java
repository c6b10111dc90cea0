/*
 * Binds the create_view_section_dialog layout, exposing its error text and the name input as
 * fields. Inflation goes through the three-argument inflate, which inflates detached, adds the
 * view to parent on request and passes the root to bind. bind looks up the error view first and
 * the name field second and throws if either is missing, so a returned object always holds both.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class CreateViewSectionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final EditText viewSectionName;

  private CreateViewSectionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorMessage, @NonNull EditText viewSectionName) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.viewSectionName = viewSectionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateViewSectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateViewSectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here but false for attaching lets parent supply layout parameters while the
    // addView call below controls attachment.
    View root = inflater.inflate(R.layout.create_view_section_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateViewSectionDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.view_section_name;
      EditText viewSectionName = ViewBindings.findChildViewById(rootView, id);
      if (viewSectionName == null) {
        break missingId;
      }

      return new CreateViewSectionDialogBinding((LinearLayout) rootView, errorMessage,
          viewSectionName);
    }
    // getResourceName turns the numeric id into a readable "package:id/name" string; for example,
    // a missing name field yields a message ending in id/view_section_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
