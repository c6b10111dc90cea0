/*
 * Gives typed access to a filter condition group header: a conjunction spinner, an edit image, a
 * group label, an initial where text and a level spacer view. The layout is inflated straight into
 * a required parent, and bind searches that parent, which then becomes the binding's root. The
 * five children are looked up in a fixed order, and the first missing one stops binding with an
 * exception naming its resource.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class ViewFilterConfigConditionGroupBinding implements ViewBinding {
  /**
   * When built through inflate, this is the caller's parent rather than a view created by the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatSpinner conjunction;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final TextView groupLabel;

  @NonNull
  public final TextView initialRowWhereText;

  /**
   * Typed as a plain View, so any view type carrying this id passes the lookup.
   */
  @NonNull
  public final View levelSpacer;

  private ViewFilterConfigConditionGroupBinding(@NonNull View rootView,
      @NonNull AppCompatSpinner conjunction, @NonNull ImageView edit,
      @NonNull TextView groupLabel, @NonNull TextView initialRowWhereText,
      @NonNull View levelSpacer) {
    this.rootView = rootView;
    this.conjunction = conjunction;
    this.edit = edit;
    this.groupLabel = groupLabel;
    this.initialRowWhereText = initialRowWhereText;
    this.levelSpacer = levelSpacer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterConfigConditionGroupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused because the layout's children are added to it, and it is then bound
    // as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This call attaches the children to parent, so bind must run on parent; the layout creates no
    // separate root.
    inflater.inflate(R.layout.view_filter_config_condition_group, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFilterConfigConditionGroupBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id at the first absent child. If conjunction and group_label are both
    // missing, the message names conjunction, which is checked first.
    missingId: {
      id = R.id.conjunction;
      AppCompatSpinner conjunction = ViewBindings.findChildViewById(rootView, id);
      if (conjunction == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.group_label;
      TextView groupLabel = ViewBindings.findChildViewById(rootView, id);
      if (groupLabel == null) {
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

      // The root is passed without a cast, so a root of any View type is accepted.
      return new ViewFilterConfigConditionGroupBinding(rootView, conjunction, edit, groupLabel,
          initialRowWhereText, levelSpacer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
