/*
 * Wraps the record card column item layout, whose root is the RecordCardColumnItem view, and
 * exposes columnData and columnName. inflate loads the layout and passes the root to bind. bind
 * resolves column_data, then column_name, and constructs the binding only when both exist;
 * otherwise it throws naming the missing id.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;
import com.telsavik.airtable.component.view.RecordCardColumnItem;

public final class RecordCardColumnItemBinding implements ViewBinding {
  @NonNull
  private final RecordCardColumnItem rootView;

  @NonNull
  public final FrameLayout columnData;

  @NonNull
  public final TextView columnName;

  private RecordCardColumnItemBinding(@NonNull RecordCardColumnItem rootView,
      @NonNull FrameLayout columnData, @NonNull TextView columnName) {
    this.rootView = rootView;
    this.columnData = columnData;
    this.columnName = columnName;
  }

  @Override
  @NonNull
  public RecordCardColumnItem getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordCardColumnItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordCardColumnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_card_column_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordCardColumnItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.column_data;
      FrameLayout columnData = ViewBindings.findChildViewById(rootView, id);
      if (columnData == null) {
        break missingId;
      }

      id = R.id.column_name;
      TextView columnName = ViewBindings.findChildViewById(rootView, id);
      if (columnName == null) {
        break missingId;
      }

      // Casting to RecordCardColumnItem means the layout root must be that class. Any other root
      // type throws ClassCastException, even after both lookups succeed.
      return new RecordCardColumnItemBinding((RecordCardColumnItem) rootView, columnData,
          columnName);
    }
    // Resources are consulted only on failure, so a successful bind never calls getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
