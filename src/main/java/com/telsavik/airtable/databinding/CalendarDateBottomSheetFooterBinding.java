/*
 * Binds the calendar_date_bottom_sheet_footer layout, a FrameLayout root holding one TextView. The
 * inflate overloads inflate the layout detached, optionally add it to a parent, and call bind.
 * bind returns both views or throws naming add_record_text.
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

public final class CalendarDateBottomSheetFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addRecordText;

  private CalendarDateBottomSheetFooterBinding(@NonNull FrameLayout rootView,
      @NonNull TextView addRecordText) {
    this.rootView = rootView;
    this.addRecordText = addRecordText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDateBottomSheetFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached, and no container applies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDateBottomSheetFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params without receiving the root; attachToParent true with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.calendar_date_bottom_sheet_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDateBottomSheetFooterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.add_record_text;
      // The search covers views beneath rootView, not rootView itself, and yields null if the id
      // is absent.
      TextView addRecordText = ViewBindings.findChildViewById(rootView, id);
      if (addRecordText == null) {
        break missingId;
      }

      return new CalendarDateBottomSheetFooterBinding((FrameLayout) rootView, addRecordText);
    }
    // Only one lookup exists, so id here is always R.id.add_record_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
