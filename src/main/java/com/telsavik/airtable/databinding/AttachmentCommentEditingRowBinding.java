/*
 * Binds the attachment_comment_editing_row layout, a ConstraintLayout root with cancel and save
 * TextViews, a RecordCommentRow and a CollaboratorProfilePicture. Each inflate route creates the
 * root detached, adds it to a parent only when asked, and ends in bind. bind also works alone on a
 * root inflated elsewhere. bind resolves the four children in declaration order and stops at the
 * first one it cannot find, so only that id appears in the error.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;
import com.telsavik.airtable.component.view.comment.RecordCommentRow;
import com.telsavik.airtable.component.view.profile.CollaboratorProfilePicture;

public final class AttachmentCommentEditingRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final RecordCommentRow editComment;

  @NonNull
  public final CollaboratorProfilePicture profilePicture;

  @NonNull
  public final TextView saveButton;

  private AttachmentCommentEditingRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelButton, @NonNull RecordCommentRow editComment,
      @NonNull CollaboratorProfilePicture profilePicture, @NonNull TextView saveButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.editComment = editComment;
    this.profilePicture = profilePicture;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentCommentEditingRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row with no parent, so nothing is attached and no container supplies layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentCommentEditingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; adding the root to it is done below,
    // so attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.attachment_comment_editing_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentCommentEditingRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.cancel_button;
      // findChildViewById looks below rootView, not at rootView itself, and yields null when the
      // id is absent.
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.edit_comment;
      RecordCommentRow editComment = ViewBindings.findChildViewById(rootView, id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.profile_picture;
      CollaboratorProfilePicture profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.save_button;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast needs the layout's root to be a
      // ConstraintLayout.
      return new AttachmentCommentEditingRowBinding((ConstraintLayout) rootView, cancelButton,
          editComment, profilePicture, saveButton);
    }
    // id names the lookup that broke out: with the profile picture missing it is
    // R.id.profile_picture, and save_button is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
