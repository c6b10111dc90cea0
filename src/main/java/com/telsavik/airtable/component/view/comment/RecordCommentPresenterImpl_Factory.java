/*
 * Builds RecordCommentPresenterImpl objects for Dagger from three providers held by one factory
 * instance. create wraps the providers in a factory. Each get resolves the permissions and
 * attachment-comments managers and hands them to newInstance, which calls the presenter
 * constructor. The Application provider is never resolved here; it is passed through unchanged, so
 * the presenter decides when to read the active application.
 */
package com.telsavik.airtable.component.view.comment;

import com.telsavik.airtable.activity.detail.attachment.comments.AttachmentCommentsManager;
import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.model.lib.api.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RecordCommentPresenterImpl_Factory implements Factory<RecordCommentPresenterImpl> {
  /**
   * Kept as a provider and forwarded as is, unlike the other two fields, which get resolves on
   * every call.
   */
  private final Provider<Application> activeApplicationProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<AttachmentCommentsManager> attachmentCommentsManagerProvider;

  public RecordCommentPresenterImpl_Factory(Provider<Application> activeApplicationProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<AttachmentCommentsManager> attachmentCommentsManagerProvider) {
    this.activeApplicationProvider = activeApplicationProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.attachmentCommentsManagerProvider = attachmentCommentsManagerProvider;
  }

  /**
   * Each call builds a new presenter. The two managers are fetched from their providers at that
   * moment, in argument order, so an exception from either stops construction.
   */
  @Override
  public RecordCommentPresenterImpl get() {
    return newInstance(activeApplicationProvider, permissionsManagerProvider.get(), attachmentCommentsManagerProvider.get());
  }

  public static RecordCommentPresenterImpl_Factory create(
      Provider<Application> activeApplicationProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<AttachmentCommentsManager> attachmentCommentsManagerProvider) {
    return new RecordCommentPresenterImpl_Factory(activeApplicationProvider, permissionsManagerProvider, attachmentCommentsManagerProvider);
  }

  /**
   * Takes the Application provider typed as javax.inject.Provider, which lets get pass the stored
   * provider straight through without calling get on it.
   */
  public static RecordCommentPresenterImpl newInstance(
      javax.inject.Provider<Application> activeApplicationProvider,
      PermissionsManager permissionsManager, AttachmentCommentsManager attachmentCommentsManager) {
    return new RecordCommentPresenterImpl(activeApplicationProvider, permissionsManager, attachmentCommentsManager);
  }
}
