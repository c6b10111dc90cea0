/*
 * Wraps the add-new-option layout, whose root is a single TextView with no children to look up.
 * The holder keeps only that root, exposed as a TextView. Both inflate overloads reach bind, which
 * rejects null and casts the root.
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

public final class SelectConfigAddNewOptionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SelectConfigAddNewOptionBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectConfigAddNewOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectConfigAddNewOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, provides layout params, while attachment waits for the flag.
    View root = inflater.inflate(R.layout.select_config_add_new_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectConfigAddNewOptionBinding bind(@NonNull View rootView) {
    // Fails early on a null root, naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a TextView.
    return new SelectConfigAddNewOptionBinding((TextView) rootView);
  }
}
