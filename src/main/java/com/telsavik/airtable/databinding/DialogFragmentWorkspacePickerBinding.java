/*
 * Binds dialog_fragment_workspace_picker, exposing a list view and a subtitle message text from a
 * LinearLayout root. The single-argument inflate forwards a null parent and no attaching to the
 * three-argument form, which inflates, attaches only on request and passes the root to bind. bind
 * finds the list first and the subtitle second and throws naming the first that is missing.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class DialogFragmentWorkspacePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView subtitleMessageTextview;

  private DialogFragmentWorkspacePickerBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listView, @NonNull TextView subtitleMessageTextview) {
    this.rootView = rootView;
    this.listView = listView;
    this.subtitleMessageTextview = subtitleMessageTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentWorkspacePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, attachToParent must stay false, and this call guarantees that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentWorkspacePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_workspace_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentWorkspacePickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.subtitle_message_textview;
      TextView subtitleMessageTextview = ViewBindings.findChildViewById(rootView, id);
      if (subtitleMessageTextview == null) {
        break missingId;
      }

      // Both children have been found by this point, so the binding is built with non-null fields;
      // the root is cast to LinearLayout, and a different root type throws ClassCastException.
      return new DialogFragmentWorkspacePickerBinding((LinearLayout) rootView, listView,
          subtitleMessageTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
