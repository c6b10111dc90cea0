/*
 * Exposes two message-and-switch pairs, one for allowing multiple collaborators and one for
 * notifying them, from a LinearLayout-rooted layout. inflate builds the tree and hands it to bind.
 * bind resolves each message text and its switch in order and returns a binding only when all four
 * exist. Callers read the SwitchCompat fields for state and listeners, and the TextView fields for
 * the text beside them.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class ColumnConfigCollaboratorOptionsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allowMultipleCollabsMessage;

  @NonNull
  public final SwitchCompat allowMultipleCollabsSwitch;

  @NonNull
  public final TextView notifyCollabsMessage;

  @NonNull
  public final SwitchCompat notifyCollabsSwitch;

  /**
   * Takes already-found views only; bind is the sole caller and rejects nulls before reaching
   * here.
   */
  private ColumnConfigCollaboratorOptionsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allowMultipleCollabsMessage,
      @NonNull SwitchCompat allowMultipleCollabsSwitch, @NonNull TextView notifyCollabsMessage,
      @NonNull SwitchCompat notifyCollabsSwitch) {
    this.rootView = rootView;
    this.allowMultipleCollabsMessage = allowMultipleCollabsMessage;
    this.allowMultipleCollabsSwitch = allowMultipleCollabsSwitch;
    this.notifyCollabsMessage = notifyCollabsMessage;
    this.notifyCollabsSwitch = notifyCollabsSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColumnConfigCollaboratorOptionsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColumnConfigCollaboratorOptionsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params. With attachToParent false, the caller decides when
    // and where the root is added.
    View root = inflater.inflate(R.layout.column_config_collaborator_options_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColumnConfigCollaboratorOptionsLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Checks run message, switch, message, switch. The first absent view leaves id on that view
    // and jumps to the throw, so the error always names exactly one id. If both switches were
    // missing, only allow_multiple_collabs_switch would be reported.
    missingId: {
      id = R.id.allow_multiple_collabs_message;
      TextView allowMultipleCollabsMessage = ViewBindings.findChildViewById(rootView, id);
      if (allowMultipleCollabsMessage == null) {
        break missingId;
      }

      id = R.id.allow_multiple_collabs_switch;
      SwitchCompat allowMultipleCollabsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (allowMultipleCollabsSwitch == null) {
        break missingId;
      }

      id = R.id.notify_collabs_message;
      TextView notifyCollabsMessage = ViewBindings.findChildViewById(rootView, id);
      if (notifyCollabsMessage == null) {
        break missingId;
      }

      id = R.id.notify_collabs_switch;
      SwitchCompat notifyCollabsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notifyCollabsSwitch == null) {
        break missingId;
      }

      // The four found views are passed in declaration order to match the constructor's
      // parameters.
      return new ColumnConfigCollaboratorOptionsLayoutBinding((LinearLayout) rootView,
          allowMultipleCollabsMessage, allowMultipleCollabsSwitch, notifyCollabsMessage,
          notifyCollabsSwitch);
    }
    // getResourceName gives the package, type and entry name, which makes the missing view easy to
    // find in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
