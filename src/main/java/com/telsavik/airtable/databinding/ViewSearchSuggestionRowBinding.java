/*
 * Binds one suggestion row laid out in a ConstraintLayout, which holds an icon, a suggestion
 * TextView and a delete ImageView. The two inflate methods create the row detached and may attach
 * it to a parent, and both finish in bind, which resolves the three children by id. Holding the
 * views in fields lets callers fill in each row without repeated lookups.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class ViewSearchSuggestionRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView suggestion;

  private ViewSearchSuggestionRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView delete, @NonNull ImageView icon, @NonNull TextView suggestion) {
    this.rootView = rootView;
    this.delete = delete;
    this.icon = icon;
    this.suggestion = suggestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchSuggestionRowBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is returned with no parent, so the caller adds it to a list or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchSuggestionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds matching layout params without attaching; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_search_suggestion_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchSuggestionRowBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup ends the block, so a row missing icon and suggestion reports only
    // icon.
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.suggestion;
      TextView suggestion = ViewBindings.findChildViewById(rootView, id);
      if (suggestion == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewSearchSuggestionRowBinding((ConstraintLayout) rootView, delete, icon,
          suggestion);
    }
    // Names the failing id from id, which still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
