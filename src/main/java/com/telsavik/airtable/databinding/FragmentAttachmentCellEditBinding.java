/*
 * Binds the fragment_attachment_cell_edit layout to fields for an attachment RecyclerView, a
 * divider and two message text views. Both inflate overloads feed bind. bind looks up the four ids
 * in order and returns a binding only when every one resolves. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;
import com.telsavik.airtable.activity.detail.attachment.list.CellAttachmentRecyclerView;

public final class FragmentAttachmentCellEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CellAttachmentRecyclerView attachmentsList;

  /**
   * Declared as plain View, so any view type carrying R.id.divider satisfies this field, unlike
   * the typed fields around it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView uploadBlockedMessage;

  @NonNull
  public final TextView uploadRestrictedEmptyStateMessage;

  private FragmentAttachmentCellEditBinding(@NonNull LinearLayout rootView,
      @NonNull CellAttachmentRecyclerView attachmentsList, @NonNull View divider,
      @NonNull AppCompatTextView uploadBlockedMessage,
      @NonNull TextView uploadRestrictedEmptyStateMessage) {
    this.rootView = rootView;
    this.attachmentsList = attachmentsList;
    this.divider = divider;
    this.uploadBlockedMessage = uploadBlockedMessage;
    this.uploadRestrictedEmptyStateMessage = uploadRestrictedEmptyStateMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttachmentCellEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttachmentCellEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching is left to the addView
    // below, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_attachment_cell_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttachmentCellEditBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The typed lookups convert the found view to the declared type. So a view with the right id
    // but the wrong class fails with ClassCastException, not with the missing-view exception
    // below.
    missingId: {
      id = R.id.attachments_list;
      CellAttachmentRecyclerView attachmentsList = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsList == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.upload_blocked_message;
      AppCompatTextView uploadBlockedMessage = ViewBindings.findChildViewById(rootView, id);
      if (uploadBlockedMessage == null) {
        break missingId;
      }

      // This is the last lookup. If it returns null, id still holds
      // R.id.upload_restricted_empty_state_message, so that is the name reported.
      id = R.id.upload_restricted_empty_state_message;
      TextView uploadRestrictedEmptyStateMessage = ViewBindings.findChildViewById(rootView, id);
      if (uploadRestrictedEmptyStateMessage == null) {
        break missingId;
      }

      return new FragmentAttachmentCellEditBinding((LinearLayout) rootView, attachmentsList, divider,
          uploadBlockedMessage, uploadRestrictedEmptyStateMessage);
    }
    // Because id is set before each lookup, the resource name always matches the view whose lookup
    // broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
