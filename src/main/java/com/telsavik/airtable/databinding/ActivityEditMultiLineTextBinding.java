/*
 * Binds the views of the multi-line text editing screen to typed fields. The inflate overloads
 * build the layout's view tree and pass its root to bind. bind finds four required children by id
 * and, only when all are present, wraps them with the LinearLayout root in a new instance. Callers
 * may instead call bind directly on a root inflated elsewhere; either path yields an object whose
 * fields never change and are never null.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;
import com.telsavik.airtable.component.view.comment.mentions.CommentMentionsSuggestionsBar;

public final class ActivityEditMultiLineTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout detailViewContainer;

  @NonNull
  public final CommentMentionsSuggestionsBar mentionsSuggestionsBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that instances come only from bind, after each view has been checked for null.
   */
  private ActivityEditMultiLineTextBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout detailViewContainer,
      @NonNull CommentMentionsSuggestionsBar mentionsSuggestionsBar, @NonNull TextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.detailViewContainer = detailViewContainer;
    this.mentionsSuggestionsBar = mentionsSuggestionsBar;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditMultiLineTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMultiLineTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than the parent, which bind
    // needs, and passing parent still gives the root its layout params; the attach, when asked
    // for, is done by hand just after.
    View root = inflater.inflate(R.layout.activity_edit_multi_line_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMultiLineTextBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so with both title and toolbar
    // absent only the title id is reported.
    missingId: {
      id = R.id.detail_view_container;
      FrameLayout detailViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailViewContainer == null) {
        break missingId;
      }

      id = R.id.mentions_suggestions_bar;
      CommentMentionsSuggestionsBar mentionsSuggestionsBar = ViewBindings.findChildViewById(rootView, id);
      if (mentionsSuggestionsBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityEditMultiLineTextBinding((LinearLayout) rootView, detailViewContainer,
          mentionsSuggestionsBar, title, toolbar);
    }
    // id still holds the failed id here; getResourceName turns it into its full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
