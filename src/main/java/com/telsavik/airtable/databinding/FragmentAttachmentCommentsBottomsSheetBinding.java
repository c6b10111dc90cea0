/*
 * Binds the fragment_attachment_comments_bottoms_sheet layout to fields for a comment bar, a
 * comments RecyclerView, an expand/collapse icon, an inner container, a RecordCommentRow and a
 * toolbar. inflate creates the view tree and passes it to bind. bind runs six lookups in field
 * order and only a full set reaches the private constructor. A missing id ends in a
 * NullPointerException built from the resource name, so a binding never holds a null view.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;
import com.telsavik.airtable.component.view.comment.RecordCommentRow;

public final class FragmentAttachmentCommentsBottomsSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commentBar;

  @NonNull
  public final RecyclerView commentsList;

  @NonNull
  public final ImageView expandCollapseIcon;

  @NonNull
  public final LinearLayout innerContainer;

  @NonNull
  public final RecordCommentRow newCommentRow;

  @NonNull
  public final Toolbar toolbar;

  private FragmentAttachmentCommentsBottomsSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commentBar, @NonNull RecyclerView commentsList,
      @NonNull ImageView expandCollapseIcon, @NonNull LinearLayout innerContainer,
      @NonNull RecordCommentRow newCommentRow, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.commentBar = commentBar;
    this.commentsList = commentsList;
    this.expandCollapseIcon = expandCollapseIcon;
    this.innerContainer = innerContainer;
    this.newCommentRow = newCommentRow;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttachmentCommentsBottomsSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttachmentCommentsBottomsSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so the root takes layout params
    // from parent but joins it only through addView below.
    View root = inflater.inflate(R.layout.fragment_attachment_comments_bottoms_sheet, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttachmentCommentsBottomsSheetBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Six lookups share one id variable. For example, if the first four succeed and newCommentRow
    // is null, id is R.id.new_comment_row when the break runs, and toolbar is never looked up.
    missingId: {
      id = R.id.comment_bar;
      LinearLayout commentBar = ViewBindings.findChildViewById(rootView, id);
      if (commentBar == null) {
        break missingId;
      }

      id = R.id.comments_list;
      RecyclerView commentsList = ViewBindings.findChildViewById(rootView, id);
      if (commentsList == null) {
        break missingId;
      }

      id = R.id.expand_collapse_icon;
      ImageView expandCollapseIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseIcon == null) {
        break missingId;
      }

      // innerContainer and commentBar are both LinearLayouts, but they are separate ids, so each
      // must be present on its own.
      id = R.id.inner_container;
      LinearLayout innerContainer = ViewBindings.findChildViewById(rootView, id);
      if (innerContainer == null) {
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

      // This is reached only after all six lookups return views. The root must itself be a
      // LinearLayout for the cast to succeed.
      return new FragmentAttachmentCommentsBottomsSheetBinding((LinearLayout) rootView, commentBar,
          commentsList, expandCollapseIcon, innerContainer, newCommentRow, toolbar);
    }
    // Runs only after a break. The message combines the fixed prefix with the name from
    // getResourceName for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
