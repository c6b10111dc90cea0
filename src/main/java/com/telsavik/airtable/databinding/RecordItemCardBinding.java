/*
 * Holds typed references to the five child views of the record card layout so callers can reach
 * them without repeated ID lookups. inflate adds the layout's views straight into the given parent
 * and then binds that parent, so the parent itself becomes the root that getRoot returns. bind
 * looks up each required child in a fixed order and either builds the holder or throws, naming the
 * first ID it could not find.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class RecordItemCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout cardFields;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView primaryField;

  @NonNull
  public final View rowColor;

  private RecordItemCardBinding(@NonNull View rootView, @NonNull LinearLayout cardFields,
      @NonNull View divider, @NonNull ImageView image, @NonNull TextView primaryField,
      @NonNull View rowColor) {
    this.rootView = rootView;
    this.cardFields = cardFields;
    this.divider = divider;
    this.image = image;
    this.primaryField = primaryField;
    this.rowColor = rowColor;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required here because the layout is inflated directly into it and it is then
    // passed to bind as the root; a null parent fails at once with a message naming it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to parent, so no
    // separate root view is kept from this call.
    inflater.inflate(R.layout.record_item_card, parent);
    return bind(parent);
  }

  @NonNull
  public static RecordItemCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so when a lookup returns null and the block is
    // left early, id still holds that view's ID; only the first absent view in this order is
    // reported.
    missingId: {
      id = R.id.card_fields;
      LinearLayout cardFields = ViewBindings.findChildViewById(rootView, id);
      if (cardFields == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.primary_field;
      TextView primaryField = ViewBindings.findChildViewById(rootView, id);
      if (primaryField == null) {
        break missingId;
      }

      id = R.id.row_color;
      View rowColor = ViewBindings.findChildViewById(rootView, id);
      if (rowColor == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, so every public field is non-null.
      return new RecordItemCardBinding((View) rootView, cardFields, divider, image, primaryField,
          rowColor);
    }
    // Converts the numeric ID to its resource name for the message, of the form package:id/entry,
    // e.g. ending in id/divider when the divider is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
