/*
 * Binds a LinearLayout-rooted configuration item whose one required child is a header TextView.
 * inflate creates the view and passes it to bind. bind either returns a binding with the header
 * and root, or throws naming the missing header id.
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

public final class ColumnConfigConfigurationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView configItemHeader;

  private ColumnConfigConfigurationItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView configItemHeader) {
    this.rootView = rootView;
    this.configItemHeader = configItemHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColumnConfigConfigurationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColumnConfigConfigurationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the conditional below attaches manually, so the returned root
    // is the item itself and not the parent.
    View root = inflater.inflate(R.layout.column_config_configuration_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColumnConfigConfigurationItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // Breaking out of the label is the only way to reach the throw; a successful lookup returns
    // first.
    missingId: {
      id = R.id.config_item_header;
      TextView configItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (configItemHeader == null) {
        break missingId;
      }

      // The cast ties this binding to a layout whose root is a LinearLayout.
      return new ColumnConfigConfigurationItemBinding((LinearLayout) rootView, configItemHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
