/*
 * Binds the time zone list header layout, whose single TextView child is exposed next to the
 * ConstraintLayout root. inflate loads R.layout.viewholder_time_zone_list_header and passes the
 * root to bind. With only one lookup, bind throws straight away when the view is missing instead
 * of breaking out of a labeled block.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class ViewholderTimeZoneListHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView viewholderTimeZoneListHeader;

  private ViewholderTimeZoneListHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView viewholderTimeZoneListHeader) {
    this.rootView = rootView;
    this.viewholderTimeZoneListHeader = viewholderTimeZoneListHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderTimeZoneListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderTimeZoneListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout's root, not the parent, reaches bind; a true attachToParent
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_time_zone_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderTimeZoneListHeaderBinding bind(@NonNull View rootView) {
    int id = R.id.viewholder_time_zone_list_header;
    // The search covers descendants of rootView only, so an ID on the root itself would not be
    // found.
    TextView viewholderTimeZoneListHeader = ViewBindings.findChildViewById(rootView, id);
    if (viewholderTimeZoneListHeader == null) {
      // Names the missing view by its resource name in a NullPointerException.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast requires the layout's root to be a ConstraintLayout.
    return new ViewholderTimeZoneListHeaderBinding((ConstraintLayout) rootView,
        viewholderTimeZoneListHeader);
  }
}
