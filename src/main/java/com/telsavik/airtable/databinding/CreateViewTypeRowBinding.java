/*
 * Binds the create_view_type_row layout without a detached inflate: the layout's views are added
 * straight into a required parent, and that parent becomes the binding's root. bind then finds the
 * selection background, selection group, selection icon, view icon and name text in that order,
 * stopping at the first missing one with a NullPointerException naming it. Since the root is the
 * caller's parent, getRoot returns that container rather than a view created here.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class CreateViewTypeRowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView selectedBackground;

  @NonNull
  public final Group selectedGroup;

  @NonNull
  public final ImageView selectedIcon;

  @NonNull
  public final ImageView viewIcon;

  @NonNull
  public final TextView viewName;

  private CreateViewTypeRowBinding(@NonNull View rootView,
      @NonNull CardView selectedBackground, @NonNull Group selectedGroup,
      @NonNull ImageView selectedIcon, @NonNull ImageView viewIcon, @NonNull TextView viewName) {
    this.rootView = rootView;
    this.selectedBackground = selectedBackground;
    this.selectedGroup = selectedGroup;
    this.selectedIcon = selectedIcon;
    this.viewIcon = viewIcon;
    this.viewName = viewName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateViewTypeRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with the message "parent", since without it there is
    // nowhere to put the inflated views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to it, so parent
    // is what gets searched next; inflating twice into the same parent leaves two copies, and each
    // lookup returns the first match it reaches.
    inflater.inflate(R.layout.create_view_type_row, parent);
    return bind(parent);
  }

  @NonNull
  public static CreateViewTypeRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.selected_background;
      CardView selectedBackground = ViewBindings.findChildViewById(rootView, id);
      if (selectedBackground == null) {
        break missingId;
      }

      id = R.id.selected_group;
      Group selectedGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectedGroup == null) {
        break missingId;
      }

      id = R.id.selected_icon;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.view_icon;
      ImageView viewIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewIcon == null) {
        break missingId;
      }

      id = R.id.view_name;
      TextView viewName = ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      return new CreateViewTypeRowBinding(rootView, selectedBackground, selectedGroup,
          selectedIcon, viewIcon, viewName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
