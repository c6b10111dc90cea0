/*
 * Wraps the inflated activity_link_foreign_key layout, holding typed references to its root
 * RelativeLayout and four required child views. One of those children, an included card, is
 * exposed through its own nested binding. Callers either inflate the layout through an inflate
 * overload or hand an existing view to bind, and both paths end in bind. bind looks up every child
 * by id and builds the instance through the private constructor, so an existing instance never has
 * a null field.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class ActivityLinkForeignKeyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView cardsRecyclerview;

  @NonNull
  public final RecordDetailLinkNewForeignKeyCardBinding createNewRecordCardview;

  @NonNull
  public final FrameLayout createNewRecordWrapper;

  @NonNull
  public final Toolbar toolbar;

  private ActivityLinkForeignKeyBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView cardsRecyclerview,
      @NonNull RecordDetailLinkNewForeignKeyCardBinding createNewRecordCardview,
      @NonNull FrameLayout createNewRecordWrapper, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cardsRecyclerview = cardsRecyclerview;
    this.createNewRecordCardview = createNewRecordCardview;
    this.createNewRecordWrapper = createNewRecordWrapper;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkForeignKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkForeignKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from the
    // parent while still returning the layout's own root, which is what bind needs. Attaching is
    // then done by hand, so a true attachToParent requires a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_link_foreign_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkForeignKeyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the id that failed. Lookups run in field order, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.cards_recyclerview;
      RecyclerView cardsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (cardsRecyclerview == null) {
        break missingId;
      }

      id = R.id.create_new_record_cardview;
      // Fetched as a plain View because it is the root of an included layout that the nested
      // binding on the next step wraps.
      View createNewRecordCardview = ViewBindings.findChildViewById(rootView, id);
      if (createNewRecordCardview == null) {
        break missingId;
      }
      RecordDetailLinkNewForeignKeyCardBinding binding_createNewRecordCardview = RecordDetailLinkNewForeignKeyCardBinding.bind(createNewRecordCardview);

      id = R.id.create_new_record_wrapper;
      FrameLayout createNewRecordWrapper = ViewBindings.findChildViewById(rootView, id);
      if (createNewRecordWrapper == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityLinkForeignKeyBinding((RelativeLayout) rootView, cardsRecyclerview,
          binding_createNewRecordCardview, createNewRecordWrapper, toolbar);
    }
    // Example: if the recycler view is found but the card is absent, id still equals
    // R.id.create_new_record_cardview, so the message names that entry, ending in
    // id/create_new_record_cardview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
