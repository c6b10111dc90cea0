/*
 * Wraps the comment options sheet, a LinearLayout root with two option rows, and exposes them as
 * typed fields. Both inflate overloads end in bind, which requires both rows to be present before
 * it builds the instance and throws otherwise.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;
import com.telsavik.airtable.component.common.IconOptionRow;

public final class FragmentCommentOptionsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconOptionRow delete;

  @NonNull
  public final IconOptionRow edit;

  private FragmentCommentOptionsBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull IconOptionRow delete, @NonNull IconOptionRow edit) {
    this.rootView = rootView;
    this.delete = delete;
    this.edit = edit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentOptionsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentOptionsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_comment_options_bottom_sheet, parent, false);
    // The inflate above uses attach set to false, so attaching happens only here; the parent must
    // be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentOptionsBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run delete, then edit. The id left in id at a break is the one reported, so a layout
    // lacking both rows reports delete.
    missingId: {
      id = R.id.delete;
      IconOptionRow delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      IconOptionRow edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new FragmentCommentOptionsBottomSheetBinding((LinearLayout) rootView, delete, edit);
    }
    // getResourceName gives the full resource name of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
