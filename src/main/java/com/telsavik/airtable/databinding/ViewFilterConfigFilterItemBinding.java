/*
 * Binds the nine views of a filter-item layout that has no root of its own. inflate adds the
 * layout's children straight into a caller-supplied parent, and bind then looks up each required
 * child by id under that same parent and passes them to the private constructor. The parent
 * therefore serves as the root that getRoot returns. If any child is missing, binding stops with
 * an exception that names the first absent id, in the order the lookups run.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class ViewFilterConfigFilterItemBinding implements ViewBinding {
  /**
   * Holds the view the children were bound under, not a view made by this layout, so it is typed
   * as a plain View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatSpinner columnName;

  @NonNull
  public final AppCompatSpinner conjunction;

  @NonNull
  public final View conjunctionDivider;

  @NonNull
  public final AppCompatSpinner dateModifier;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final TextView initialRowWhereText;

  @NonNull
  public final View levelSpacer;

  @NonNull
  public final AppCompatSpinner operator;

  @NonNull
  public final FrameLayout valueLayout;

  private ViewFilterConfigFilterItemBinding(@NonNull View rootView,
      @NonNull AppCompatSpinner columnName, @NonNull AppCompatSpinner conjunction,
      @NonNull View conjunctionDivider, @NonNull AppCompatSpinner dateModifier,
      @NonNull ImageView edit, @NonNull TextView initialRowWhereText,
      @NonNull View levelSpacer, @NonNull AppCompatSpinner operator,
      @NonNull FrameLayout valueLayout) {
    this.rootView = rootView;
    this.columnName = columnName;
    this.conjunction = conjunction;
    this.conjunctionDivider = conjunctionDivider;
    this.dateModifier = dateModifier;
    this.edit = edit;
    this.initialRowWhereText = initialRowWhereText;
    this.levelSpacer = levelSpacer;
    this.operator = operator;
    this.valueLayout = valueLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A non-null parent is required because the layout's views are attached to it directly; there is
   * no detached variant of inflate for this layout.
   */
  @NonNull
  public static ViewFilterConfigFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the children to parent at once, so calling this twice on
    // one parent adds a second set of children.
    inflater.inflate(R.layout.view_filter_config_filter_item, parent);
    // Binding the parent rather than the view that inflate returns works because the inflated
    // children now sit under it.
    return bind(parent);
  }

  @NonNull
  public static ViewFilterConfigFilterItemBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names the view that was
    // not found.
    int id;
    // Each lookup leaves this labeled block on its first null, so the later lookups are skipped
    // and only the first missing id is reported; for example, if column_name is found but
    // conjunction is absent, the break happens at the second check and the message names
    // conjunction's resource.
    missingId: {
      id = R.id.column_name;
      AppCompatSpinner columnName = ViewBindings.findChildViewById(rootView, id);
      if (columnName == null) {
        break missingId;
      }

      id = R.id.conjunction;
      AppCompatSpinner conjunction = ViewBindings.findChildViewById(rootView, id);
      if (conjunction == null) {
        break missingId;
      }

      id = R.id.conjunction_divider;
      View conjunctionDivider = ViewBindings.findChildViewById(rootView, id);
      if (conjunctionDivider == null) {
        break missingId;
      }

      id = R.id.date_modifier;
      AppCompatSpinner dateModifier = ViewBindings.findChildViewById(rootView, id);
      if (dateModifier == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.initial_row_where_text;
      TextView initialRowWhereText = ViewBindings.findChildViewById(rootView, id);
      if (initialRowWhereText == null) {
        break missingId;
      }

      id = R.id.level_spacer;
      View levelSpacer = ViewBindings.findChildViewById(rootView, id);
      if (levelSpacer == null) {
        break missingId;
      }

      id = R.id.operator;
      AppCompatSpinner operator = ViewBindings.findChildViewById(rootView, id);
      if (operator == null) {
        break missingId;
      }

      id = R.id.value_layout;
      FrameLayout valueLayout = ViewBindings.findChildViewById(rootView, id);
      if (valueLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups return a view.
      return new ViewFilterConfigFilterItemBinding(rootView, columnName, conjunction,
          conjunctionDivider, dateModifier, edit, initialRowWhereText, levelSpacer, operator,
          valueLayout);
    }
    // Turns the numeric id into its full resource name for a readable message; getResourceName
    // throws its own exception if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
