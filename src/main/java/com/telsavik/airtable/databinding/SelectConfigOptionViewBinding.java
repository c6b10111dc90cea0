/*
 * Binds the editor row for one select option: a delete button, a drag handle, a color spinner and
 * a name field inside a SelectConfigOptionView root. inflate creates the layout and hands its root
 * to bind. bind looks up the four children in a fixed order and builds the holder only when all
 * are present; otherwise it throws, naming the first absent ID. The root is kept typed as
 * SelectConfigOptionView, so getRoot returns the custom view without a cast.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;
import com.telsavik.airtable.common.ui.views.NoUnderlineEditText;
import com.telsavik.airtable.component.view.SelectConfigOptionView;

public final class SelectConfigOptionViewBinding implements ViewBinding {
  @NonNull
  private final SelectConfigOptionView rootView;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ImageView dragHandleImageview;

  @NonNull
  public final Spinner optionColorSpinner;

  @NonNull
  public final NoUnderlineEditText optionNameView;

  private SelectConfigOptionViewBinding(@NonNull SelectConfigOptionView rootView,
      @NonNull ImageView deleteButton, @NonNull ImageView dragHandleImageview,
      @NonNull Spinner optionColorSpinner, @NonNull NoUnderlineEditText optionNameView) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.dragHandleImageview = dragHandleImageview;
    this.optionColorSpinner = optionColorSpinner;
    this.optionNameView = optionNameView;
  }

  @Override
  @NonNull
  public SelectConfigOptionView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectConfigOptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the root element do not become layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectConfigOptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; the view is added to it below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.select_config_option_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectConfigOptionViewBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which ID is reported when several are absent: delete_button is
    // checked first, then drag_handle_imageview, option_color_spinner and option_name_view.
    missingId: {
      // id is assigned before each lookup so it still holds the failing ID when the block is left
      // early.
      id = R.id.delete_button;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.drag_handle_imageview;
      ImageView dragHandleImageview = ViewBindings.findChildViewById(rootView, id);
      if (dragHandleImageview == null) {
        break missingId;
      }

      id = R.id.option_color_spinner;
      Spinner optionColorSpinner = ViewBindings.findChildViewById(rootView, id);
      if (optionColorSpinner == null) {
        break missingId;
      }

      id = R.id.option_name_view;
      // The lookup is typed as the project's NoUnderlineEditText, so the found view must be of
      // that class.
      NoUnderlineEditText optionNameView = ViewBindings.findChildViewById(rootView, id);
      if (optionNameView == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the root cast throws ClassCastException
      // if the root is not a SelectConfigOptionView.
      return new SelectConfigOptionViewBinding((SelectConfigOptionView) rootView, deleteButton,
          dragHandleImageview, optionColorSpinner, optionNameView);
    }
    // Converts the last ID tried, which is the one not found, into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
