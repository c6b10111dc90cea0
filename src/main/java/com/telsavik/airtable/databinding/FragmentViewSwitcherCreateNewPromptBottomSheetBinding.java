/*
 * Holds a bottom sheet layout with a LinearLayout root, two TextViews under create_section_cta and
 * create_view_cta, and a plain View under divider. bind checks them in that order and throws an
 * exception with the resource name of the first id not found. Every path through the inflate
 * overloads also goes through bind.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class FragmentViewSwitcherCreateNewPromptBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createSectionCta;

  @NonNull
  public final TextView createViewCta;

  /**
   * This is typed only as View, so the layout may use any view class under divider without
   * breaking the lookup or the constructor.
   */
  @NonNull
  public final View divider;

  private FragmentViewSwitcherCreateNewPromptBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView createSectionCta, @NonNull TextView createViewCta,
      @NonNull View divider) {
    this.rootView = rootView;
    this.createSectionCta = createSectionCta;
    this.createViewCta = createViewCta;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewSwitcherCreateNewPromptBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewSwitcherCreateNewPromptBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a true attachToParent calls parent.addView below, so parent must
    // be non-null then.
    View root = inflater.inflate(R.layout.fragment_view_switcher_create_new_prompt_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewSwitcherCreateNewPromptBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.create_section_cta;
      TextView createSectionCta = ViewBindings.findChildViewById(rootView, id);
      if (createSectionCta == null) {
        break missingId;
      }

      id = R.id.create_view_cta;
      TextView createViewCta = ViewBindings.findChildViewById(rootView, id);
      if (createViewCta == null) {
        break missingId;
      }

      // divider is checked last, so if create_view_cta is missing too, the message names
      // create_view_cta instead. The search starts at rootView, so only a divider inside this
      // layout matches.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentViewSwitcherCreateNewPromptBottomSheetBinding((LinearLayout) rootView,
          createSectionCta, createViewCta, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
