/*
 * Binds dialog_checkbox_icon_picker, exposing a grid of icons, a premium message header and a
 * stars image from a LinearLayout root. The inflate overloads inflate detached, attach on request
 * and delegate to bind. bind resolves the grid, then the header, then the stars image, and throws
 * a NullPointerException naming the first one it cannot find. Because every lookup must succeed
 * before construction, the three public fields are never null on a returned object.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class DialogCheckboxIconPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView iconGrid;

  /**
   * Held as a LinearLayout because bind looks it up with that type; a different widget at that id
   * fails with ClassCastException inside bind.
   */
  @NonNull
  public final LinearLayout premiumMessageHeader;

  @NonNull
  public final ImageView premiumStars;

  private DialogCheckboxIconPickerBinding(@NonNull LinearLayout rootView,
      @NonNull GridView iconGrid, @NonNull LinearLayout premiumMessageHeader,
      @NonNull ImageView premiumStars) {
    this.rootView = rootView;
    this.iconGrid = iconGrid;
    this.premiumMessageHeader = premiumMessageHeader;
    this.premiumStars = premiumStars;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckboxIconPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckboxIconPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_checkbox_icon_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckboxIconPickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.icon_grid;
      GridView iconGrid = ViewBindings.findChildViewById(rootView, id);
      if (iconGrid == null) {
        break missingId;
      }

      id = R.id.premium_message_header;
      LinearLayout premiumMessageHeader = ViewBindings.findChildViewById(rootView, id);
      if (premiumMessageHeader == null) {
        break missingId;
      }

      id = R.id.premium_stars;
      ImageView premiumStars = ViewBindings.findChildViewById(rootView, id);
      if (premiumStars == null) {
        break missingId;
      }

      return new DialogCheckboxIconPickerBinding((LinearLayout) rootView, iconGrid,
          premiumMessageHeader, premiumStars);
    }
    // The id at this point is whichever lookup failed; if the grid is present but the header is
    // not, the message names premium_message_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
