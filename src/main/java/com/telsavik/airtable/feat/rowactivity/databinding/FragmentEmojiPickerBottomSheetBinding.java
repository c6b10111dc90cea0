/*
 * Binds the emoji picker bottom sheet layout to typed fields. inflate turns the layout resource
 * into views, then bind looks up the one required child, the emoji picker, and wraps it together
 * with the root FrameLayout. A missing child stops binding with an exception naming the absent
 * resource ID, so the layout and this class must stay in step.
 */
package com.telsavik.airtable.feat.rowactivity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji2.emojipicker.EmojiPickerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.feat.rowactivity.R;

public final class FragmentEmojiPickerBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmojiPickerView emojiPickerView;

  private FragmentEmojiPickerBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull EmojiPickerView emojiPickerView) {
    this.rootView = rootView;
    this.emojiPickerView = emojiPickerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmojiPickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmojiPickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters without attaching. Attaching is done
    // by hand below, so when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_emoji_picker_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmojiPickerBottomSheetBinding bind(@NonNull View rootView) {
    // Breaking out of the block means the required view was not found.
    int id;
    missingId: {
      id = R.id.emoji_picker_view;
      EmojiPickerView emojiPickerView = ViewBindings.findChildViewById(rootView, id);
      if (emojiPickerView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so bind throws ClassCastException for a root view of any
      // other type.
      return new FragmentEmojiPickerBottomSheetBinding((FrameLayout) rootView, emojiPickerView);
    }
    // The ID is declared outside the labeled block so the error message can name the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
