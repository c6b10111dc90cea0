/*
 * Wraps the send-record layout in typed references to its toolbar, recipients field, subject and
 * message editors, and HTML preview WebView. inflate() builds the tree and defers to bind().
 * bind() resolves the five children in a fixed order and throws a NullPointerException naming the
 * first id it cannot find, so a binding is never returned half filled.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;
import com.telsavik.airtable.component.view.AutoCompleteContactsEmailTextView;
import com.telsavik.airtable.lib.NoUnderlineEditText;

public final class ActivitySendRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView htmlPreview;

  @NonNull
  public final NoUnderlineEditText message;

  @NonNull
  public final AutoCompleteContactsEmailTextView recipients;

  @NonNull
  public final NoUnderlineEditText subject;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySendRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView htmlPreview, @NonNull NoUnderlineEditText message,
      @NonNull AutoCompleteContactsEmailTextView recipients, @NonNull NoUnderlineEditText subject,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.htmlPreview = htmlPreview;
    this.message = message;
    this.recipients = recipients;
    this.subject = subject;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated view itself. parent still supplies
    // layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_send_record, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendRecordBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups run html_preview, message, recipients, subject, then toolbar. id holds the current
    // one so the code after the block can report it.
    missingId: {
      id = R.id.html_preview;
      WebView htmlPreview = ViewBindings.findChildViewById(rootView, id);
      if (htmlPreview == null) {
        break missingId;
      }

      id = R.id.message;
      NoUnderlineEditText message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.recipients;
      AutoCompleteContactsEmailTextView recipients = ViewBindings.findChildViewById(rootView, id);
      if (recipients == null) {
        break missingId;
      }

      id = R.id.subject;
      NoUnderlineEditText subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five views were found; the root must be a RelativeLayout for the
      // cast to succeed.
      return new ActivitySendRecordBinding((RelativeLayout) rootView, htmlPreview, message,
          recipients, subject, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing toolbar
    // is reported by its id/toolbar name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
