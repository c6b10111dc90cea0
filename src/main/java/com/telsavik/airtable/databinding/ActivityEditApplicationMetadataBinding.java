/*
 * Binds the application metadata editing screen's layout to typed references for eighteen required
 * children, several typed with project view classes such as the color and icon pickers, the
 * collaborators row, the delete row and the markdown and no-underline text fields. inflate builds
 * the tree from the layout resource and hands the root to bind. bind looks each id up in a fixed
 * order under the root and either returns a holder of final fields or throws, naming the first id
 * it could not find. Nothing here reacts to input; callers read the fields and wire behavior
 * themselves.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;
import com.telsavik.airtable.common.ui.views.MarkdownEditText;
import com.telsavik.airtable.common.ui.views.NoUnderlineEditText;
import com.telsavik.airtable.component.view.ApplicationIconPickerView;
import com.telsavik.airtable.component.view.CollaboratorsOverviewRowView;
import com.telsavik.airtable.component.view.DeleteModelObjectRow;
import com.telsavik.airtable.component.view.applicationcolorpicker.ApplicationColorPickerView;

public final class ActivityEditApplicationMetadataBinding implements ViewBinding {
  /**
   * Private root, exposed as a RelativeLayout through getRoot; it is the same view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView applicationCollaboratorsHeader;

  /**
   * Typed with a project view class; bind assigns the found view to this type, so the layout must
   * use this class or a subclass at this id.
   */
  @NonNull
  public final CollaboratorsOverviewRowView applicationCollaboratorsRow;

  @NonNull
  public final TextView applicationColorHeader;

  @NonNull
  public final ApplicationColorPickerView applicationColorPicker;

  @NonNull
  public final LinearLayout applicationColorPickerContainer;

  @NonNull
  public final TextView applicationDescriptionHeader;

  @NonNull
  public final LinearLayout applicationFavoriteContainer;

  @NonNull
  public final ImageView applicationFavoriteIcon;

  @NonNull
  public final TextView applicationFavoriteTextView;

  @NonNull
  public final TextView applicationIconHeader;

  @NonNull
  public final ApplicationIconPickerView applicationIconPicker;

  @NonNull
  public final LinearLayout applicationIconPickerContainer;

  @NonNull
  public final NoUnderlineEditText applicationNameEditText;

  @NonNull
  public final TextView applicationNameError;

  @NonNull
  public final TextView applicationNameHeader;

  @NonNull
  public final DeleteModelObjectRow deleteApplication;

  @NonNull
  public final MarkdownEditText descriptionEditTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind; the nineteen parameters are the root followed by
   * the fields in declaration order.
   */
  private ActivityEditApplicationMetadataBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView applicationCollaboratorsHeader,
      @NonNull CollaboratorsOverviewRowView applicationCollaboratorsRow,
      @NonNull TextView applicationColorHeader,
      @NonNull ApplicationColorPickerView applicationColorPicker,
      @NonNull LinearLayout applicationColorPickerContainer,
      @NonNull TextView applicationDescriptionHeader,
      @NonNull LinearLayout applicationFavoriteContainer,
      @NonNull ImageView applicationFavoriteIcon, @NonNull TextView applicationFavoriteTextView,
      @NonNull TextView applicationIconHeader,
      @NonNull ApplicationIconPickerView applicationIconPicker,
      @NonNull LinearLayout applicationIconPickerContainer,
      @NonNull NoUnderlineEditText applicationNameEditText, @NonNull TextView applicationNameError,
      @NonNull TextView applicationNameHeader, @NonNull DeleteModelObjectRow deleteApplication,
      @NonNull MarkdownEditText descriptionEditTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.applicationCollaboratorsHeader = applicationCollaboratorsHeader;
    this.applicationCollaboratorsRow = applicationCollaboratorsRow;
    this.applicationColorHeader = applicationColorHeader;
    this.applicationColorPicker = applicationColorPicker;
    this.applicationColorPickerContainer = applicationColorPickerContainer;
    this.applicationDescriptionHeader = applicationDescriptionHeader;
    this.applicationFavoriteContainer = applicationFavoriteContainer;
    this.applicationFavoriteIcon = applicationFavoriteIcon;
    this.applicationFavoriteTextView = applicationFavoriteTextView;
    this.applicationIconHeader = applicationIconHeader;
    this.applicationIconPicker = applicationIconPicker;
    this.applicationIconPickerContainer = applicationIconPickerContainer;
    this.applicationNameEditText = applicationNameEditText;
    this.applicationNameError = applicationNameError;
    this.applicationNameHeader = applicationNameHeader;
    this.deleteApplication = deleteApplication;
    this.descriptionEditTextView = descriptionEditTextView;
    this.toolbar = toolbar;
  }

  /**
   * Returns the RelativeLayout root, narrowing the ViewBinding return type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach: the root gets no parent-derived layout params and must be placed in a
   * hierarchy by the caller.
   */
  @NonNull
  public static ActivityEditApplicationMetadataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditApplicationMetadataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns this layout's root rather than the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.activity_edit_application_metadata, parent, false);
    // Attaching needs a non-null parent; attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditApplicationMetadataBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // id is set before each lookup, so a break leaves it holding the missing view's id. Lookups
    // follow a fixed order, so with application_color_header and toolbar both missing only
    // application_color_header is reported.
    missingId: {
      id = R.id.application_collaborators_header;
      TextView applicationCollaboratorsHeader = ViewBindings.findChildViewById(rootView, id);
      if (applicationCollaboratorsHeader == null) {
        break missingId;
      }

      id = R.id.application_collaborators_row;
      // The generic lookup result is checked when assigned to CollaboratorsOverviewRowView; a
      // plain view under this id throws ClassCastException instead of the missing-view error.
      CollaboratorsOverviewRowView applicationCollaboratorsRow = ViewBindings.findChildViewById(rootView, id);
      if (applicationCollaboratorsRow == null) {
        break missingId;
      }

      id = R.id.application_color_header;
      TextView applicationColorHeader = ViewBindings.findChildViewById(rootView, id);
      if (applicationColorHeader == null) {
        break missingId;
      }

      id = R.id.application_color_picker;
      // Same typed assignment as above: a view that is not an ApplicationColorPickerView at this
      // id fails with ClassCastException, not a break.
      ApplicationColorPickerView applicationColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (applicationColorPicker == null) {
        break missingId;
      }

      id = R.id.application_color_picker_container;
      // The container and the picker inside it are separate required ids, so removing either one
      // from the layout makes bind throw.
      LinearLayout applicationColorPickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (applicationColorPickerContainer == null) {
        break missingId;
      }

      id = R.id.application_description_header;
      TextView applicationDescriptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (applicationDescriptionHeader == null) {
        break missingId;
      }

      id = R.id.application_favorite_container;
      LinearLayout applicationFavoriteContainer = ViewBindings.findChildViewById(rootView, id);
      if (applicationFavoriteContainer == null) {
        break missingId;
      }

      id = R.id.application_favorite_icon;
      ImageView applicationFavoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (applicationFavoriteIcon == null) {
        break missingId;
      }

      id = R.id.application_favorite_text_view;
      TextView applicationFavoriteTextView = ViewBindings.findChildViewById(rootView, id);
      if (applicationFavoriteTextView == null) {
        break missingId;
      }

      id = R.id.application_icon_header;
      TextView applicationIconHeader = ViewBindings.findChildViewById(rootView, id);
      if (applicationIconHeader == null) {
        break missingId;
      }

      id = R.id.application_icon_picker;
      ApplicationIconPickerView applicationIconPicker = ViewBindings.findChildViewById(rootView, id);
      if (applicationIconPicker == null) {
        break missingId;
      }

      id = R.id.application_icon_picker_container;
      LinearLayout applicationIconPickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (applicationIconPickerContainer == null) {
        break missingId;
      }

      id = R.id.application_name_edit_text;
      // Assigned to NoUnderlineEditText, so the view at this id must be that class or a subclass.
      NoUnderlineEditText applicationNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (applicationNameEditText == null) {
        break missingId;
      }

      id = R.id.application_name_error;
      TextView applicationNameError = ViewBindings.findChildViewById(rootView, id);
      if (applicationNameError == null) {
        break missingId;
      }

      id = R.id.application_name_header;
      TextView applicationNameHeader = ViewBindings.findChildViewById(rootView, id);
      if (applicationNameHeader == null) {
        break missingId;
      }

      id = R.id.delete_application;
      // DeleteModelObjectRow is required like every other child; the layout cannot omit it for
      // screens without deletion without bind throwing.
      DeleteModelObjectRow deleteApplication = ViewBindings.findChildViewById(rootView, id);
      if (deleteApplication == null) {
        break missingId;
      }

      id = R.id.description_edit_text_view;
      // Checked as MarkdownEditText at assignment, so a plain text field at this id throws
      // ClassCastException.
      MarkdownEditText descriptionEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEditTextView == null) {
        break missingId;
      }

      // The toolbar id is searched only under this root, so the same id in other layouts does not
      // interfere with this lookup.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityEditApplicationMetadataBinding((RelativeLayout) rootView,
          applicationCollaboratorsHeader, applicationCollaboratorsRow, applicationColorHeader,
          applicationColorPicker, applicationColorPickerContainer, applicationDescriptionHeader,
          applicationFavoriteContainer, applicationFavoriteIcon, applicationFavoriteTextView,
          applicationIconHeader, applicationIconPicker, applicationIconPickerContainer,
          applicationNameEditText, applicationNameError, applicationNameHeader, deleteApplication,
          descriptionEditTextView, toolbar);
    }
    // getResourceName gives package:id/entry, for example a name ending in id/delete_application
    // when that row is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers of bind and inflate
    // never receive a partly bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
