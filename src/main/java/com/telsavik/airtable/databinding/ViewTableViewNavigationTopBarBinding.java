/*
 * Wraps the navigation top bar layout, exposing its ConstraintLayout root and eleven child views
 * as final fields so callers need no repeated lookups. Either inflate overload loads
 * R.layout.view_table_view_navigation_top_bar and passes the resulting root to bind. bind finds
 * each child by ID and calls the private constructor only after every lookup succeeded. As a
 * result, an instance never holds a null child: a layout missing any of them raises a
 * NullPointerException naming the first absent ID instead of yielding a half-filled object.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class ViewTableViewNavigationTopBarBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot; bind casts the inflated root to this type, so a layout
   * whose root is another view class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activeTableNameTextview;

  @NonNull
  public final TextView activeViewNameTextview;

  @NonNull
  public final ImageView activeViewTypeImageview;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView lockedViewIcon;

  @NonNull
  public final ConstraintLayout navigationTopBarTitleContainer;

  @NonNull
  public final TextView titleSeparatorTextview;

  @NonNull
  public final ImageView viewConfigOptionsToggleButtomImageview;

  @NonNull
  public final FrameLayout viewConfigOptionsToggleButton;

  @NonNull
  public final LinearLayout viewconfigContainer;

  @NonNull
  public final HorizontalScrollView viewconfigScrollview;

  /**
   * Private so that bind is the only way in, and every argument has already been checked for null.
   */
  private ViewTableViewNavigationTopBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activeTableNameTextview, @NonNull TextView activeViewNameTextview,
      @NonNull ImageView activeViewTypeImageview, @NonNull View divider,
      @NonNull ImageView lockedViewIcon,
      @NonNull ConstraintLayout navigationTopBarTitleContainer,
      @NonNull TextView titleSeparatorTextview,
      @NonNull ImageView viewConfigOptionsToggleButtomImageview,
      @NonNull FrameLayout viewConfigOptionsToggleButton,
      @NonNull LinearLayout viewconfigContainer,
      @NonNull HorizontalScrollView viewconfigScrollview) {
    this.rootView = rootView;
    this.activeTableNameTextview = activeTableNameTextview;
    this.activeViewNameTextview = activeViewNameTextview;
    this.activeViewTypeImageview = activeViewTypeImageview;
    this.divider = divider;
    this.lockedViewIcon = lockedViewIcon;
    this.navigationTopBarTitleContainer = navigationTopBarTitleContainer;
    this.titleSeparatorTextview = titleSeparatorTextview;
    this.viewConfigOptionsToggleButtomImageview = viewConfigOptionsToggleButtomImageview;
    this.viewConfigOptionsToggleButton = viewConfigOptionsToggleButton;
    this.viewconfigContainer = viewconfigContainer;
    this.viewconfigScrollview = viewconfigScrollview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the narrower ConstraintLayout type, which a covariant override of
    // ViewBinding.getRoot allows, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ViewTableViewNavigationTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params come from the layout file alone and the view is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTableViewNavigationTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params fit that container, but attach is always false:
    // attaching here would make LayoutInflater return the parent instead of the layout's own root,
    // which bind needs.
    View root = inflater.inflate(R.layout.view_table_view_navigation_top_bar, parent, false);
    // Attachment happens by hand, so a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTableViewNavigationTopBarBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds the missing view's ID.
    int id;
    missingId: {
      id = R.id.active_table_name_textview;
      // findChildViewById searches the descendants of rootView, not rootView itself, and gives
      // null when no view has the ID.
      TextView activeTableNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (activeTableNameTextview == null) {
        break missingId;
      }

      id = R.id.active_view_name_textview;
      TextView activeViewNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (activeViewNameTextview == null) {
        break missingId;
      }

      id = R.id.active_view_type_imageview;
      ImageView activeViewTypeImageview = ViewBindings.findChildViewById(rootView, id);
      if (activeViewTypeImageview == null) {
        break missingId;
      }

      // Lookup order decides what is reported: if both divider and locked_view_icon are absent,
      // the first three lookups pass, the break happens here, and only divider is named.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.locked_view_icon;
      ImageView lockedViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockedViewIcon == null) {
        break missingId;
      }

      id = R.id.navigation_top_bar_title_container;
      ConstraintLayout navigationTopBarTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationTopBarTitleContainer == null) {
        break missingId;
      }

      id = R.id.title_separator_textview;
      TextView titleSeparatorTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleSeparatorTextview == null) {
        break missingId;
      }

      id = R.id.view_config_options_toggle_buttom_imageview;
      ImageView viewConfigOptionsToggleButtomImageview = ViewBindings.findChildViewById(rootView, id);
      if (viewConfigOptionsToggleButtomImageview == null) {
        break missingId;
      }

      id = R.id.view_config_options_toggle_button;
      FrameLayout viewConfigOptionsToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (viewConfigOptionsToggleButton == null) {
        break missingId;
      }

      id = R.id.viewconfig_container;
      LinearLayout viewconfigContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewconfigContainer == null) {
        break missingId;
      }

      id = R.id.viewconfig_scrollview;
      HorizontalScrollView viewconfigScrollview = ViewBindings.findChildViewById(rootView, id);
      if (viewconfigScrollview == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null.
      return new ViewTableViewNavigationTopBarBinding((ConstraintLayout) rootView,
          activeTableNameTextview, activeViewNameTextview, activeViewTypeImageview, divider,
          lockedViewIcon, navigationTopBarTitleContainer, titleSeparatorTextview,
          viewConfigOptionsToggleButtomImageview, viewConfigOptionsToggleButton, viewconfigContainer,
          viewconfigScrollview);
    }
    // Converts the integer left in id into its resource name, so the message names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException even though nothing was dereferenced, so
    // callers catching by type must expect it here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
