/*
 * Binds the date-time options row: switches for including a time, displaying a field-level time
 * zone and applying the time zone to all users, plus their container, rows and a time-zone text
 * view. The time format spinner is an included layout, so it is held as a nested
 * ColumnConfigDialogSpinnerBinding rather than a plain view. inflate builds the tree and delegates
 * to bind. bind looks up each child in a fixed order, then binds the nested spinner, and builds
 * this binding only after every lookup succeeds.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class ColumnConfigDateTimeOptionsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat applyTimezoneToAllUsersSwitch;

  @NonNull
  public final SwitchCompat displayFieldLevelTimeZoneSwitch;

  @NonNull
  public final LinearLayout fieldLevelTimeZoneConfigContainer;

  @NonNull
  public final TextView fieldLevelTimeZoneIdTextview;

  @NonNull
  public final RelativeLayout fieldLevelTimeZoneRow;

  @NonNull
  public final SwitchCompat includeTimeFieldSwitch;

  @NonNull
  public final RelativeLayout timeFormatRow;

  /**
   * Wraps the included spinner layout; its root Spinner is reached through
   * timeFormatSpinner.getRoot().
   */
  @NonNull
  public final ColumnConfigDialogSpinnerBinding timeFormatSpinner;

  /**
   * Eight children plus the root, passed in the order bind finds them; only bind constructs
   * instances.
   */
  private ColumnConfigDateTimeOptionsRowBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat applyTimezoneToAllUsersSwitch,
      @NonNull SwitchCompat displayFieldLevelTimeZoneSwitch,
      @NonNull LinearLayout fieldLevelTimeZoneConfigContainer,
      @NonNull TextView fieldLevelTimeZoneIdTextview,
      @NonNull RelativeLayout fieldLevelTimeZoneRow, @NonNull SwitchCompat includeTimeFieldSwitch,
      @NonNull RelativeLayout timeFormatRow,
      @NonNull ColumnConfigDialogSpinnerBinding timeFormatSpinner) {
    this.rootView = rootView;
    this.applyTimezoneToAllUsersSwitch = applyTimezoneToAllUsersSwitch;
    this.displayFieldLevelTimeZoneSwitch = displayFieldLevelTimeZoneSwitch;
    this.fieldLevelTimeZoneConfigContainer = fieldLevelTimeZoneConfigContainer;
    this.fieldLevelTimeZoneIdTextview = fieldLevelTimeZoneIdTextview;
    this.fieldLevelTimeZoneRow = fieldLevelTimeZoneRow;
    this.includeTimeFieldSwitch = includeTimeFieldSwitch;
    this.timeFormatRow = timeFormatRow;
    this.timeFormatSpinner = timeFormatSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColumnConfigDateTimeOptionsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColumnConfigDateTimeOptionsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind can run on it no matter what attachToParent is.
    View root = inflater.inflate(R.layout.column_config_date_time_options_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColumnConfigDateTimeOptionsRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Each failed lookup breaks with id set to that view. For example, a layout lacking
    // time_format_row fails with that name before the spinner is searched.
    missingId: {
      id = R.id.apply_timezone_to_all_users_switch;
      SwitchCompat applyTimezoneToAllUsersSwitch = ViewBindings.findChildViewById(rootView, id);
      if (applyTimezoneToAllUsersSwitch == null) {
        break missingId;
      }

      id = R.id.display_field_level_time_zone_switch;
      SwitchCompat displayFieldLevelTimeZoneSwitch = ViewBindings.findChildViewById(rootView, id);
      if (displayFieldLevelTimeZoneSwitch == null) {
        break missingId;
      }

      id = R.id.field_level_time_zone_config_container;
      LinearLayout fieldLevelTimeZoneConfigContainer = ViewBindings.findChildViewById(rootView, id);
      if (fieldLevelTimeZoneConfigContainer == null) {
        break missingId;
      }

      id = R.id.field_level_time_zone_id_textview;
      TextView fieldLevelTimeZoneIdTextview = ViewBindings.findChildViewById(rootView, id);
      if (fieldLevelTimeZoneIdTextview == null) {
        break missingId;
      }

      id = R.id.field_level_time_zone_row;
      RelativeLayout fieldLevelTimeZoneRow = ViewBindings.findChildViewById(rootView, id);
      if (fieldLevelTimeZoneRow == null) {
        break missingId;
      }

      id = R.id.include_time_field_switch;
      SwitchCompat includeTimeFieldSwitch = ViewBindings.findChildViewById(rootView, id);
      if (includeTimeFieldSwitch == null) {
        break missingId;
      }

      id = R.id.time_format_row;
      RelativeLayout timeFormatRow = ViewBindings.findChildViewById(rootView, id);
      if (timeFormatRow == null) {
        break missingId;
      }

      id = R.id.time_format_spinner;
      // Looked up as a plain View because the nested binding, not this class, decides the
      // spinner's concrete type.
      View timeFormatSpinner = ViewBindings.findChildViewById(rootView, id);
      if (timeFormatSpinner == null) {
        break missingId;
      }
      // ColumnConfigDialogSpinnerBinding.bind casts this view to Spinner, so a view with this id
      // that is not a Spinner throws ClassCastException there, not the missing-view error below.
      ColumnConfigDialogSpinnerBinding binding__timeFormatSpinner =
          ColumnConfigDialogSpinnerBinding.bind(timeFormatSpinner);

      // The nested binding is stored in place of the raw view, so callers work with the spinner
      // through ColumnConfigDialogSpinnerBinding.
      return new ColumnConfigDateTimeOptionsRowBinding((LinearLayout) rootView,
          applyTimezoneToAllUsersSwitch, displayFieldLevelTimeZoneSwitch,
          fieldLevelTimeZoneConfigContainer, fieldLevelTimeZoneIdTextview, fieldLevelTimeZoneRow,
          includeTimeFieldSwitch, timeFormatRow, binding__timeFormatSpinner);
    }
    // Reached only through a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
