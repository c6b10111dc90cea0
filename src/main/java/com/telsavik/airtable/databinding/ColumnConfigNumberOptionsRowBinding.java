/*
 * Gives typed access to the column_config_number_options_row layout, a LinearLayout holding five
 * views: two SwitchWithLabel toggles, minus and plus TextViews and a precision message TextView.
 * Callers inflate a tree or bind an existing one, then read the public final fields. bind checks
 * all five views before building the object, so none of them is null on a returned binding.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;
import com.telsavik.airtable.util.ui.SwitchWithLabel;

public final class ColumnConfigNumberOptionsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchWithLabel allowNegativeNumbersSwitch;

  @NonNull
  public final TextView minusButton;

  @NonNull
  public final TextView plusButton;

  @NonNull
  public final TextView precisionMessageTextview;

  @NonNull
  public final SwitchWithLabel showPercentSign;

  /**
   * Private, so every instance comes from bind with all five views already found.
   */
  private ColumnConfigNumberOptionsRowBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchWithLabel allowNegativeNumbersSwitch, @NonNull TextView minusButton,
      @NonNull TextView plusButton, @NonNull TextView precisionMessageTextview,
      @NonNull SwitchWithLabel showPercentSign) {
    this.rootView = rootView;
    this.allowNegativeNumbersSwitch = allowNegativeNumbersSwitch;
    this.minusButton = minusButton;
    this.plusButton = plusButton;
    this.precisionMessageTextview = precisionMessageTextview;
    this.showPercentSign = showPercentSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColumnConfigNumberOptionsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root's XML layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColumnConfigNumberOptionsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the inflater never attaches; the parent, when given, only shapes the
    // root's layout params, and addView below needs it non-null.
    View root = inflater.inflate(R.layout.column_config_number_options_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColumnConfigNumberOptionsRowBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookup order decides which id the error reports: allow_negative_numbers_switch,
    // minus_button, plus_button, precision_message_textview, then show_percent_sign. If only
    // plus_button and show_percent_sign are missing, the message names plus_button and the last
    // two lookups never run.
    missingId: {
      id = R.id.allow_negative_numbers_switch;
      SwitchWithLabel allowNegativeNumbersSwitch = ViewBindings.findChildViewById(rootView, id);
      if (allowNegativeNumbersSwitch == null) {
        break missingId;
      }

      id = R.id.minus_button;
      TextView minusButton = ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }

      id = R.id.plus_button;
      TextView plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      id = R.id.precision_message_textview;
      TextView precisionMessageTextview = ViewBindings.findChildViewById(rootView, id);
      if (precisionMessageTextview == null) {
        break missingId;
      }

      id = R.id.show_percent_sign;
      SwitchWithLabel showPercentSign = ViewBindings.findChildViewById(rootView, id);
      if (showPercentSign == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires the layout's root to be a
      // LinearLayout.
      return new ColumnConfigNumberOptionsRowBinding((LinearLayout) rootView,
          allowNegativeNumbersSwitch, minusButton, plusButton, precisionMessageTextview,
          showPercentSign);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
