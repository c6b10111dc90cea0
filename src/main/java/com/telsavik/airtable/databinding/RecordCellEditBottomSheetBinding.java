/*
 * Binds the record cell edit bottom sheet layout, whose FrameLayout root holds a toolbar, title,
 * subtitle and close button, autocomplete views, an actions wrapper, a child container, warning
 * views and an included loading overlay. Both inflate overloads load record_cell_edit_bottom_sheet
 * and pass the root to bind. bind resolves each child one by one in a fixed order and wraps the
 * loading overlay view in its own LoadingOverlayBinding. Only then does it construct the object,
 * so every field is non-null once an instance exists. A missing child stops the sequence and
 * throws a NullPointerException naming its id.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;
import com.telsavik.airtable.common.ui.lib.androidcore.databinding.LoadingOverlayBinding;

public final class RecordCellEditBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout actionsWrapper;

  @NonNull
  public final FrameLayout autocomplete;

  @NonNull
  public final ProgressBar autocompleteLoadingSpinner;

  @NonNull
  public final TextView autocompleteText;

  @NonNull
  public final FrameLayout childWrapper;

  @NonNull
  public final ImageView closeButton;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView expandRecord;

  /**
   * Stores the binding built over the included overlay view, not the view itself.
   */
  @NonNull
  public final LoadingOverlayBinding loadingOverlay;

  @NonNull
  public final TextView secondaryLink;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A ConstraintLayout Group: changing its visibility also changes the visibility of the views it
   * references in the layout.
   */
  @NonNull
  public final Group warningGroup;

  @NonNull
  public final ImageView warningIcon;

  @NonNull
  public final TextView warningMessage;

  @NonNull
  public final View warningMessageBackground;

  private RecordCellEditBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout actionsWrapper, @NonNull FrameLayout autocomplete,
      @NonNull ProgressBar autocompleteLoadingSpinner, @NonNull TextView autocompleteText,
      @NonNull FrameLayout childWrapper, @NonNull ImageView closeButton, @NonNull View divider,
      @NonNull TextView expandRecord, @NonNull LoadingOverlayBinding loadingOverlay,
      @NonNull TextView secondaryLink, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull Group warningGroup, @NonNull ImageView warningIcon,
      @NonNull TextView warningMessage, @NonNull View warningMessageBackground) {
    this.rootView = rootView;
    this.actionsWrapper = actionsWrapper;
    this.autocomplete = autocomplete;
    this.autocompleteLoadingSpinner = autocompleteLoadingSpinner;
    this.autocompleteText = autocompleteText;
    this.childWrapper = childWrapper;
    this.closeButton = closeButton;
    this.divider = divider;
    this.expandRecord = expandRecord;
    this.loadingOverlay = loadingOverlay;
    this.secondaryLink = secondaryLink;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
    this.warningGroup = warningGroup;
    this.warningIcon = warningIcon;
    this.warningMessage = warningMessage;
    this.warningMessageBackground = warningMessageBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordCellEditBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordCellEditBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the sheet's FrameLayout root itself, which bind
    // then casts. Attaching to a non-null parent, if asked, happens after.
    View root = inflater.inflate(R.layout.record_cell_edit_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordCellEditBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, from actions_wrapper to warning_message_background. The first
    // one that returns null ends the block, so later children are not checked and only that one id
    // is reported.
    missingId: {
      id = R.id.actions_wrapper;
      LinearLayout actionsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (actionsWrapper == null) {
        break missingId;
      }

      id = R.id.autocomplete;
      FrameLayout autocomplete = ViewBindings.findChildViewById(rootView, id);
      if (autocomplete == null) {
        break missingId;
      }

      id = R.id.autocomplete_loading_spinner;
      ProgressBar autocompleteLoadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteLoadingSpinner == null) {
        break missingId;
      }

      id = R.id.autocomplete_text;
      TextView autocompleteText = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteText == null) {
        break missingId;
      }

      id = R.id.child_wrapper;
      FrameLayout childWrapper = ViewBindings.findChildViewById(rootView, id);
      if (childWrapper == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is looked up as a plain View, so a view of any type with this id passes the check.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expand_record;
      TextView expandRecord = ViewBindings.findChildViewById(rootView, id);
      if (expandRecord == null) {
        break missingId;
      }

      id = R.id.loading_overlay;
      // Found first as a plain View so the usual null check and id reporting apply before the
      // overlay's own binding is built.
      View loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }
      // Any exception thrown by LoadingOverlayBinding.bind propagates directly out of this method,
      // bypassing this block's missing-id message.
      LoadingOverlayBinding binding_loadingOverlay = LoadingOverlayBinding.bind(loadingOverlay);

      id = R.id.secondary_link;
      TextView secondaryLink = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLink == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.warning_group;
      Group warningGroup = ViewBindings.findChildViewById(rootView, id);
      if (warningGroup == null) {
        break missingId;
      }

      id = R.id.warning_icon;
      ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      id = R.id.warning_message;
      TextView warningMessage = ViewBindings.findChildViewById(rootView, id);
      if (warningMessage == null) {
        break missingId;
      }

      id = R.id.warning_message_background;
      View warningMessageBackground = ViewBindings.findChildViewById(rootView, id);
      if (warningMessageBackground == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The overlay is passed as its binding,
      // not as the View found above.
      return new RecordCellEditBottomSheetBinding((FrameLayout) rootView, actionsWrapper,
          autocomplete, autocompleteLoadingSpinner, autocompleteText, childWrapper, closeButton,
          divider, expandRecord, binding_loadingOverlay, secondaryLink, subtitle, title, toolbar,
          warningGroup, warningIcon, warningMessage, warningMessageBackground);
    }
    // For example, with toolbar missing, every check through title passes, id is R.id.toolbar when
    // the break runs, and the message ends with id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
