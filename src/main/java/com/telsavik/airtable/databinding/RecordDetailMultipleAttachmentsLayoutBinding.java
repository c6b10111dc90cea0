/*
 * Binds the multi-attachment section rooted in a LinearLayout: an attachment recycler view, a
 * blocked-upload message, and three included sub-layouts, each wrapped in its own binding. bind
 * walks the children in order. For each included layout it first finds the included root by ID,
 * then delegates to that layout's own bind, so the outer holder exposes nested bindings rather
 * than raw views. A missing outer ID throws here; a missing inner ID throws from the nested bind.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;
import com.telsavik.airtable.activity.detail.attachment.list.CellAttachmentRecyclerView;

public final class RecordDetailMultipleAttachmentsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding, not a View, built from the include found by R.id.attachment_buttons.
   */
  @NonNull
  public final LayoutAttachmentButtonsBinding attachmentButtons;

  @NonNull
  public final CellAttachmentRecyclerView container;

  @NonNull
  public final LayoutUploadingBarBinding includeUploadingBar;

  @NonNull
  public final LayoutUploadingErrorBinding includeUploadingError;

  @NonNull
  public final AppCompatTextView uploadBlockedMessage;

  private RecordDetailMultipleAttachmentsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAttachmentButtonsBinding attachmentButtons,
      @NonNull CellAttachmentRecyclerView container,
      @NonNull LayoutUploadingBarBinding includeUploadingBar,
      @NonNull LayoutUploadingErrorBinding includeUploadingError,
      @NonNull AppCompatTextView uploadBlockedMessage) {
    this.rootView = rootView;
    this.attachmentButtons = attachmentButtons;
    this.container = container;
    this.includeUploadingBar = includeUploadingBar;
    this.includeUploadingError = includeUploadingError;
    this.uploadBlockedMessage = uploadBlockedMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordDetailMultipleAttachmentsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordDetailMultipleAttachmentsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params unless attachToParent is true, in which case parent must
    // be non-null.
    View root = inflater.inflate(R.layout.record_detail_multiple_attachments_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordDetailMultipleAttachmentsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.attachment_buttons;
      // Fetched as a plain View and handed to LayoutAttachmentButtonsBinding.bind, which resolves
      // the children inside it.
      View attachmentButtons = ViewBindings.findChildViewById(rootView, id);
      if (attachmentButtons == null) {
        break missingId;
      }
      // The nested bind runs before the next outer lookup, so a broken include fails here even if
      // later outer views are also missing.
      LayoutAttachmentButtonsBinding binding_attachmentButtons = LayoutAttachmentButtonsBinding.bind(attachmentButtons);

      id = R.id.container;
      CellAttachmentRecyclerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Same two-step pattern as attachment_buttons: find the include by its ID, then bind its
      // inner views.
      id = R.id.include_uploading_bar;
      View includeUploadingBar = ViewBindings.findChildViewById(rootView, id);
      if (includeUploadingBar == null) {
        break missingId;
      }
      LayoutUploadingBarBinding binding_includeUploadingBar = LayoutUploadingBarBinding.bind(includeUploadingBar);

      id = R.id.include_uploading_error;
      View includeUploadingError = ViewBindings.findChildViewById(rootView, id);
      if (includeUploadingError == null) {
        break missingId;
      }
      LayoutUploadingErrorBinding binding_includeUploadingError = LayoutUploadingErrorBinding.bind(includeUploadingError);

      id = R.id.upload_blocked_message;
      AppCompatTextView uploadBlockedMessage = ViewBindings.findChildViewById(rootView, id);
      if (uploadBlockedMessage == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new RecordDetailMultipleAttachmentsLayoutBinding((LinearLayout) rootView,
          binding_attachmentButtons, container, binding_includeUploadingBar,
          binding_includeUploadingError, uploadBlockedMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
