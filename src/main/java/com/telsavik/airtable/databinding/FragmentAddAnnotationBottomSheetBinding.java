/*
 * Binds the fragment_add_annotation_bottom_sheet layout to fields for a done TextView, a
 * RecordCommentRow and a toolbar. Both inflate paths hand the new view to bind. bind resolves the
 * ids in that order and constructs the binding only once every view is present. A failed lookup
 * ends in a NullPointerException carrying the resource name.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;
import com.telsavik.airtable.component.view.comment.RecordCommentRow;

public final class FragmentAddAnnotationBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final RecordCommentRow newCommentRow;

  @NonNull
  public final Toolbar toolbar;

  private FragmentAddAnnotationBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView doneButton, @NonNull RecordCommentRow newCommentRow,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.newCommentRow = newCommentRow;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddAnnotationBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAnnotationBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach, and the addView below does the attaching. This
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_annotation_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAnnotationBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The order is doneButton, newCommentRow, then toolbar. Because id is overwritten before each
    // lookup, the value left at a break is the one that returned null.
    missingId: {
      id = R.id.done_button;
      TextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.new_comment_row;
      RecordCommentRow newCommentRow = ViewBindings.findChildViewById(rootView, id);
      if (newCommentRow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentAddAnnotationBottomSheetBinding((LinearLayout) rootView, doneButton,
          newCommentRow, toolbar);
    }
    // getResourceName gives the full resource name, for example the toolbar entry when only the
    // toolbar lookup failed. That name is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
