/*
 * Gives typed access to the six required views of the activity_settings layout under a
 * LinearLayout root, among them a Toolbar and a ComposeView that holds Compose content. Both
 * inflate overloads finish in bind, the only way to obtain an instance. bind checks build_info,
 * compose_view, launch_debug, show_attributions, toolbar and user_email in that order and throws
 * at the first one absent, so only a complete layout yields a binding.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telsavik.airtable.R;

/**
 * Binds the activity_settings layout: toolbar, user email, the settings list and the build information rows.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buildInfo;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final TextView launchDebug;

  @NonNull
  public final TextView showAttributions;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView userEmail;

  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView buildInfo, @NonNull ComposeView composeView, @NonNull TextView launchDebug, @NonNull TextView showAttributions, @NonNull Toolbar toolbar, @NonNull TextView userEmail) {
    this.rootView = rootView;
    this.buildInfo = buildInfo;
    this.composeView = composeView;
    this.launchDebug = launchDebug;
    this.showAttributions = showAttributions;
    this.toolbar = toolbar;
    this.userEmail = userEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root itself, which bind expects. When
    // attachToParent is true the root is added afterwards, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the error path with id still set to the ID it tried. If
    // build_info and compose_view are found but launch_debug is not, the exception names
    // launch_debug and the later IDs are never checked.
    missingId: {
      id = R.id.build_info;
      TextView buildInfo = ViewBindings.findChildViewById(rootView, id);
      if (buildInfo == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.launch_debug;
      TextView launchDebug = ViewBindings.findChildViewById(rootView, id);
      if (launchDebug == null) {
        break missingId;
      }

      id = R.id.show_attributions;
      TextView showAttributions = ViewBindings.findChildViewById(rootView, id);
      if (showAttributions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_email;
      TextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Another root type throws
      // ClassCastException after all six lookups succeed.
      return new ActivitySettingsBinding((LinearLayout) rootView, buildInfo, composeView, launchDebug, showAttributions, toolbar, userEmail);
    }
    // Every missing view ends here. The resource name of the last attempted ID goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
