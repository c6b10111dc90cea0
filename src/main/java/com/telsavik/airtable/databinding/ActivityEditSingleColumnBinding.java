/*
 * Binds the views of the screen that edits a single column: name and description inputs, type row,
 * config options, delete controls and a warning container. inflate builds the layout and hands its
 * root to bind. bind resolves twelve children by id in a fixed order, stops at the first one
 * absent and reports its resource name in a NullPointerException. Only after all twelve are found
 * does the private constructor store them, so every public field of an instance is set, non-null
 * and never changes afterwards.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;
import com.telsavik.airtable.component.view.ColumnTypeRow;

public final class ActivityEditSingleColumnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup, unlike the other
   * fields whose declared class must match.
   */
  @NonNull
  public final View columnConfigsOptionsClickOverlay;

  @NonNull
  public final LinearLayout columnConfigsOptionsContainer;

  /**
   * columnNameEditText and description are EditText fields; a view of another class under their
   * ids makes bind fail with ClassCastException.
   */
  @NonNull
  public final EditText columnNameEditText;

  @NonNull
  public final TextView columnNameHeader;

  @NonNull
  public final TextView columnTypeHeader;

  @NonNull
  public final ColumnTypeRow columnTypeView;

  @NonNull
  public final LinearLayout configItemsLinearLayout;

  @NonNull
  public final LinearLayout deleteColumn;

  @NonNull
  public final LinearLayout deleteColumnContainer;

  @NonNull
  public final EditText description;

  @NonNull
  public final LinearLayout packageInstalledColumnWarningTextContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments are stored in the same order bind finds them; only bind calls this.
   */
  private ActivityEditSingleColumnBinding(@NonNull RelativeLayout rootView,
      @NonNull View columnConfigsOptionsClickOverlay,
      @NonNull LinearLayout columnConfigsOptionsContainer, @NonNull EditText columnNameEditText,
      @NonNull TextView columnNameHeader, @NonNull TextView columnTypeHeader,
      @NonNull ColumnTypeRow columnTypeView,
      @NonNull LinearLayout configItemsLinearLayout, @NonNull LinearLayout deleteColumn,
      @NonNull LinearLayout deleteColumnContainer, @NonNull EditText description,
      @NonNull LinearLayout packageInstalledColumnWarningTextContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.columnConfigsOptionsClickOverlay = columnConfigsOptionsClickOverlay;
    this.columnConfigsOptionsContainer = columnConfigsOptionsContainer;
    this.columnNameEditText = columnNameEditText;
    this.columnNameHeader = columnNameHeader;
    this.columnTypeHeader = columnTypeHeader;
    this.columnTypeView = columnTypeView;
    this.configItemsLinearLayout = configItemsLinearLayout;
    this.deleteColumn = deleteColumn;
    this.deleteColumnContainer = deleteColumnContainer;
    this.description = description;
    this.packageInstalledColumnWarningTextContainer = packageInstalledColumnWarningTextContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root that bind cast to RelativeLayout, narrowed from View by covariant return.
    return rootView;
  }

  @NonNull
  public static ActivityEditSingleColumnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditSingleColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the layout root, not the parent, comes back; attaching is
    // done below with addView, and bind then runs on the root either way.
    View root = inflater.inflate(R.layout.activity_edit_single_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditSingleColumnBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Because id is reassigned before each lookup, a break leaves id naming the view just found
    // missing. For example, if description alone is absent, the nine lookups before it pass and id
    // equals R.id.description when the block exits.
    missingId: {
      id = R.id.column_configs_options_click_overlay;
      View columnConfigsOptionsClickOverlay = ViewBindings.findChildViewById(rootView, id);
      if (columnConfigsOptionsClickOverlay == null) {
        break missingId;
      }

      id = R.id.column_configs_options_container;
      LinearLayout columnConfigsOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (columnConfigsOptionsContainer == null) {
        break missingId;
      }

      id = R.id.column_name_edit_text;
      EditText columnNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (columnNameEditText == null) {
        break missingId;
      }

      id = R.id.column_name_header;
      TextView columnNameHeader = ViewBindings.findChildViewById(rootView, id);
      if (columnNameHeader == null) {
        break missingId;
      }

      id = R.id.column_type_header;
      TextView columnTypeHeader = ViewBindings.findChildViewById(rootView, id);
      if (columnTypeHeader == null) {
        break missingId;
      }

      id = R.id.column_type_view;
      ColumnTypeRow columnTypeView = ViewBindings.findChildViewById(rootView, id);
      if (columnTypeView == null) {
        break missingId;
      }

      id = R.id.config_items_linear_layout;
      LinearLayout configItemsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (configItemsLinearLayout == null) {
        break missingId;
      }

      id = R.id.delete_column;
      LinearLayout deleteColumn = ViewBindings.findChildViewById(rootView, id);
      if (deleteColumn == null) {
        break missingId;
      }

      id = R.id.delete_column_container;
      LinearLayout deleteColumnContainer = ViewBindings.findChildViewById(rootView, id);
      if (deleteColumnContainer == null) {
        break missingId;
      }

      id = R.id.description;
      EditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.package_installed_column_warning_text_container;
      LinearLayout packageInstalledColumnWarningTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (packageInstalledColumnWarningTextContainer == null) {
        break missingId;
      }

      // toolbar is looked up last, so it is reported only when all eleven views before it exist.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Every lookup passed; the cast needs the root to be a RelativeLayout, else
      // ClassCastException.
      return new ActivityEditSingleColumnBinding((RelativeLayout) rootView,
          columnConfigsOptionsClickOverlay, columnConfigsOptionsContainer, columnNameEditText,
          columnNameHeader, columnTypeHeader, columnTypeView, configItemsLinearLayout,
          deleteColumn, deleteColumnContainer, description, packageInstalledColumnWarningTextContainer,
          toolbar);
    }
    // Runs only after a break; getResourceName gives the full name of the missing id for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
