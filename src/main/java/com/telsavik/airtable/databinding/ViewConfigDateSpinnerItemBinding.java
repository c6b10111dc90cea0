/*
 * Binds a spinner item layout whose root is itself the TextView text1, so the binding's root and
 * its only child are the same object. bind casts the root instead of searching for a child.
 * inflate creates the view detached before optionally adding it to parent.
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

public final class ViewConfigDateSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private ViewConfigDateSpinnerItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConfigDateSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the item is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConfigDateSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_config_date_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConfigDateSpinnerItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what keeps the root non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 is the root itself and no child lookup is done, so a root that is not a TextView
    // throws ClassCastException here.
    TextView text1 = (TextView) rootView;

    return new ViewConfigDateSpinnerItemBinding((TextView) rootView, text1);
  }
}
