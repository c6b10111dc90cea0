/*
 * Wraps the rich_text_view layout, whose root is itself a RichTextView, so getRoot and textView
 * return the same object. Callers either inflate, which builds the layout and then calls bind, or
 * call bind on a view they already hold.
 */
package com.telsavik.airtable.common.ui.compose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telsavik.airtable.common.ui.compose.R;
import com.telsavik.airtable.common.ui.views.RichTextView;

public final class RichTextViewBinding implements ViewBinding {
  @NonNull
  private final RichTextView rootView;

  @NonNull
  public final RichTextView textView;

  private RichTextViewBinding(@NonNull RichTextView rootView, @NonNull RichTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RichTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RichTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RichTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than the parent, which bind
    // needs. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.rich_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RichTextViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RichTextView throws ClassCastException here.
    RichTextView textView = (RichTextView) rootView;

    return new RichTextViewBinding((RichTextView) rootView, textView);
  }
}
