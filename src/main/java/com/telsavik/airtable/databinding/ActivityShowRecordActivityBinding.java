/*
 * Gives typed access to the record activity screen: a toolbar, a WebView for the activity content,
 * a new-comment row, a divider, a loading ProgressBar and a scroll layout for the case with no
 * activity. inflate() creates the tree from the layout and passes it to bind(). bind() checks all
 * six children by id before constructing the binding and requires a FrameLayout root. A missing
 * child stops binding with a NullPointerException carrying that child's resource name.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;
import com.telsavik.airtable.component.view.comment.RecordCommentRow;

public final class ActivityShowRecordActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Bound as a ProgressBar here, while the onboarding gallery binds a view with the same
   * loading_spinner id as a FrameLayout. Each binding types the id for its own layout.
   */
  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final RecordCommentRow newCommentRow;

  @NonNull
  public final ScrollView noRecordActivityLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  private ActivityShowRecordActivityBinding(@NonNull FrameLayout rootView, @NonNull View divider,
      @NonNull ProgressBar loadingSpinner, @NonNull RecordCommentRow newCommentRow,
      @NonNull ScrollView noRecordActivityLayout, @NonNull Toolbar toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.divider = divider;
    this.loadingSpinner = loadingSpinner;
    this.newCommentRow = newCommentRow;
    this.noRecordActivityLayout = noRecordActivityLayout;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root, not the parent, which is
    // what bind() needs.
    View root = inflater.inflate(R.layout.activity_show_record_activity, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowRecordActivityBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // id is reassigned before every lookup, so a break leaves it pointing at the child that was
    // not found. For example, if the first two lookups succeed and the third does not, id is
    // R.id.new_comment_row.
    missingId: {
      id = R.id.divider;
      // findChildViewById is generic, so the declared type of each local decides the cast. A view
      // of a different class under this id throws ClassCastException.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.new_comment_row;
      RecordCommentRow newCommentRow = ViewBindings.findChildViewById(rootView, id);
      if (newCommentRow == null) {
        break missingId;
      }

      id = R.id.no_record_activity_layout;
      ScrollView noRecordActivityLayout = ViewBindings.findChildViewById(rootView, id);
      if (noRecordActivityLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityShowRecordActivityBinding((FrameLayout) rootView, divider, loadingSpinner,
          newCommentRow, noRecordActivityLayout, toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
