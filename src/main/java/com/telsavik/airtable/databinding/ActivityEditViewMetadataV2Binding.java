/*
 * Binds the views of the activity_edit_view_metadata_v2 layout to typed fields, so callers reach
 * them without doing their own lookups. Both inflate overloads end in bind, which finds each
 * required view by id under the root. It then either returns a binding holding all of them or
 * throws, naming the first id it could not find. The LinearLayout root is held twice: as the
 * private rootView returned by getRoot, and as the public airtableActivityRootView.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;
import com.telsavik.airtable.component.common.IconOptionRow;

/**
 * Holds one reference per view of the layout; every field is final and set only in the private
 * constructor, so a binding never points at a different view after bind returns.
 */
public final class ActivityEditViewMetadataV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself into this field instead of
   * searching for a child.
   */
  @NonNull
  public final LinearLayout airtableActivityRootView;

  @NonNull
  public final IconOptionRow customizeFields;

  @NonNull
  public final IconOptionRow deleteView;

  @NonNull
  public final EditText description;

  @NonNull
  public final IconOptionRow duplicateView;

  @NonNull
  public final IconOptionRow pinView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView viewLockedIcon;

  @NonNull
  public final ConstraintLayout viewLockedMessageContainer;

  @NonNull
  public final TextView viewLockedMessageText;

  @NonNull
  public final TextView viewLockedTitleText;

  @NonNull
  public final EditText viewNameEditText;

  @NonNull
  public final TextView viewNameError;

  /**
   * Private, so an instance can only come from bind, which has already checked that none of these
   * arguments is null.
   */
  private ActivityEditViewMetadataV2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout airtableActivityRootView, @NonNull IconOptionRow customizeFields,
      @NonNull IconOptionRow deleteView, @NonNull EditText description,
      @NonNull IconOptionRow duplicateView, @NonNull IconOptionRow pinView,
      @NonNull Toolbar toolbar, @NonNull ImageView viewLockedIcon,
      @NonNull ConstraintLayout viewLockedMessageContainer, @NonNull TextView viewLockedMessageText,
      @NonNull TextView viewLockedTitleText, @NonNull EditText viewNameEditText,
      @NonNull TextView viewNameError) {
    this.rootView = rootView;
    this.airtableActivityRootView = airtableActivityRootView;
    this.customizeFields = customizeFields;
    this.deleteView = deleteView;
    this.description = description;
    this.duplicateView = duplicateView;
    this.pinView = pinView;
    this.toolbar = toolbar;
    this.viewLockedIcon = viewLockedIcon;
    this.viewLockedMessageContainer = viewLockedMessageContainer;
    this.viewLockedMessageText = viewLockedMessageText;
    this.viewLockedTitleText = viewLockedTitleText;
    this.viewNameEditText = viewNameEditText;
    this.viewNameError = viewNameError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityEditViewMetadataV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditViewMetadataV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for the root, but always with attach
    // false, because attaching through inflate would return parent instead of the new root, and
    // bind would then search and cast the wrong view; with attachToParent true, parent must not be
    // null since addView is called on it.
    View root = inflater.inflate(R.layout.activity_edit_view_metadata_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditViewMetadataV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup first stores its id in id, so a break leaves id naming the missing view; the
    // checks run in the order below, so if description and later views are all absent, id is
    // R.id.description at the break and only that one is reported.
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout fails with ClassCastException
      // rather than with a missing-view error.
      LinearLayout airtableActivityRootView = (LinearLayout) rootView;
      id = R.id.customize_fields;
      IconOptionRow customizeFields = ViewBindings.findChildViewById(rootView, id);
      if (customizeFields == null) {
        break missingId;
      }

      id = R.id.delete_view;
      IconOptionRow deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.description;
      EditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.duplicate_view;
      IconOptionRow duplicateView = ViewBindings.findChildViewById(rootView, id);
      if (duplicateView == null) {
        break missingId;
      }

      id = R.id.pin_view;
      IconOptionRow pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_locked_icon;
      ImageView viewLockedIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewLockedIcon == null) {
        break missingId;
      }

      id = R.id.view_locked_message_container;
      ConstraintLayout viewLockedMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewLockedMessageContainer == null) {
        break missingId;
      }

      id = R.id.view_locked_message_text;
      TextView viewLockedMessageText = ViewBindings.findChildViewById(rootView, id);
      if (viewLockedMessageText == null) {
        break missingId;
      }

      id = R.id.view_locked_title_text;
      TextView viewLockedTitleText = ViewBindings.findChildViewById(rootView, id);
      if (viewLockedTitleText == null) {
        break missingId;
      }

      id = R.id.view_name_edit_text;
      EditText viewNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (viewNameEditText == null) {
        break missingId;
      }

      id = R.id.view_name_error;
      TextView viewNameError = ViewBindings.findChildViewById(rootView, id);
      if (viewNameError == null) {
        break missingId;
      }

      return new ActivityEditViewMetadataV2Binding((LinearLayout) rootView,
          airtableActivityRootView, customizeFields, deleteView, description, duplicateView,
          pinView, toolbar, viewLockedIcon, viewLockedMessageContainer, viewLockedMessageText,
          viewLockedTitleText, viewNameEditText, viewNameError);
    }
    // getResourceName turns the integer id into its package:type/entry form, so the message shows
    // a name ending in, say, id/view_name_error rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
