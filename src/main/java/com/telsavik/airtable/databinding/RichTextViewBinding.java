/*
 * Wraps a layout whose root is a RichTextView and exposes that same view both as getRoot() and as
 * the textView field. inflate() creates the view and bind() casts the root, with no child lookups.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telsavik.airtable.R;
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
    View root = inflater.inflate(R.layout.rich_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RichTextViewBinding bind(@NonNull View rootView) {
    // A null argument throws here, since the @NonNull annotation does no check at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // textView and rootView end up as the same object, because the layout's single bound view is
    // its root. A root of another class throws ClassCastException here.
    RichTextView textView = (RichTextView) rootView;

    return new RichTextViewBinding((RichTextView) rootView, textView);
  }
}
