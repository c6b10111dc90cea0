/*
 * Holds an inflated template gallery layout with a FrameLayout root, two RecyclerViews
 * (categories_list and search_results_list) and a ProgressBar (loading_spinner). The inflate
 * overloads end in bind. bind checks those ids in that order and throws an exception naming the
 * first missing one, so a returned instance has all three views.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class FragmentTemplateGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * categoriesList and searchResultsList have the same type, so swapping their ids in the layout
   * would still bind without error; only the ids tell them apart.
   */
  @NonNull
  public final RecyclerView categoriesList;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final RecyclerView searchResultsList;

  private FragmentTemplateGalleryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView categoriesList, @NonNull ProgressBar loadingSpinner,
      @NonNull RecyclerView searchResultsList) {
    this.rootView = rootView;
    this.categoriesList = categoriesList;
    this.loadingSpinner = loadingSpinner;
    this.searchResultsList = searchResultsList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemplateGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplateGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; with attachToParent true, the parent must be non-null
    // for the addView call below.
    View root = inflater.inflate(R.layout.fragment_template_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplateGalleryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.categories_list;
      RecyclerView categoriesList = ViewBindings.findChildViewById(rootView, id);
      if (categoriesList == null) {
        break missingId;
      }

      // The applications binding uses this same loading_spinner id; the search starts at this
      // rootView, so only this layout's spinner counts.
      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.search_results_list;
      RecyclerView searchResultsList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsList == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws a ClassCastException.
      return new FragmentTemplateGalleryBinding((FrameLayout) rootView, categoriesList,
          loadingSpinner, searchResultsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
