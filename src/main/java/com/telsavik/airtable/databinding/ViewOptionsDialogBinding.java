/*
 * Binds a layout whose root is itself a SwitchCompat, so the switch is reached through getRoot and
 * there are no child fields. inflate creates the view, optionally attaches it, then hands it to
 * bind, which checks for null and casts.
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

public final class ViewOptionsDialogBinding implements ViewBinding {
  @NonNull
  private final SwitchCompat rootView;

  private ViewOptionsDialogBinding(@NonNull SwitchCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SwitchCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOptionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The switch comes back detached from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOptionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if one is given, while attaching waits for the check below.
    View root = inflater.inflate(R.layout.view_options_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOptionsDialogBinding bind(@NonNull View rootView) {
    // No children are looked up, so null is the only input this method rejects.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a SwitchCompat fails this cast with ClassCastException.
    return new ViewOptionsDialogBinding((SwitchCompat) rootView);
  }
}
