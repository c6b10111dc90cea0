/*
 * Gives typed access to the column_config_multiline_text_options_layout layout, a RelativeLayout
 * root holding a Switch and a message TextView. inflate always passes through bind, and bind
 * either returns a binding with both views present or throws an exception that names the first one
 * it could not find.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class ColumnConfigMultilineTextOptionsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Switch isRichTextSwitch;

  @NonNull
  public final TextView richTextOptionMessage;

  /**
   * Only bind calls this, and only after both lookups have succeeded.
   */
  private ColumnConfigMultilineTextOptionsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Switch isRichTextSwitch, @NonNull TextView richTextOptionMessage) {
    this.rootView = rootView;
    this.isRichTextSwitch = isRichTextSwitch;
    this.richTextOptionMessage = richTextOptionMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColumnConfigMultilineTextOptionsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are dropped; callers attaching it later
    // must provide their own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColumnConfigMultilineTextOptionsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, if requested, happens through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.column_config_multiline_text_options_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColumnConfigMultilineTextOptionsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The switch is looked up before the message, so when both are absent the error names
    // is_rich_text_switch.
    missingId: {
      id = R.id.is_rich_text_switch;
      Switch isRichTextSwitch = ViewBindings.findChildViewById(rootView, id);
      if (isRichTextSwitch == null) {
        break missingId;
      }

      id = R.id.rich_text_option_message;
      TextView richTextOptionMessage = ViewBindings.findChildViewById(rootView, id);
      if (richTextOptionMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ColumnConfigMultilineTextOptionsLayoutBinding((RelativeLayout) rootView,
          isRichTextSwitch, richTextOptionMessage);
    }
    // Resolves the id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
