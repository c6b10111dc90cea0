/*
 * Binds the activity_homescreen layout, a ConstraintLayout holding a ViewPager2 and two
 * ComposeView containers, to typed fields. inflate builds the tree, and bind resolves each of the
 * three ids in order. bind throws with the name of the first id it cannot find.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telsavik.airtable.R;

public final class ActivityHomescreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ComposeView hosts Compose UI inside this View-based layout and shows nothing until content
   * is set on it.
   */
  @NonNull
  public final ComposeView bottomNavbarContainer;

  @NonNull
  public final ViewPager2 homescreenViewpager;

  @NonNull
  public final ComposeView modalSheetContainer;

  private ActivityHomescreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView bottomNavbarContainer, @NonNull ViewPager2 homescreenViewpager,
      @NonNull ComposeView modalSheetContainer) {
    this.rootView = rootView;
    this.bottomNavbarContainer = bottomNavbarContainer;
    this.homescreenViewpager = homescreenViewpager;
    this.modalSheetContainer = modalSheetContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomescreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomescreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that inflate returns the layout root rather than parent; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_homescreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomescreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookup order is bottom_navbar_container, homescreen_viewpager, modal_sheet_container; if the
    // pager and the modal container are both missing, only homescreen_viewpager is reported, since
    // the block is left at the first failure.
    missingId: {
      id = R.id.bottom_navbar_container;
      ComposeView bottomNavbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavbarContainer == null) {
        break missingId;
      }

      id = R.id.homescreen_viewpager;
      ViewPager2 homescreenViewpager = ViewBindings.findChildViewById(rootView, id);
      if (homescreenViewpager == null) {
        break missingId;
      }

      id = R.id.modal_sheet_container;
      ComposeView modalSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (modalSheetContainer == null) {
        break missingId;
      }

      return new ActivityHomescreenBinding((ConstraintLayout) rootView, bottomNavbarContainer,
          homescreenViewpager, modalSheetContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
