/*
 * Exposes four create-view rows, for calendar, gallery, grid and kanban, which the layout adds
 * straight into a caller-given parent. The parent itself becomes the binding's root, so getRoot
 * returns the caller's container, and bind runs on it after inflation. Each row is required: bind
 * stops at the first missing one and throws with its resource name, checking in the order
 * calendar, gallery, grid, kanban.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;
import com.telsavik.airtable.component.view.airtableviews.viewsidebar.createview.CreateViewRow;

public final class LayoutViewTypeSelectionBinding implements ViewBinding {
  @NonNull
  public final CreateViewRow createCalendarView;

  @NonNull
  public final CreateViewRow createGalleryView;

  @NonNull
  public final CreateViewRow createGridView;

  @NonNull
  public final CreateViewRow createKanbanView;

  /**
   * Typed as a plain View because it is whatever container the caller supplied, not a view created
   * by this layout.
   */
  @NonNull
  private final View rootView;

  private LayoutViewTypeSelectionBinding(@NonNull View rootView,
      @NonNull CreateViewRow createCalendarView, @NonNull CreateViewRow createGalleryView,
      @NonNull CreateViewRow createGridView, @NonNull CreateViewRow createKanbanView) {
    this.rootView = rootView;
    this.createCalendarView = createCalendarView;
    this.createGalleryView = createGalleryView;
    this.createGridView = createGridView;
    this.createKanbanView = createKanbanView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the layout's views are attached into it and then searched
    // there. This check fails early with the name "parent" instead of failing later during
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated content to
    // parent, so the returned view is not needed. Binding parent afterwards finds the newly added
    // rows among its children.
    inflater.inflate(R.layout.layout_view_type_selection, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutViewTypeSelectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.create_calendar_view;
      CreateViewRow createCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (createCalendarView == null) {
        break missingId;
      }

      id = R.id.create_gallery_view;
      CreateViewRow createGalleryView = ViewBindings.findChildViewById(rootView, id);
      if (createGalleryView == null) {
        break missingId;
      }

      id = R.id.create_grid_view;
      CreateViewRow createGridView = ViewBindings.findChildViewById(rootView, id);
      if (createGridView == null) {
        break missingId;
      }

      id = R.id.create_kanban_view;
      CreateViewRow createKanbanView = ViewBindings.findChildViewById(rootView, id);
      if (createKanbanView == null) {
        break missingId;
      }

      return new LayoutViewTypeSelectionBinding(rootView, createCalendarView, createGalleryView,
          createGridView, createKanbanView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
