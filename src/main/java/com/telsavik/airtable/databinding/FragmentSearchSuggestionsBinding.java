/*
 * Holds an inflated suggestions layout whose ScrollView root contains two sections, recent search
 * terms and recently opened. Each section has a wrapper LinearLayout, a title TextView and a list
 * LinearLayout. bind looks up all six in a fixed order and builds an instance only if every one is
 * present; otherwise it throws an exception naming the first missing id. Both inflate overloads
 * create the view and pass it to bind, so they share the same checks.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class FragmentSearchSuggestionsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * This is a plain LinearLayout, not a RecyclerView, so it has no adapter and no view recycling.
   */
  @NonNull
  public final LinearLayout recentSearchTermsList;

  @NonNull
  public final TextView recentSearchTermsTitle;

  @NonNull
  public final LinearLayout recentSearchTermsWrapper;

  @NonNull
  public final LinearLayout recentlyOpenedList;

  @NonNull
  public final TextView recentlyOpenedTitle;

  @NonNull
  public final LinearLayout recentlyOpenedWrapper;

  private FragmentSearchSuggestionsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout recentSearchTermsList, @NonNull TextView recentSearchTermsTitle,
      @NonNull LinearLayout recentSearchTermsWrapper, @NonNull LinearLayout recentlyOpenedList,
      @NonNull TextView recentlyOpenedTitle, @NonNull LinearLayout recentlyOpenedWrapper) {
    this.rootView = rootView;
    this.recentSearchTermsList = recentSearchTermsList;
    this.recentSearchTermsTitle = recentSearchTermsTitle;
    this.recentSearchTermsWrapper = recentSearchTermsWrapper;
    this.recentlyOpenedList = recentlyOpenedList;
    this.recentlyOpenedTitle = recentlyOpenedTitle;
    this.recentlyOpenedWrapper = recentlyOpenedWrapper;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchSuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so attachToParent true only works with a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_search_suggestions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchSuggestionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The lookup order is list, title, wrapper for recent search terms, then the same for
      // recently opened. For example, if recent_search_terms_wrapper and recently_opened_title are
      // both missing, the message names recent_search_terms_wrapper.
      id = R.id.recent_search_terms_list;
      LinearLayout recentSearchTermsList = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchTermsList == null) {
        break missingId;
      }

      id = R.id.recent_search_terms_title;
      TextView recentSearchTermsTitle = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchTermsTitle == null) {
        break missingId;
      }

      id = R.id.recent_search_terms_wrapper;
      LinearLayout recentSearchTermsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchTermsWrapper == null) {
        break missingId;
      }

      id = R.id.recently_opened_list;
      LinearLayout recentlyOpenedList = ViewBindings.findChildViewById(rootView, id);
      if (recentlyOpenedList == null) {
        break missingId;
      }

      id = R.id.recently_opened_title;
      TextView recentlyOpenedTitle = ViewBindings.findChildViewById(rootView, id);
      if (recentlyOpenedTitle == null) {
        break missingId;
      }

      id = R.id.recently_opened_wrapper;
      LinearLayout recentlyOpenedWrapper = ViewBindings.findChildViewById(rootView, id);
      if (recentlyOpenedWrapper == null) {
        break missingId;
      }

      // A ScrollView takes a single direct child, so these six views are found below that child,
      // not as direct children of the root. The cast requires the root to be a ScrollView.
      return new FragmentSearchSuggestionsBinding((ScrollView) rootView, recentSearchTermsList,
          recentSearchTermsTitle, recentSearchTermsWrapper, recentlyOpenedList, recentlyOpenedTitle,
          recentlyOpenedWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
