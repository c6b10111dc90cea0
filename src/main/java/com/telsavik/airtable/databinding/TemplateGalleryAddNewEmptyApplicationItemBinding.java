/*
 * Binds the add-new-empty-application tile of the template gallery: a LinearLayout root holding a
 * RelativeLayout item and two TextViews for icon and label. inflate creates the layout and passes
 * its root to bind. bind finds icon, label and the item container in that order, building the
 * holder only when all three exist; otherwise it throws with the resource name of the first absent
 * ID. The icon is typed as a TextView, not an ImageView.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class TemplateGalleryAddNewEmptyApplicationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final RelativeLayout newEmptyApplicationItem;

  private TemplateGalleryAddNewEmptyApplicationItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView icon, @NonNull TextView label,
      @NonNull RelativeLayout newEmptyApplicationItem) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
    this.newEmptyApplicationItem = newEmptyApplicationItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateGalleryAddNewEmptyApplicationItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateGalleryAddNewEmptyApplicationItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from the parent without adding
    // it yet.
    View root = inflater.inflate(R.layout.template_gallery_add_new_empty_application_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateGalleryAddNewEmptyApplicationItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after an early exit it names the view that was not
    // found.
    missingId: {
      id = R.id.icon;
      TextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Looked up last, so it is only reported as missing when icon and label were both found.
      id = R.id.new_empty_application_item;
      RelativeLayout newEmptyApplicationItem = ViewBindings.findChildViewById(rootView, id);
      if (newEmptyApplicationItem == null) {
        break missingId;
      }

      // All three children exist; the root cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new TemplateGalleryAddNewEmptyApplicationItemBinding((LinearLayout) rootView, icon,
          label, newEmptyApplicationItem);
    }
    // Builds the error text from the resource name of the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
