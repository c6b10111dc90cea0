/*
 * Binds the comment-entry row: a mentions suggestions bar, the new-comment text field and a submit
 * button. Its views are inflated straight into a caller-supplied parent, and that parent becomes
 * the root whose children bind looks up. The resulting holder exposes the three views, with the
 * parent as root.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;
import com.telsavik.airtable.component.view.comment.mentions.CommentMentionsSuggestionsBar;

public final class RecordCommentRowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CommentMentionsSuggestionsBar mentionsSuggestionsBar;

  @NonNull
  public final EditText newCommentEditText;

  @NonNull
  public final TextView submitButton;

  private RecordCommentRowBinding(@NonNull View rootView,
      @NonNull CommentMentionsSuggestionsBar mentionsSuggestionsBar,
      @NonNull EditText newCommentEditText, @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.mentionsSuggestionsBar = mentionsSuggestionsBar;
    this.newCommentEditText = newCommentEditText;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordCommentRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into a NullPointerException named "parent" before
    // inflation, since the parent is also the root that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so the lookups below search
    // parent rather than a returned child.
    inflater.inflate(R.layout.record_comment_row, parent);
    return bind(parent);
  }

  @NonNull
  public static RecordCommentRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first absent ID, which getResourceName turns
    // into a readable name for the exception.
    missingId: {
      id = R.id.mentions_suggestions_bar;
      CommentMentionsSuggestionsBar mentionsSuggestionsBar = ViewBindings.findChildViewById(rootView, id);
      if (mentionsSuggestionsBar == null) {
        break missingId;
      }

      id = R.id.new_comment_edit_text;
      EditText newCommentEditText = ViewBindings.findChildViewById(rootView, id);
      if (newCommentEditText == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new RecordCommentRowBinding(rootView, mentionsSuggestionsBar, newCommentEditText,
          submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
