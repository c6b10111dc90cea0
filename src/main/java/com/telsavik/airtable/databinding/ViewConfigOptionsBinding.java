/*
 * Gives typed access to the view-config option controls: seven ViewConfigButton children and a
 * lock image. The layout has no root view of its own, so inflate adds its children directly into a
 * required parent. bind then searches that parent, which serves as the binding's root. bind checks
 * the eight children in a fixed order and throws for the first one missing, so every field is set
 * once construction succeeds.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;
import com.telsavik.airtable.component.view.airtableviews.config.ViewConfigButton;

public final class ViewConfigOptionsBinding implements ViewBinding {
  /**
   * The view searched by bind; through inflate this is the caller's parent, not a view created by
   * the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewConfigButton customizeCards;

  @NonNull
  public final ViewConfigButton dates;

  @NonNull
  public final ViewConfigButton filter;

  @NonNull
  public final ViewConfigButton group;

  @NonNull
  public final ViewConfigButton hideFields;

  /**
   * The only bound child that is a plain ImageView rather than a ViewConfigButton.
   */
  @NonNull
  public final ImageView lock;

  @NonNull
  public final ViewConfigButton sort;

  @NonNull
  public final ViewConfigButton stackBy;

  private ViewConfigOptionsBinding(@NonNull View rootView,
      @NonNull ViewConfigButton customizeCards, @NonNull ViewConfigButton dates,
      @NonNull ViewConfigButton filter, @NonNull ViewConfigButton group,
      @NonNull ViewConfigButton hideFields, @NonNull ImageView lock,
      @NonNull ViewConfigButton sort, @NonNull ViewConfigButton stackBy) {
    this.rootView = rootView;
    this.customizeCards = customizeCards;
    this.dates = dates;
    this.filter = filter;
    this.group = group;
    this.hideFields = hideFields;
    this.lock = lock;
    this.sort = sort;
    this.stackBy = stackBy;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConfigOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused because the layout must be inflated into it, and it then becomes
    // the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate call attaches the layout's views to it, which is why
    // bind runs on parent rather than on a separate root.
    inflater.inflate(R.layout.view_config_options, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewConfigOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id at the first missing child in check order. For example, if only sort
    // and stack_by are missing, the message names sort.
    missingId: {
      id = R.id.customize_cards;
      ViewConfigButton customizeCards = ViewBindings.findChildViewById(rootView, id);
      if (customizeCards == null) {
        break missingId;
      }

      id = R.id.dates;
      ViewConfigButton dates = ViewBindings.findChildViewById(rootView, id);
      if (dates == null) {
        break missingId;
      }

      id = R.id.filter;
      ViewConfigButton filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.group;
      ViewConfigButton group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.hide_fields;
      ViewConfigButton hideFields = ViewBindings.findChildViewById(rootView, id);
      if (hideFields == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.sort;
      ViewConfigButton sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.stack_by;
      ViewConfigButton stackBy = ViewBindings.findChildViewById(rootView, id);
      if (stackBy == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View.
      return new ViewConfigOptionsBinding(rootView, customizeCards, dates, filter, group,
          hideFields, lock, sort, stackBy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
