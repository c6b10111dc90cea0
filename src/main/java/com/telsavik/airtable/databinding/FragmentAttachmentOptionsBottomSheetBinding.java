/*
 * Wraps the attachment options sheet layout and gives typed references to its six option rows and
 * its scroll-view root. Callers either call inflate, which loads the layout and passes it to bind,
 * or call bind on a view they already hold; both paths end in bind. bind looks up every row by id
 * and builds the instance only when all six are found. The fields are final and set once in the
 * private constructor, so a binding stays tied to the one view tree it was built from.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;
import com.telsavik.airtable.component.common.IconOptionRow;

public final class FragmentAttachmentOptionsBottomSheetBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the incoming view to NestedScrollView, so
   * a root of another type fails with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final IconOptionRow addAnnotation;

  @NonNull
  public final IconOptionRow delete;

  @NonNull
  public final IconOptionRow download;

  @NonNull
  public final IconOptionRow editName;

  @NonNull
  public final IconOptionRow share;

  @NonNull
  public final IconOptionRow showHideAnnotations;

  private FragmentAttachmentOptionsBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull IconOptionRow addAnnotation, @NonNull IconOptionRow delete,
      @NonNull IconOptionRow download, @NonNull IconOptionRow editName,
      @NonNull IconOptionRow share, @NonNull IconOptionRow showHideAnnotations) {
    this.rootView = rootView;
    this.addAnnotation = addAnnotation;
    this.delete = delete;
    this.download = download;
    this.editName = editName;
    this.share = share;
    this.showHideAnnotations = showHideAnnotations;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttachmentOptionsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttachmentOptionsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it only supplies layout parameters;
    // attaching is done by the addView below. With attachToParent true the parent must not be
    // null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_attachment_options_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttachmentOptionsBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break leaves it naming the view that failed. For
    // example, with add_annotation found but delete missing, id equals R.id.delete when control
    // reaches the throw.
    missingId: {
      id = R.id.add_annotation;
      IconOptionRow addAnnotation = ViewBindings.findChildViewById(rootView, id);
      if (addAnnotation == null) {
        break missingId;
      }

      id = R.id.delete;
      IconOptionRow delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.download;
      IconOptionRow download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.edit_name;
      IconOptionRow editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.share;
      IconOptionRow share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.show_hide_annotations;
      IconOptionRow showHideAnnotations = ViewBindings.findChildViewById(rootView, id);
      if (showHideAnnotations == null) {
        break missingId;
      }

      return new FragmentAttachmentOptionsBottomSheetBinding((NestedScrollView) rootView,
          addAnnotation, delete, download, editName, share, showHideAnnotations);
    }
    // Reached only through one of the breaks above; turns the failing id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
