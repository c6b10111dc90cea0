/*
 * Binds a hidden-fields row rooted in a LinearLayout, exposing its icon and label. The inflate
 * overloads produce the row and defer to bind. bind resolves both children by ID and throws a
 * NullPointerException naming the resource when one is absent.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class RecordDetailHiddenFieldsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView hiddenFieldsIcon;

  @NonNull
  public final TextView hiddenFieldsLabel;

  private RecordDetailHiddenFieldsRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView hiddenFieldsIcon, @NonNull TextView hiddenFieldsLabel) {
    this.rootView = rootView;
    this.hiddenFieldsIcon = hiddenFieldsIcon;
    this.hiddenFieldsLabel = hiddenFieldsLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordDetailHiddenFieldsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordDetailHiddenFieldsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself; when attachToParent is true it is added
    // afterwards, so parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.record_detail_hidden_fields_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordDetailHiddenFieldsRowBinding bind(@NonNull View rootView) {
    int id;
    // If the icon is missing the label is never looked up, so the message names the first missing
    // view in this order.
    missingId: {
      id = R.id.hidden_fields_icon;
      ImageView hiddenFieldsIcon = ViewBindings.findChildViewById(rootView, id);
      if (hiddenFieldsIcon == null) {
        break missingId;
      }

      id = R.id.hidden_fields_label;
      TextView hiddenFieldsLabel = ViewBindings.findChildViewById(rootView, id);
      if (hiddenFieldsLabel == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if the layout root has another type.
      return new RecordDetailHiddenFieldsRowBinding((LinearLayout) rootView, hiddenFieldsIcon,
          hiddenFieldsLabel);
    }
    // getResourceName yields the full package:type/entry name for id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
