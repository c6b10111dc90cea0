/*
 * Binds an option row whose layout is inflated straight into a caller-supplied parent: a check
 * image, an icon image and a text label. inflate attaches the content to parent and binds parent
 * itself, so getRoot returns that container. bind requires all three children, checked in the
 * order check, icon, text, and throws on the first missing one with its resource name.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class OptionItemRowBinding implements ViewBinding {
  @NonNull
  public final ImageView check;

  @NonNull
  public final ImageView icon;

  @NonNull
  private final View rootView;

  @NonNull
  public final TextView text;

  private OptionItemRowBinding(@NonNull View rootView, @NonNull ImageView check,
      @NonNull ImageView icon, @NonNull TextView text) {
    this.rootView = rootView;
    this.check = check;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout's views go into parent and are searched there. This check fails early with the
    // name "parent" instead of failing later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.option_item_row, parent);
    return bind(parent);
  }

  @NonNull
  public static OptionItemRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // rootView is passed uncast, so bind accepts a root of any View type, unlike bindings that
      // cast to a layout class.
      return new OptionItemRowBinding(rootView, check, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
