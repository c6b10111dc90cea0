/*
 * Binds the views of the table metadata screen: name and description inputs with a name error
 * text, sections for editing fields and syncing, and table deletion with its warning text. inflate
 * creates the views and passes the root to bind. bind finds twelve required children by id in
 * declaration order and throws on the first missing one, naming it by resource name. Only a
 * complete set reaches the private constructor, so each public field of an instance is set once
 * and non-null.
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

public final class ActivityEditTableMetadataBinding implements ViewBinding {
  /**
   * Private and exposed by getRoot, which narrows the return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deleteTable;

  /**
   * Field types must match the views in the layout: findChildViewById is generic, so a mismatch
   * surfaces as ClassCastException in bind, not as null.
   */
  @NonNull
  public final TextView deleteTablePackagedInstallationWarningTextview;

  @NonNull
  public final EditText description;

  @NonNull
  public final TextView editFieldsButton;

  @NonNull
  public final TextView editFieldsHeader;

  @NonNull
  public final LinearLayout editFieldsSection;

  @NonNull
  public final TextView syncButton;

  @NonNull
  public final LinearLayout syncSection;

  @NonNull
  public final EditText tableNameEditText;

  @NonNull
  public final TextView tableNameError;

  @NonNull
  public final TextView tableNameHeader;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only from bind once all twelve views exist; arguments follow the lookup order.
   */
  private ActivityEditTableMetadataBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView deleteTable,
      @NonNull TextView deleteTablePackagedInstallationWarningTextview,
      @NonNull EditText description, @NonNull TextView editFieldsButton,
      @NonNull TextView editFieldsHeader, @NonNull LinearLayout editFieldsSection,
      @NonNull TextView syncButton, @NonNull LinearLayout syncSection,
      @NonNull EditText tableNameEditText, @NonNull TextView tableNameError,
      @NonNull TextView tableNameHeader, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.deleteTable = deleteTable;
    this.deleteTablePackagedInstallationWarningTextview = deleteTablePackagedInstallationWarningTextview;
    this.description = description;
    this.editFieldsButton = editFieldsButton;
    this.editFieldsHeader = editFieldsHeader;
    this.editFieldsSection = editFieldsSection;
    this.syncButton = syncButton;
    this.syncSection = syncSection;
    this.tableNameEditText = tableNameEditText;
    this.tableNameError = tableNameError;
    this.tableNameHeader = tableNameHeader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditTableMetadataBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; the result's root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTableMetadataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params but never lets the inflater attach, so the call returns the
    // layout root rather than the parent; the optional addView is done here and bind always gets
    // that root.
    View root = inflater.inflate(R.layout.activity_edit_table_metadata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditTableMetadataBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Lookups stop at the first null, so id at a break names just that view. For example, if
    // sync_button and toolbar are both missing, id is R.id.sync_button when control leaves the
    // block and toolbar is never searched.
    missingId: {
      id = R.id.delete_table;
      TextView deleteTable = ViewBindings.findChildViewById(rootView, id);
      if (deleteTable == null) {
        break missingId;
      }

      id = R.id.delete_table_packaged_installation_warning_textview;
      TextView deleteTablePackagedInstallationWarningTextview = ViewBindings.findChildViewById(rootView, id);
      if (deleteTablePackagedInstallationWarningTextview == null) {
        break missingId;
      }

      id = R.id.description;
      EditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.edit_fields_button;
      TextView editFieldsButton = ViewBindings.findChildViewById(rootView, id);
      if (editFieldsButton == null) {
        break missingId;
      }

      id = R.id.edit_fields_header;
      TextView editFieldsHeader = ViewBindings.findChildViewById(rootView, id);
      if (editFieldsHeader == null) {
        break missingId;
      }

      id = R.id.edit_fields_section;
      LinearLayout editFieldsSection = ViewBindings.findChildViewById(rootView, id);
      if (editFieldsSection == null) {
        break missingId;
      }

      id = R.id.sync_button;
      TextView syncButton = ViewBindings.findChildViewById(rootView, id);
      if (syncButton == null) {
        break missingId;
      }

      id = R.id.sync_section;
      LinearLayout syncSection = ViewBindings.findChildViewById(rootView, id);
      if (syncSection == null) {
        break missingId;
      }

      id = R.id.table_name_edit_text;
      EditText tableNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (tableNameEditText == null) {
        break missingId;
      }

      id = R.id.table_name_error;
      TextView tableNameError = ViewBindings.findChildViewById(rootView, id);
      if (tableNameError == null) {
        break missingId;
      }

      id = R.id.table_name_header;
      TextView tableNameHeader = ViewBindings.findChildViewById(rootView, id);
      if (tableNameHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the root must be a RelativeLayout or the
      // cast throws ClassCastException.
      return new ActivityEditTableMetadataBinding((RelativeLayout) rootView, deleteTable,
          deleteTablePackagedInstallationWarningTextview, description, editFieldsButton,
          editFieldsHeader, editFieldsSection, syncButton, syncSection, tableNameEditText,
          tableNameError, tableNameHeader, toolbar);
    }
    // Resolves the id left by the break into its resource name so the thrown message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
