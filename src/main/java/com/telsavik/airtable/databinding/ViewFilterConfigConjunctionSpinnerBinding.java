/*
 * Binds the conjunction spinner's item view: a LinearLayout holding an icon image and a label.
 * inflate creates it detached, attaches it to parent only on request, and passes the root to bind.
 * bind requires both children and throws an exception naming the first one missing.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class ViewFilterConfigConjunctionSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView spinnerIcon;

  @NonNull
  public final TextView spinnerLabel;

  private ViewFilterConfigConjunctionSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView spinnerIcon, @NonNull TextView spinnerLabel) {
    this.rootView = rootView;
    this.spinnerIcon = spinnerIcon;
    this.spinnerLabel = spinnerLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterConfigConjunctionSpinnerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the view is returned unattached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterConfigConjunctionSpinnerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters at this step; the addView below does any attaching,
    // so attachToParent must be false when parent is null.
    View root = inflater.inflate(R.layout.view_filter_config_conjunction_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterConfigConjunctionSpinnerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    // spinner_icon is checked before spinner_label, so when both are missing the message names
    // spinner_icon.
    missingId: {
      id = R.id.spinner_icon;
      ImageView spinnerIcon = ViewBindings.findChildViewById(rootView, id);
      if (spinnerIcon == null) {
        break missingId;
      }

      id = R.id.spinner_label;
      TextView spinnerLabel = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLabel == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ViewFilterConfigConjunctionSpinnerBinding((LinearLayout) rootView, spinnerIcon,
          spinnerLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
