/*
 * Binds the edit-view-section sheet: a LinearLayout root holding a toolbar, a name header, a name
 * EditText, an error TextView and delete and done TextViews. inflate loads the layout and forwards
 * to bind. bind checks all six children in a fixed order and constructs the binding only if every
 * one is found; the first missing one ends the search and is named in a NullPointerException.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class FragmentEditViewSectionBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the view with this id may be any TextView subclass.
   */
  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView nameHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText viewSectionName;

  private FragmentEditViewSectionBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deleteButton, @NonNull TextView doneButton,
      @NonNull TextView errorMessage, @NonNull TextView nameHeader, @NonNull Toolbar toolbar,
      @NonNull EditText viewSectionName) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.doneButton = doneButton;
    this.errorMessage = errorMessage;
    this.nameHeader = nameHeader;
    this.toolbar = toolbar;
    this.viewSectionName = viewSectionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditViewSectionBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload that leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditViewSectionBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that attaching happens only through addView below; the parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_edit_view_section_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditViewSectionBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run delete_button, done_button, error_message, name_header, toolbar,
    // view_section_name. A layout missing both name_header and toolbar reports name_header, since
    // it is checked first.
    missingId: {
      id = R.id.delete_button;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.done_button;
      TextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.name_header;
      TextView nameHeader = ViewBindings.findChildViewById(rootView, id);
      if (nameHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_section_name;
      EditText viewSectionName = ViewBindings.findChildViewById(rootView, id);
      if (viewSectionName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; the six views are passed in the constructor's parameter
      // order.
      return new FragmentEditViewSectionBottomSheetBinding((LinearLayout) rootView, deleteButton,
          doneButton, errorMessage, nameHeader, toolbar, viewSectionName);
    }
    // Only reached after a break; id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
