/*
 * Declares the one hook through which a component fills a FullscreenAttachmentActivity's injected
 * members.
 */
package com.telsavik.airtable.activity.detail.attachment;

public interface FullscreenAttachmentActivity_GeneratedInjector {
  void injectFullscreenAttachmentActivity(FullscreenAttachmentActivity fullscreenAttachmentActivity);
}
