/*
 * Holds a bottom sheet layout with a LinearLayout root and one required TextView under
 * toggle_personal_views_cta. Both inflate overloads pass the new view to bind, which returns an
 * instance only when that TextView is found and otherwise throws an exception naming the id.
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

public final class FragmentViewSwitcherTogglePersonalViewsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView togglePersonalViewsCta;

  private FragmentViewSwitcherTogglePersonalViewsBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView togglePersonalViewsCta) {
    this.rootView = rootView;
    this.togglePersonalViewsCta = togglePersonalViewsCta;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewSwitcherTogglePersonalViewsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewSwitcherTogglePersonalViewsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. When attachToParent is true it must
    // be non-null, since the code below calls parent.addView.
    View root = inflater.inflate(R.layout.fragment_view_switcher_toggle_personal_views_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewSwitcherTogglePersonalViewsBottomSheetBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Because this is the only lookup, any missing-view message from this binding names
      // toggle_personal_views_cta.
      id = R.id.toggle_personal_views_cta;
      TextView togglePersonalViewsCta = ViewBindings.findChildViewById(rootView, id);
      if (togglePersonalViewsCta == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other class throws a ClassCastException here rather
      // than the missing-view exception.
      return new FragmentViewSwitcherTogglePersonalViewsBottomSheetBinding((LinearLayout) rootView,
          togglePersonalViewsCta);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
