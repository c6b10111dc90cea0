/*
 * Binds the flow layout fragment: a LinearLayout root holding a search box and its wrapper, a
 * divider, a loading spinner, two switch options, a switch button and a flow layout recycler view.
 * inflate loads the layout and passes it to bind. bind finds all eight children in a fixed order
 * and builds the binding only when each is present. The first absent child stops the search and is
 * named in the thrown exception.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;
import com.telsavik.airtable.component.view.FlowLayoutRecyclerView;
import com.telsavik.airtable.component.view.airtableviews.config.customizecards.SwitchButton;
import com.telsavik.airtable.component.view.airtableviews.config.customizecards.SwitchOption;

public final class FragmentFlowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view carrying this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar loadingSpinner;

  /**
   * multiOptionsAll and multiOptionsSelected share the type SwitchOption, so only the ids tell
   * them apart; a layout with the two ids swapped still binds without error.
   */
  @NonNull
  public final SwitchOption multiOptionsAll;

  @NonNull
  public final SwitchOption multiOptionsSelected;

  @NonNull
  public final FlowLayoutRecyclerView optionsFlowLayout;

  @NonNull
  public final EditText searchBox;

  /**
   * Every lookup starts from rootView, so where a view sits below the root does not change whether
   * it is found.
   */
  @NonNull
  public final FrameLayout searchWrapper;

  @NonNull
  public final SwitchButton switchButton;

  private FragmentFlowLayoutBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ProgressBar loadingSpinner, @NonNull SwitchOption multiOptionsAll,
      @NonNull SwitchOption multiOptionsSelected,
      @NonNull FlowLayoutRecyclerView optionsFlowLayout, @NonNull EditText searchBox,
      @NonNull FrameLayout searchWrapper, @NonNull SwitchButton switchButton) {
    this.rootView = rootView;
    this.divider = divider;
    this.loadingSpinner = loadingSpinner;
    this.multiOptionsAll = multiOptionsAll;
    this.multiOptionsSelected = multiOptionsSelected;
    this.optionsFlowLayout = optionsFlowLayout;
    this.searchBox = searchBox;
    this.searchWrapper = searchWrapper;
    this.switchButton = switchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done by addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_flow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlowLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run divider, loading_spinner, multi_options_all, multi_options_selected,
    // options_flow_layout, search_box, search_wrapper, switch_button. If search_box and
    // switch_button are both missing, the message names search_box.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.multi_options_all;
      SwitchOption multiOptionsAll = ViewBindings.findChildViewById(rootView, id);
      if (multiOptionsAll == null) {
        break missingId;
      }

      id = R.id.multi_options_selected;
      SwitchOption multiOptionsSelected = ViewBindings.findChildViewById(rootView, id);
      if (multiOptionsSelected == null) {
        break missingId;
      }

      id = R.id.options_flow_layout;
      // The generic result is cast to FlowLayoutRecyclerView on assignment, so a view of another
      // type with this id throws ClassCastException here instead of reaching the missing-id path.
      FlowLayoutRecyclerView optionsFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsFlowLayout == null) {
        break missingId;
      }

      id = R.id.search_box;
      EditText searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.search_wrapper;
      FrameLayout searchWrapper = ViewBindings.findChildViewById(rootView, id);
      if (searchWrapper == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      // The two SwitchOption arguments have the same type, so their order here must match the
      // constructor's parameters; swapping them would still compile.
      return new FragmentFlowLayoutBinding((LinearLayout) rootView, divider, loadingSpinner,
          multiOptionsAll, multiOptionsSelected, optionsFlowLayout, searchBox, searchWrapper,
          switchButton);
    }
    // Reached only through a break, with id naming the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
