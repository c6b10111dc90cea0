/*
 * Binds the attachment_comment_body layout: a LinearLayout root with three TextViews for an
 * annotation label, an annotation reply and the comment text. The inflate overloads inflate the
 * layout detached, optionally add it to a parent, and then call bind. bind resolves the three
 * children in order and returns them together, or throws naming the first one absent.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class AttachmentCommentBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView annotationLabel;

  @NonNull
  public final TextView annotationReply;

  @NonNull
  public final TextView commentText;

  private AttachmentCommentBodyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView annotationLabel, @NonNull TextView annotationReply,
      @NonNull TextView commentText) {
    this.rootView = rootView;
    this.annotationLabel = annotationLabel;
    this.annotationReply = annotationReply;
    this.commentText = commentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentCommentBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentCommentBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only lends layout params; the root is added to parent below only
    // when attachToParent is true, and that path needs parent to be non-null.
    View root = inflater.inflate(R.layout.attachment_comment_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentCommentBodyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.annotation_label;
      // A null result means no view under rootView carries this id; rootView itself is not
      // checked.
      TextView annotationLabel = ViewBindings.findChildViewById(rootView, id);
      if (annotationLabel == null) {
        break missingId;
      }

      id = R.id.annotation_reply;
      TextView annotationReply = ViewBindings.findChildViewById(rootView, id);
      if (annotationReply == null) {
        break missingId;
      }

      id = R.id.comment_text;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AttachmentCommentBodyBinding((LinearLayout) rootView, annotationLabel,
          annotationReply, commentText);
    }
    // Lookups stop at the first failure, so a missing reply leaves id at R.id.annotation_reply and
    // comment_text is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
