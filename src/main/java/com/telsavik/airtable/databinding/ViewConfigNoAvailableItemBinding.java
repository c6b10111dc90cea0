/*
 * Wraps the no-available-item layout, whose root is a single TextView with no children to bind.
 * inflate inflates it detached and attaches it to parent only when attachToParent is true. bind
 * casts the root after a null check.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telsavik.airtable.R;

public final class ViewConfigNoAvailableItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewConfigNoAvailableItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConfigNoAvailableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConfigNoAvailableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because it is then passed to addView.
    View root = inflater.inflate(R.layout.view_config_no_available_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConfigNoAvailableItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so a null root is rejected explicitly here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new ViewConfigNoAvailableItemBinding((TextView) rootView);
  }
}
