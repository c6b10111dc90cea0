/*
 * Gives typed access to the views of the activity_table_view_switcher layout, whose root is a
 * DrawerLayout holding a toolbar, tabs, a ViewPager2, a navigation view, a spinner and a create
 * button. The inflate overloads end in bind. bind treats the root itself as the content drawer and
 * then requires six more IDs in order, throwing at the first one absent.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.telsavik.airtable.R;
import com.telsavik.airtable.activity.applicationia.ui.components.ViewSwitcherNavigationView;

/**
 * rootView and contentViewDrawerLayout end up as the same DrawerLayout object, since bind uses the
 * root for both. Code that changes the drawer through either field affects the one view.
 */
public final class ActivityTableViewSwitcherBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout contentViewDrawerLayout;

  @NonNull
  public final TextView createCtaContainer;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final ImageButton openDrawerButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewSwitcherNavigationView tableNavigationView;

  @NonNull
  public final ViewPager2 tableViewsViewpager;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTableViewSwitcherBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout contentViewDrawerLayout, @NonNull TextView createCtaContainer, @NonNull ProgressBar loadingSpinner, @NonNull ImageButton openDrawerButton, @NonNull TabLayout tabLayout, @NonNull ViewSwitcherNavigationView tableNavigationView, @NonNull ViewPager2 tableViewsViewpager, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentViewDrawerLayout = contentViewDrawerLayout;
    this.createCtaContainer = createCtaContainer;
    this.loadingSpinner = loadingSpinner;
    this.openDrawerButton = openDrawerButton;
    this.tabLayout = tabLayout;
    this.tableNavigationView = tableNavigationView;
    this.tableViewsViewpager = tableViewsViewpager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTableViewSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTableViewSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its DrawerLayout root. Attaching
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_table_view_switcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTableViewSwitcherBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block leaves id at the ID that failed. For example, if
    // tab_layout is absent, the loading_spinner and open_drawer_button lookups have passed and the
    // error names tab_layout.
    missingId: {
      // The content drawer is not looked up by ID but taken as the root itself. This cast throws
      // ClassCastException before any lookup if the root is not a DrawerLayout.
      DrawerLayout contentViewDrawerLayout = (DrawerLayout) rootView;
      id = R.id.create_cta_container;
      TextView createCtaContainer = ViewBindings.findChildViewById(rootView, id);
      if (createCtaContainer == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.open_drawer_button;
      ImageButton openDrawerButton = ViewBindings.findChildViewById(rootView, id);
      if (openDrawerButton == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.table_navigation_view;
      ViewSwitcherNavigationView tableNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (tableNavigationView == null) {
        break missingId;
      }

      id = R.id.table_views_viewpager;
      ViewPager2 tableViewsViewpager = ViewBindings.findChildViewById(rootView, id);
      if (tableViewsViewpager == null) {
        break missingId;
      }

      // toolbar is checked last, so a missing toolbar is reported only after every other view was
      // found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as the content drawer, both from the
      // same cast view.
      return new ActivityTableViewSwitcherBinding((DrawerLayout) rootView, contentViewDrawerLayout, createCtaContainer, loadingSpinner, openDrawerButton, tabLayout, tableNavigationView, tableViewsViewpager, toolbar);
    }
    // Only a break leads here. The numeric ID becomes its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
