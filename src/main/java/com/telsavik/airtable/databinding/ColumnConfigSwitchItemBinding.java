/*
 * Gives typed access to the column_config_switch_item layout, a RelativeLayout root holding a
 * message TextView and a Switch. inflate hands the new tree to bind, which requires both children
 * and throws otherwise, so a returned binding always has both fields set.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class ColumnConfigSwitchItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView switchMessage;

  @NonNull
  public final Switch switchSwitch;

  /**
   * Private, so bind is the only path and both views are known to exist.
   */
  private ColumnConfigSwitchItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView switchMessage, @NonNull Switch switchSwitch) {
    this.rootView = rootView;
    this.switchMessage = switchMessage;
    this.switchSwitch = switchSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColumnConfigSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColumnConfigSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens through addView, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.column_config_switch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColumnConfigSwitchItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The message is looked up before the switch, so when both are absent the error names
    // switch_message.
    missingId: {
      id = R.id.switch_message;
      TextView switchMessage = ViewBindings.findChildViewById(rootView, id);
      if (switchMessage == null) {
        break missingId;
      }

      id = R.id.switch_switch;
      Switch switchSwitch = ViewBindings.findChildViewById(rootView, id);
      if (switchSwitch == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new ColumnConfigSwitchItemBinding((RelativeLayout) rootView, switchMessage,
          switchSwitch);
    }
    // Turns the first missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
