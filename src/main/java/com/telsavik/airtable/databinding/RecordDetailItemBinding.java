/*
 * Binds a record field row rooted in a LinearLayout: the column's icon and name, lock and sync
 * icons, and a FrameLayout that holds the field's data view. Inflation hands the root to bind,
 * which resolves each required child in order and throws on the first absent ID. The root itself
 * is exposed twice, through getRoot and as detailItem.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class RecordDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView columnIcon;

  @NonNull
  public final TextView columnName;

  @NonNull
  public final FrameLayout detailDataContainer;

  /**
   * Refers to the same object as rootView, so changes made through either reach the same view.
   */
  @NonNull
  public final LinearLayout detailItem;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final ImageView syncIcon;

  private RecordDetailItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView columnIcon,
      @NonNull TextView columnName, @NonNull FrameLayout detailDataContainer,
      @NonNull LinearLayout detailItem, @NonNull ImageView lock, @NonNull ImageView syncIcon) {
    this.rootView = rootView;
    this.columnIcon = columnIcon;
    this.columnName = columnName;
    this.detailDataContainer = detailDataContainer;
    this.detailItem = detailItem;
    this.lock = lock;
    this.syncIcon = syncIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only feeds layout params to the inflater. The row is added to parent only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.record_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordDetailItemBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.detail_data_container;
      FrameLayout detailDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailDataContainer == null) {
        break missingId;
      }

      // No lookup is done for detailItem because it is the root itself. The cast fails with
      // ClassCastException for a non-LinearLayout root, before lock and sync icon are checked.
      LinearLayout detailItem = (LinearLayout) rootView;

      // id is reassigned before each lookup, so after detailItem it moves to lock, and a failure
      // names lock rather than an earlier child.
      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.sync_icon;
      ImageView syncIcon = ViewBindings.findChildViewById(rootView, id);
      if (syncIcon == null) {
        break missingId;
      }

      return new RecordDetailItemBinding((LinearLayout) rootView, columnIcon, columnName,
          detailDataContainer, detailItem, lock, syncIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
