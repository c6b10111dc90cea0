/*
 * Binds a bottom bar layout with no root of its own that holds three ImageView buttons, one each
 * to add a record, open search and open the view switcher. inflate adds the bar's children to a
 * required parent and then binds that parent, so getRoot returns the caller's container. bind
 * finds each button by id and throws, naming the id, for the first one missing.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class ViewTableViewBottomBarBinding implements ViewBinding {
  /**
   * Holds the container passed to inflate or bind, which owns the buttons but is not part of this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView addRecordButton;

  @NonNull
  public final ImageView openSearchButton;

  @NonNull
  public final ImageView openViewSwitcherButton;

  private ViewTableViewBottomBarBinding(@NonNull View rootView,
      @NonNull ImageView addRecordButton, @NonNull ImageView openSearchButton,
      @NonNull ImageView openViewSwitcherButton) {
    this.rootView = rootView;
    this.addRecordButton = addRecordButton;
    this.openSearchButton = openSearchButton;
    this.openViewSwitcherButton = openViewSwitcherButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTableViewBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches at once, so the buttons are children of parent before bind
    // runs, and bind can find them by id.
    inflater.inflate(R.layout.view_table_view_bottom_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTableViewBottomBarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a null lookup breaks out it still holds the missing
    // view's id; for example, a missing open_search_button is reported even though
    // add_record_button was found.
    missingId: {
      id = R.id.add_record_button;
      ImageView addRecordButton = ViewBindings.findChildViewById(rootView, id);
      if (addRecordButton == null) {
        break missingId;
      }

      id = R.id.open_search_button;
      ImageView openSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (openSearchButton == null) {
        break missingId;
      }

      id = R.id.open_view_switcher_button;
      ImageView openViewSwitcherButton = ViewBindings.findChildViewById(rootView, id);
      if (openViewSwitcherButton == null) {
        break missingId;
      }

      // Reached only when all three buttons resolve, and no cast is needed because the root stays
      // a plain View.
      return new ViewTableViewBottomBarBinding(rootView, addRecordButton, openSearchButton,
          openViewSwitcherButton);
    }
    // The failing id is shown by resource name, which getResourceName looks up from the root's
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
