/*
 * Binds the attachment_edit_name_modal layout, a FrameLayout root holding one EditText. The
 * inflate overloads inflate the layout detached, optionally attach it to a parent, and call bind.
 * bind returns the pair or throws naming edit_text if it is absent.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class AttachmentEditNameModalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText editText;

  private AttachmentEditNameModalBinding(@NonNull FrameLayout rootView,
      @NonNull EditText editText) {
    this.rootView = rootView;
    this.editText = editText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentEditNameModalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left unattached, and no container applies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentEditNameModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; it gets the root below when attachToParent is true, so
    // a null parent with that flag throws a NullPointerException.
    View root = inflater.inflate(R.layout.attachment_edit_name_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentEditNameModalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.edit_text;
      // The search covers the views under rootView, not rootView itself, and returns null when the
      // id is missing.
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      return new AttachmentEditNameModalBinding((FrameLayout) rootView, editText);
    }
    // With only one lookup, id here is always R.id.edit_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
