/*
 * Binds the create-view sheet: a LinearLayout root holding a toolbar, a name EditText, an error
 * TextView, a done TextView and a view type selection layout. inflate loads the layout and hands
 * it to bind. bind looks up the five children in a fixed order and builds the binding only when
 * all are found; otherwise it throws, naming the first one missing. Fields are final, so the
 * binding stays tied to the tree it was built from.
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
import com.telsavik.airtable.component.view.airtableviews.viewsidebar.createview.ViewTypeSelectionLayout;

public final class FragmentCreateViewBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final EditText newViewName;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewTypeSelectionLayout viewTypeSelection;

  private FragmentCreateViewBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView doneButton, @NonNull TextView errorMessage, @NonNull EditText newViewName,
      @NonNull Toolbar toolbar, @NonNull ViewTypeSelectionLayout viewTypeSelection) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.errorMessage = errorMessage;
    this.newViewName = newViewName;
    this.toolbar = toolbar;
    this.viewTypeSelection = viewTypeSelection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateViewBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateViewBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done by the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_create_view_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateViewBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Order of lookups: done_button, error_message, new_view_name, toolbar, view_type_selection.
    // If only toolbar and view_type_selection are absent, the message names toolbar.
    missingId: {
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

      id = R.id.new_view_name;
      // The lookup is generic, so the result is cast to EditText on assignment. A view with this
      // id but of another type raises ClassCastException here rather than returning null.
      EditText newViewName = ViewBindings.findChildViewById(rootView, id);
      if (newViewName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_type_selection;
      ViewTypeSelectionLayout viewTypeSelection = ViewBindings.findChildViewById(rootView, id);
      if (viewTypeSelection == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; the arguments follow the constructor's
      // parameter order.
      return new FragmentCreateViewBottomSheetBinding((LinearLayout) rootView, doneButton,
          errorMessage, newViewName, toolbar, viewTypeSelection);
    }
    // Reached only through a break, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
