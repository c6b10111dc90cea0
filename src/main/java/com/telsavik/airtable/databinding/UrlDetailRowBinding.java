/*
 * Binds the URL detail row: a RelativeLayout root holding an open-in-browser square image view and
 * a FrameLayout that serves as a container for an edit text. inflate creates the layout and passes
 * its root to bind. bind finds the action image first and the container second, building the
 * holder only when both exist and otherwise throwing with the resource name of the first absent
 * ID. The container is exposed only as a FrameLayout, so any view placed inside it is managed by
 * callers.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;
import com.telsavik.airtable.lib.ConstantHeightSquareImageView;

public final class UrlDetailRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstantHeightSquareImageView actionOpenInBrowser;

  @NonNull
  public final FrameLayout syncedEditTextContainer;

  private UrlDetailRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstantHeightSquareImageView actionOpenInBrowser,
      @NonNull FrameLayout syncedEditTextContainer) {
    this.rootView = rootView;
    this.actionOpenInBrowser = actionOpenInBrowser;
    this.syncedEditTextContainer = syncedEditTextContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UrlDetailRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UrlDetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only provides layout params for the root; adding it happens below when the
    // flag is set.
    View root = inflater.inflate(R.layout.url_detail_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UrlDetailRowBinding bind(@NonNull View rootView) {
    int id;
    // id is stored before each lookup so that after an early exit it still names the view that was
    // not found; e.g. if only the container is absent, the message names
    // synced_edit_text_container.
    missingId: {
      id = R.id.action_open_in_browser;
      // Typed as ConstantHeightSquareImageView, so the view with this ID must be of that class.
      ConstantHeightSquareImageView actionOpenInBrowser = ViewBindings.findChildViewById(rootView, id);
      if (actionOpenInBrowser == null) {
        break missingId;
      }

      id = R.id.synced_edit_text_container;
      FrameLayout syncedEditTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (syncedEditTextContainer == null) {
        break missingId;
      }

      // Both children exist; the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new UrlDetailRowBinding((RelativeLayout) rootView, actionOpenInBrowser,
          syncedEditTextContainer);
    }
    // Resolves the failing ID to its resource name so the exception identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
