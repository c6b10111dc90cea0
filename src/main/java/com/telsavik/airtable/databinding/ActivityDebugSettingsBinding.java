/*
 * Binds the debug settings screen's layout to typed references for twelve required children: seven
 * buttons, two toggle buttons, a text input and two container layouts. inflate builds the tree
 * from the layout resource and passes its root to bind. bind looks up every id in a fixed order
 * and either returns a holder of final fields or throws, naming the first id not found. The
 * returned object only holds views; it registers no listeners and keeps no state of its own.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class ActivityDebugSettingsBinding implements ViewBinding {
  /**
   * Private root, returned as a LinearLayout by getRoot; it is the same view bind was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addFeatureFlagOverride;

  @NonNull
  public final Button btnLaunchInterfaceOnboarding;

  @NonNull
  public final Button clearCache;

  @NonNull
  public final Button clearMockVersion;

  @NonNull
  public final Button debugDone;

  @NonNull
  public final EditText editMockVersion;

  @NonNull
  public final LinearLayout featureFlags;

  @NonNull
  public final Button flushCache;

  @NonNull
  public final ToggleButton forceWebviewReloads;

  @NonNull
  public final LinearLayout interfaceOnboardingSection;

  @NonNull
  public final Button setMockVersion;

  @NonNull
  public final ToggleButton viewProjectionsToasts;

  /**
   * Private, so only bind constructs instances, after confirming that each of the twelve views
   * exists.
   */
  private ActivityDebugSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull Button addFeatureFlagOverride, @NonNull Button btnLaunchInterfaceOnboarding,
      @NonNull Button clearCache, @NonNull Button clearMockVersion, @NonNull Button debugDone,
      @NonNull EditText editMockVersion, @NonNull LinearLayout featureFlags,
      @NonNull Button flushCache, @NonNull ToggleButton forceWebviewReloads,
      @NonNull LinearLayout interfaceOnboardingSection, @NonNull Button setMockVersion,
      @NonNull ToggleButton viewProjectionsToasts) {
    this.rootView = rootView;
    this.addFeatureFlagOverride = addFeatureFlagOverride;
    this.btnLaunchInterfaceOnboarding = btnLaunchInterfaceOnboarding;
    this.clearCache = clearCache;
    this.clearMockVersion = clearMockVersion;
    this.debugDone = debugDone;
    this.editMockVersion = editMockVersion;
    this.featureFlags = featureFlags;
    this.flushCache = flushCache;
    this.forceWebviewReloads = forceWebviewReloads;
    this.interfaceOnboardingSection = interfaceOnboardingSection;
    this.setMockVersion = setMockVersion;
    this.viewProjectionsToasts = viewProjectionsToasts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form passes a null parent and no attach, so the root has no parent-derived
    // layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root rather than the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_debug_settings, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugSettingsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // id is assigned before each lookup, so a break leaves it set to the view that was not found.
    // Order matters for the report: with both clear_cache and debug_done missing, only clear_cache
    // is named.
    missingId: {
      id = R.id.add_feature_flag_override;
      Button addFeatureFlagOverride = ViewBindings.findChildViewById(rootView, id);
      if (addFeatureFlagOverride == null) {
        break missingId;
      }

      id = R.id.btn_launch_interface_onboarding;
      Button btnLaunchInterfaceOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (btnLaunchInterfaceOnboarding == null) {
        break missingId;
      }

      id = R.id.clear_cache;
      Button clearCache = ViewBindings.findChildViewById(rootView, id);
      if (clearCache == null) {
        break missingId;
      }

      id = R.id.clear_mock_version;
      Button clearMockVersion = ViewBindings.findChildViewById(rootView, id);
      if (clearMockVersion == null) {
        break missingId;
      }

      id = R.id.debug_done;
      Button debugDone = ViewBindings.findChildViewById(rootView, id);
      if (debugDone == null) {
        break missingId;
      }

      id = R.id.edit_mock_version;
      EditText editMockVersion = ViewBindings.findChildViewById(rootView, id);
      if (editMockVersion == null) {
        break missingId;
      }

      id = R.id.feature_flags;
      LinearLayout featureFlags = ViewBindings.findChildViewById(rootView, id);
      if (featureFlags == null) {
        break missingId;
      }

      id = R.id.flush_cache;
      Button flushCache = ViewBindings.findChildViewById(rootView, id);
      if (flushCache == null) {
        break missingId;
      }

      id = R.id.force_webview_reloads;
      // Assigned to a ToggleButton; the generic lookup is checked at this assignment, so a view of
      // another class under this id throws ClassCastException rather than breaking out.
      ToggleButton forceWebviewReloads = ViewBindings.findChildViewById(rootView, id);
      if (forceWebviewReloads == null) {
        break missingId;
      }

      id = R.id.interface_onboarding_section;
      LinearLayout interfaceOnboardingSection = ViewBindings.findChildViewById(rootView, id);
      if (interfaceOnboardingSection == null) {
        break missingId;
      }

      id = R.id.set_mock_version;
      Button setMockVersion = ViewBindings.findChildViewById(rootView, id);
      if (setMockVersion == null) {
        break missingId;
      }

      id = R.id.view_projections_toasts;
      ToggleButton viewProjectionsToasts = ViewBindings.findChildViewById(rootView, id);
      if (viewProjectionsToasts == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityDebugSettingsBinding((LinearLayout) rootView, addFeatureFlagOverride,
          btnLaunchInterfaceOnboarding, clearCache, clearMockVersion, debugDone, editMockVersion,
          featureFlags, flushCache, forceWebviewReloads, interfaceOnboardingSection, setMockVersion,
          viewProjectionsToasts);
    }
    // getResourceName yields package:id/entry, for example a name ending in id/debug_done, which
    // the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
