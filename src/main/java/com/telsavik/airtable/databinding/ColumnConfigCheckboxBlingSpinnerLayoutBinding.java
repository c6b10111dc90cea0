/*
 * Binds the premium message row, the stars image and a RecyclerView from a LinearLayout-rooted
 * layout. inflate builds the tree and delegates to bind. bind looks up the three children in order
 * and builds the binding only when all are present. The recyclerView field is given to callers as
 * found; attaching an adapter or layout manager is left to them.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class ColumnConfigCheckboxBlingSpinnerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout premiumMessageRow;

  @NonNull
  public final ImageView premiumStars;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private ColumnConfigCheckboxBlingSpinnerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout premiumMessageRow, @NonNull ImageView premiumStars,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.premiumMessageRow = premiumMessageRow;
    this.premiumStars = premiumStars;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColumnConfigCheckboxBlingSpinnerLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColumnConfigCheckboxBlingSpinnerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root pick up layout params from that
    // container before any manual addView.
    View root = inflater.inflate(R.layout.column_config_checkbox_bling_spinner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColumnConfigCheckboxBlingSpinnerLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Lookups run in order: row, stars, list. The first one missing sets id for the thrown
    // message, and later views are not searched. For example, if the stars are absent, the
    // recycler view is never looked up and the error names premium_stars.
    missingId: {
      id = R.id.premium_message_row;
      RelativeLayout premiumMessageRow = ViewBindings.findChildViewById(rootView, id);
      if (premiumMessageRow == null) {
        break missingId;
      }

      id = R.id.premium_stars;
      ImageView premiumStars = ViewBindings.findChildViewById(rootView, id);
      if (premiumStars == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root is cast to LinearLayout, which
      // throws if the layout root is some other type.
      return new ColumnConfigCheckboxBlingSpinnerLayoutBinding((LinearLayout) rootView,
          premiumMessageRow, premiumStars, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
