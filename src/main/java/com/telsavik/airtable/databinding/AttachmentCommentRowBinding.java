/*
 * Binds the attachment_comment_row layout: a ConstraintLayout root holding an
 * AttachmentCommentCard, a commenter label, an overflow ImageView, a CollaboratorProfilePicture
 * and a posting-time label. The inflate overloads inflate the layout detached, optionally add it
 * to a parent, and pass the root to bind. bind checks five ids in a fixed order and returns a
 * binding only when every one is found. Otherwise it throws for the first missing id, so a
 * returned binding never holds a null view.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;
import com.telsavik.airtable.activity.detail.attachment.comments.AttachmentCommentCard;
import com.telsavik.airtable.component.view.profile.CollaboratorProfilePicture;

public final class AttachmentCommentRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AttachmentCommentCard commentBody;

  @NonNull
  public final TextView commenterLabel;

  @NonNull
  public final ImageView overflow;

  @NonNull
  public final CollaboratorProfilePicture profilePicture;

  @NonNull
  public final TextView timePosted;

  private AttachmentCommentRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AttachmentCommentCard commentBody, @NonNull TextView commenterLabel,
      @NonNull ImageView overflow, @NonNull CollaboratorProfilePicture profilePicture,
      @NonNull TextView timePosted) {
    this.rootView = rootView;
    this.commentBody = commentBody;
    this.commenterLabel = commenterLabel;
    this.overflow = overflow;
    this.profilePicture = profilePicture;
    this.timePosted = timePosted;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentCommentRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and its XML layout params are not applied by
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentCommentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params; attaching
    // follows only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.attachment_comment_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentCommentRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.comment_body;
      // findChildViewById searches beneath rootView but not rootView itself, and returns null
      // instead of throwing when the id is absent.
      AttachmentCommentCard commentBody = ViewBindings.findChildViewById(rootView, id);
      if (commentBody == null) {
        break missingId;
      }

      id = R.id.commenter_label;
      TextView commenterLabel = ViewBindings.findChildViewById(rootView, id);
      if (commenterLabel == null) {
        break missingId;
      }

      id = R.id.overflow;
      ImageView overflow = ViewBindings.findChildViewById(rootView, id);
      if (overflow == null) {
        break missingId;
      }

      id = R.id.profile_picture;
      CollaboratorProfilePicture profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.time_posted;
      TextView timePosted = ViewBindings.findChildViewById(rootView, id);
      if (timePosted == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new AttachmentCommentRowBinding((ConstraintLayout) rootView, commentBody,
          commenterLabel, overflow, profilePicture, timePosted);
    }
    // With the overflow icon missing, for example, id stays R.id.overflow, the message names it,
    // and profile_picture and time_posted are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
