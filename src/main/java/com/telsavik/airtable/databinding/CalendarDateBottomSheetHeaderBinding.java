/*
 * Wraps the bottom-sheet header layout, whose root is a FrameLayout holding two TextViews, in a
 * holder that exposes those views as typed final fields. Both inflate overloads inflate the
 * layout, optionally attach it, and hand the root to bind. bind finds each child by ID and builds
 * the holder only once every required view is found.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class CalendarDateBottomSheetHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView headerDateText;

  @NonNull
  public final TextView headerDoneButton;

  private CalendarDateBottomSheetHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView headerDateText, @NonNull TextView headerDoneButton) {
    this.rootView = rootView;
    this.headerDateText = headerDateText;
    this.headerDoneButton = headerDoneButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDateBottomSheetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDateBottomSheetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because inflate would otherwise return
    // the parent instead of the layout root; the addView below does the attaching.
    View root = inflater.inflate(R.layout.calendar_date_bottom_sheet_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDateBottomSheetHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first view
    // not found, which the code after the block turns into the exception message.
    missingId: {
      id = R.id.header_date_text;
      TextView headerDateText = ViewBindings.findChildViewById(rootView, id);
      if (headerDateText == null) {
        break missingId;
      }

      id = R.id.header_done_button;
      TextView headerDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (headerDoneButton == null) {
        break missingId;
      }

      return new CalendarDateBottomSheetHeaderBinding((FrameLayout) rootView, headerDateText,
          headerDoneButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
