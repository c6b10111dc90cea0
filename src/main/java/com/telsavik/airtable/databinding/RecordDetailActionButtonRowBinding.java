/*
 * Binds the record-detail action row: customize-fields and delete-record FrameLayout buttons, the
 * delete label and a square icon. Its views are inflated directly into the caller's parent, which
 * then serves as the root. bind checks four IDs in turn and builds the holder only if all are
 * present; otherwise it throws, naming the first absent one.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;
import com.telsavik.airtable.lib.ConstantHeightSquareImageView;

/**
 * Each field is assigned once in the private constructor, and within this class only bind creates
 * instances.
 */
public final class RecordDetailActionButtonRowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout customizeFieldsActionButton;

  @NonNull
  public final FrameLayout deleteRecordActionButton;

  @NonNull
  public final TextView deleteRecordText;

  @NonNull
  public final ConstantHeightSquareImageView shapesIcon;

  private RecordDetailActionButtonRowBinding(@NonNull View rootView,
      @NonNull FrameLayout customizeFieldsActionButton,
      @NonNull FrameLayout deleteRecordActionButton, @NonNull TextView deleteRecordText,
      @NonNull ConstantHeightSquareImageView shapesIcon) {
    this.rootView = rootView;
    this.customizeFieldsActionButton = customizeFieldsActionButton;
    this.deleteRecordActionButton = deleteRecordActionButton;
    this.deleteRecordText = deleteRecordText;
    this.shapesIcon = shapesIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordDetailActionButtonRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with the message "parent", since the parent is also the
    // root that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent and ignores the returned view, because bind searches
    // parent itself.
    inflater.inflate(R.layout.record_detail_action_button_row, parent);
    return bind(parent);
  }

  @NonNull
  public static RecordDetailActionButtonRowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that lookup's ID. For example, a missing
    // delete_record_text leaves id at R.id.delete_record_text, and the message names it.
    missingId: {
      id = R.id.customize_fields_action_button;
      FrameLayout customizeFieldsActionButton = ViewBindings.findChildViewById(rootView, id);
      if (customizeFieldsActionButton == null) {
        break missingId;
      }

      id = R.id.delete_record_action_button;
      FrameLayout deleteRecordActionButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteRecordActionButton == null) {
        break missingId;
      }

      id = R.id.delete_record_text;
      TextView deleteRecordText = ViewBindings.findChildViewById(rootView, id);
      if (deleteRecordText == null) {
        break missingId;
      }

      id = R.id.shapes_icon;
      ConstantHeightSquareImageView shapesIcon = ViewBindings.findChildViewById(rootView, id);
      if (shapesIcon == null) {
        break missingId;
      }

      return new RecordDetailActionButtonRowBinding(rootView, customizeFieldsActionButton,
          deleteRecordActionButton, deleteRecordText, shapesIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
