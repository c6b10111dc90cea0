/*
 * Binds the uploading bar layout, whose root is itself the uploading bar and holds a cancel-all
 * text button. Either inflate overload builds the view tree and passes it to bind. bind looks up
 * the button, checks that it exists and wraps the root and button in an immutable holder.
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

public final class LayoutUploadingBarBinding implements ViewBinding {
  @NonNull
  public final TextView cancelAllButton;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout uploadingBar;

  private LayoutUploadingBarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelAllButton, @NonNull LinearLayout uploadingBar) {
    this.rootView = rootView;
    this.cancelAllButton = cancelAllButton;
    this.uploadingBar = uploadingBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUploadingBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUploadingBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater use parent's layout parameters for the
    // root. Attaching is then done by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_uploading_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUploadingBarBinding bind(@NonNull View rootView) {
    TextView cancelAllButton = ViewBindings.findChildViewById(rootView, R.id.cancel_all_button);
    if (cancelAllButton == null) {
      String missingId = rootView.getResources().getResourceName(R.id.cancel_all_button);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root carries the uploading bar id itself, so it is cast rather than searched for, and
    // uploadingBar and rootView end up as the same object. A root that is not a LinearLayout
    // throws ClassCastException.
    LinearLayout uploadingBar = (LinearLayout) rootView;

    return new LayoutUploadingBarBinding((LinearLayout) rootView, cancelAllButton, uploadingBar);
  }
}
