/*
 * Declares the method a component implements to fill an AttachmentCommentsBottomSheet's injected
 * fields.
 */
package com.telsavik.airtable.activity.detail.attachment.comments;

public interface AttachmentCommentsBottomSheet_GeneratedInjector {
  void injectAttachmentCommentsBottomSheet(AttachmentCommentsBottomSheet attachmentCommentsBottomSheet);
}
