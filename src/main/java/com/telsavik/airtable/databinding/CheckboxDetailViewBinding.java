/*
 * Exposes the checkbox detail layout, a FrameLayout root containing an ImageView and a
 * ConstantHeightSquareImageView, as typed fields. The inflate overloads create the view, and bind
 * resolves both children by ID. It throws with the missing ID's name instead of returning a
 * partial holder.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;
import com.telsavik.airtable.lib.ConstantHeightSquareImageView;

public final class CheckboxDetailViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView checkboxCheck;

  @NonNull
  public final ConstantHeightSquareImageView checkboxFrame;

  private CheckboxDetailViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView checkboxCheck,
      @NonNull ConstantHeightSquareImageView checkboxFrame) {
    this.rootView = rootView;
    this.checkboxCheck = checkboxCheck;
    this.checkboxFrame = checkboxFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckboxDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached so the returned view is the layout's FrameLayout root; attaching,
    // if requested, happens with addView afterwards.
    View root = inflater.inflate(R.layout.checkbox_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxDetailViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // checkbox_check is searched before checkbox_frame, so if both are absent the message names
      // checkbox_check.
      id = R.id.checkbox_check;
      ImageView checkboxCheck = ViewBindings.findChildViewById(rootView, id);
      if (checkboxCheck == null) {
        break missingId;
      }

      id = R.id.checkbox_frame;
      // The lookup's result type comes from this assignment, so a view of a different class under
      // checkbox_frame throws ClassCastException here.
      ConstantHeightSquareImageView checkboxFrame = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFrame == null) {
        break missingId;
      }

      return new CheckboxDetailViewBinding((FrameLayout) rootView, checkboxCheck, checkboxFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
