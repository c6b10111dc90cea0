/*
 * Binds the activity_interface layout, a LinearLayout root, to its title TextView, menu IconButton
 * and navBar LinearLayout. inflate creates the tree, and bind resolves the three ids in order.
 * bind returns the binding, or throws for the first id it cannot find.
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
import com.telsavik.airtable.component.common.IconButton;

public final class ActivityInterfaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView interfaceTitle;

  @NonNull
  public final IconButton menuButton;

  @NonNull
  public final LinearLayout navBar;

  private ActivityInterfaceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView interfaceTitle, @NonNull IconButton menuButton,
      @NonNull LinearLayout navBar) {
    this.rootView = rootView;
    this.interfaceTitle = interfaceTitle;
    this.menuButton = menuButton;
    this.navBar = navBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInterfaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInterfaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value the layout root; attachToParent true is
    // honoured by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_interface, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInterfaceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed check leaves the block with id set to that view's id; for example, with
    // menu_button missing, the exception names menu_button and nav_bar is never looked up.
    missingId: {
      id = R.id.interface_title;
      TextView interfaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (interfaceTitle == null) {
        break missingId;
      }

      id = R.id.menu_button;
      IconButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      LinearLayout navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      return new ActivityInterfaceBinding((LinearLayout) rootView, interfaceTitle, menuButton,
          navBar);
    }
    // getResourceName gives the package:id/name form of the id so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
