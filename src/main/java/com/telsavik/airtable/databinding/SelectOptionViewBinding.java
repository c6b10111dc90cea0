/*
 * Binds the select option view layout: a LinearLayout root holding a label image and a text view.
 * inflate creates the layout and passes its root to bind. bind finds the two children in order,
 * building the holder only if both exist, and otherwise throws with the resource name of the first
 * missing ID.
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

public final class SelectOptionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView selectLabel;

  @NonNull
  public final TextView selectText;

  private SelectOptionViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView selectLabel,
      @NonNull TextView selectText) {
    this.rootView = rootView;
    this.selectLabel = selectLabel;
    this.selectText = selectText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectOptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes yield no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectOptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent generates layout params for the root; attaching is left to the flag.
    View root = inflater.inflate(R.layout.select_option_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectOptionViewBinding bind(@NonNull View rootView) {
    int id;
    // The label is looked up before the text, so if both are absent the message names
    // select_label.
    missingId: {
      id = R.id.select_label;
      ImageView selectLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectLabel == null) {
        break missingId;
      }

      id = R.id.select_text;
      TextView selectText = ViewBindings.findChildViewById(rootView, id);
      if (selectText == null) {
        break missingId;
      }

      // Both children were found; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new SelectOptionViewBinding((LinearLayout) rootView, selectLabel, selectText);
    }
    // id still holds the ID whose lookup failed, so its resource name identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
