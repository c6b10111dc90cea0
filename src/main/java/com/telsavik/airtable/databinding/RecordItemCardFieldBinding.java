/*
 * Holds typed references to the icon, name and value container of one card field layout. As with
 * the card itself, inflate adds the views directly into the given parent and binds that parent, so
 * the parent becomes the root. bind checks the three children in order and throws with the
 * resource name of the first one it cannot find.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class RecordItemCardFieldBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView columnIcon;

  @NonNull
  public final TextView columnName;

  @NonNull
  public final FrameLayout rowValue;

  private RecordItemCardFieldBinding(@NonNull View rootView, @NonNull ImageView columnIcon,
      @NonNull TextView columnName, @NonNull FrameLayout rowValue) {
    this.rootView = rootView;
    this.columnIcon = columnIcon;
    this.columnName = columnName;
    this.rowValue = rowValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordItemCardFieldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Required because the layout is inflated into parent and parent is the view handed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null parent and no attach flag attaches the views to parent.
    inflater.inflate(R.layout.record_item_card_field, parent);
    return bind(parent);
  }

  @NonNull
  public static RecordItemCardFieldBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, after an early exit from the block, it identifies
    // the view that was not found; e.g. if columnName is absent, the message names column_name
    // even though columnIcon was found.
    missingId: {
      id = R.id.column_icon;
      ImageView columnIcon = ViewBindings.findChildViewById(rootView, id);
      if (columnIcon == null) {
        break missingId;
      }

      id = R.id.column_name;
      TextView columnName = ViewBindings.findChildViewById(rootView, id);
      if (columnName == null) {
        break missingId;
      }

      id = R.id.row_value;
      FrameLayout rowValue = ViewBindings.findChildViewById(rootView, id);
      if (rowValue == null) {
        break missingId;
      }

      return new RecordItemCardFieldBinding((View) rootView, columnIcon, columnName, rowValue);
    }
    // Resolves the ID to a readable resource name so the exception points at the exact view ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
