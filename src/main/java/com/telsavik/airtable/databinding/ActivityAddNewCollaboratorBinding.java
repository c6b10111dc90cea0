/*
 * Binds the add-collaborator layout to typed fields: inflate reads
 * R.layout.activity_add_new_collaborator and hands the result to bind, which looks up twelve child
 * views by id in a fixed order. If all are found, the private constructor stores them together
 * with the root as one immutable holder; if any is missing, bind throws with that view's resource
 * name. The loading overlay is the one child kept as a nested binding rather than a raw view.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;
import com.telsavik.airtable.common.ui.lib.androidcore.databinding.LoadingOverlayBinding;
import com.telsavik.airtable.common.ui.views.NoUnderlineEditText;
import com.telsavik.airtable.component.view.AutoCompleteContactsEmailTextView;
import com.telsavik.airtable.component.view.ComposeBannerView;

public final class ActivityAddNewCollaboratorBinding implements ViewBinding {
  /**
   * The layout's top view, exposed only through getRoot(), so callers get the RelativeLayout type
   * without reaching the field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aboutPermissionLevels;

  @NonNull
  public final TextView addCollaboratorHeader;

  @NonNull
  public final AutoCompleteContactsEmailTextView collaboratorPickerTextView;

  @NonNull
  public final CardView editorLimitWarning;

  @NonNull
  public final TextView editorLimitWarningText;

  /**
   * Holds a binding for the overlay subtree, not the view itself; the overlay's own children are
   * reached through it.
   */
  @NonNull
  public final LoadingOverlayBinding loadingOverlay;

  @NonNull
  public final NoUnderlineEditText messageEditText;

  @NonNull
  public final TextView messageHeader;

  @NonNull
  public final TextView permissionLevelHeader;

  @NonNull
  public final LinearLayout permissionLevelPickerLayout;

  @NonNull
  public final ComposeBannerView restrictedLicenseBanner;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that instances come only from bind, which ensures every argument was found; fields
   * are final and never change afterwards.
   */
  private ActivityAddNewCollaboratorBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView aboutPermissionLevels, @NonNull TextView addCollaboratorHeader,
      @NonNull AutoCompleteContactsEmailTextView collaboratorPickerTextView,
      @NonNull CardView editorLimitWarning, @NonNull TextView editorLimitWarningText,
      @NonNull LoadingOverlayBinding loadingOverlay, @NonNull NoUnderlineEditText messageEditText,
      @NonNull TextView messageHeader, @NonNull TextView permissionLevelHeader,
      @NonNull LinearLayout permissionLevelPickerLayout,
      @NonNull ComposeBannerView restrictedLicenseBanner, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.aboutPermissionLevels = aboutPermissionLevels;
    this.addCollaboratorHeader = addCollaboratorHeader;
    this.collaboratorPickerTextView = collaboratorPickerTextView;
    this.editorLimitWarning = editorLimitWarning;
    this.editorLimitWarningText = editorLimitWarningText;
    this.loadingOverlay = loadingOverlay;
    this.messageEditText = messageEditText;
    this.messageHeader = messageHeader;
    this.permissionLevelHeader = permissionLevelHeader;
    this.permissionLevelPickerLayout = permissionLevelPickerLayout;
    this.restrictedLicenseBanner = restrictedLicenseBanner;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddNewCollaboratorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNewCollaboratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below; parent still supplies layout
    // params when it is given.
    View root = inflater.inflate(R.layout.activity_add_new_collaborator, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view is reported even though the root is already
    // in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddNewCollaboratorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before the lookup, so a break leaves id naming exactly the view that was
    // not found; for example, if only message_header is absent, the first seven lookups succeed
    // and the exception names R.id.message_header.
    missingId: {
      id = R.id.about_permission_levels;
      TextView aboutPermissionLevels = ViewBindings.findChildViewById(rootView, id);
      if (aboutPermissionLevels == null) {
        break missingId;
      }

      id = R.id.add_collaborator_header;
      TextView addCollaboratorHeader = ViewBindings.findChildViewById(rootView, id);
      if (addCollaboratorHeader == null) {
        break missingId;
      }

      id = R.id.collaborator_picker_text_view;
      AutoCompleteContactsEmailTextView collaboratorPickerTextView = ViewBindings.findChildViewById(rootView, id);
      if (collaboratorPickerTextView == null) {
        break missingId;
      }

      id = R.id.editor_limit_warning;
      CardView editorLimitWarning = ViewBindings.findChildViewById(rootView, id);
      if (editorLimitWarning == null) {
        break missingId;
      }

      id = R.id.editor_limit_warning_text;
      TextView editorLimitWarningText = ViewBindings.findChildViewById(rootView, id);
      if (editorLimitWarningText == null) {
        break missingId;
      }

      id = R.id.loading_overlay;
      View loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so LoadingOverlayBinding.bind always receives
      // the found view.
      LoadingOverlayBinding binding_loadingOverlay = LoadingOverlayBinding.bind(loadingOverlay);

      id = R.id.message_edit_text;
      NoUnderlineEditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.message_header;
      TextView messageHeader = ViewBindings.findChildViewById(rootView, id);
      if (messageHeader == null) {
        break missingId;
      }

      id = R.id.permission_level_header;
      TextView permissionLevelHeader = ViewBindings.findChildViewById(rootView, id);
      if (permissionLevelHeader == null) {
        break missingId;
      }

      id = R.id.permission_level_picker_layout;
      LinearLayout permissionLevelPickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionLevelPickerLayout == null) {
        break missingId;
      }

      id = R.id.restricted_license_banner;
      ComposeBannerView restrictedLicenseBanner = ViewBindings.findChildViewById(rootView, id);
      if (restrictedLicenseBanner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout; reaching
      // here means all twelve lookups succeeded.
      return new ActivityAddNewCollaboratorBinding((RelativeLayout) rootView, aboutPermissionLevels,
          addCollaboratorHeader, collaboratorPickerTextView, editorLimitWarning,
          editorLimitWarningText, binding_loadingOverlay, messageEditText, messageHeader,
          permissionLevelHeader, permissionLevelPickerLayout, restrictedLicenseBanner, toolbar);
    }
    // Reached only via a break; getResourceName turns the numeric id into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
