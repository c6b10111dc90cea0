/*
 * Wraps a layout whose root is a single SwitchCompat with no children to bind. inflate creates it
 * detached and adds it to parent only when attachToParent is true. bind casts the root after a
 * null check.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.telsavik.airtable.R;

public final class ViewConfigSwitchItemBinding implements ViewBinding {
  @NonNull
  private final SwitchCompat rootView;

  private ViewConfigSwitchItemBinding(@NonNull SwitchCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SwitchCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConfigSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the switch is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConfigSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_config_switch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConfigSwitchItemBinding bind(@NonNull View rootView) {
    // Casting null would not fail, so this check keeps a null root out of the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a SwitchCompat throws ClassCastException.
    return new ViewConfigSwitchItemBinding((SwitchCompat) rootView);
  }
}
