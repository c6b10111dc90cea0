/*
 * Builds AttachmentCommentsAdapter instances for Dagger. The graph hands create() one provider per
 * constructor dependency. Each get() call resolves them and delegates to newInstance, which alone
 * calls the constructor. The active Application is the exception: it is passed on as its provider,
 * so the adapter looks it up when it needs it rather than at construction.
 */
package com.telsavik.airtable.activity.detail.attachment.comments;

import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.model.lib.api.Application;
import com.telsavik.airtable.model.lib.utils.DateUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Keeps no instance cache, so each get() yields a new adapter; any sharing of one adapter has to
 * come from outside this class.
 */
public final class AttachmentCommentsAdapter_Factory implements Factory<AttachmentCommentsAdapter> {
  private final Provider<Application> activeApplicationProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<AttachmentCommentsManager> attachmentCommentsManagerProvider;

  public AttachmentCommentsAdapter_Factory(
      Provider<Application> activeApplicationProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<AttachmentCommentsManager> attachmentCommentsManagerProvider) {
    this.activeApplicationProvider = activeApplicationProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.attachmentCommentsManagerProvider = attachmentCommentsManagerProvider;
  }

  @Override
  public AttachmentCommentsAdapter get() {
    // Only activeApplicationProvider goes through without calling get(). The other four are
    // resolved here, once per adapter, so the adapter keeps those objects for its lifetime. The
    // Application comes from whatever the provider returns whenever the adapter asks it.
    return newInstance(activeApplicationProvider, permissionsManagerProvider.get(), dateUtilsProvider.get(), applicationRepositoryProvider.get(), attachmentCommentsManagerProvider.get());
  }

  public static AttachmentCommentsAdapter_Factory create(
      Provider<Application> activeApplicationProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<AttachmentCommentsManager> attachmentCommentsManagerProvider) {
    return new AttachmentCommentsAdapter_Factory(activeApplicationProvider, permissionsManagerProvider, dateUtilsProvider, applicationRepositoryProvider, attachmentCommentsManagerProvider);
  }

  /**
   * Takes a javax.inject.Provider, so the dagger.internal.Provider field from get() is accepted
   * here, and a caller can also pass any other provider of that type.
   */
  public static AttachmentCommentsAdapter newInstance(
      javax.inject.Provider<Application> activeApplicationProvider,
      PermissionsManager permissionsManager, DateUtils dateUtils,
      ApplicationRepository applicationRepository,
      AttachmentCommentsManager attachmentCommentsManager) {
    return new AttachmentCommentsAdapter(activeApplicationProvider, permissionsManager, dateUtils, applicationRepository, attachmentCommentsManager);
  }
}
