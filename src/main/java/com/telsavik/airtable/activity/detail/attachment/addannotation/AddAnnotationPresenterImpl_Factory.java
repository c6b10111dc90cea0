/*
 * Builds AddAnnotationPresenterImpl through constructor injection. The factory holds five
 * providers, and each get() resolves all of them and passes the results to the presenter's
 * constructor. create() wraps providers into a factory, while newInstance() calls the constructor
 * directly with ready values and bypasses the providers.
 */
package com.telsavik.airtable.activity.detail.attachment.addannotation;

import com.telsavik.airtable.activity.detail.attachment.lookup.AttachmentSourceManager;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher;
import com.telsavik.airtable.model.lib.api.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddAnnotationPresenterImpl_Factory implements Factory<AddAnnotationPresenterImpl> {
  private final Provider<Application> activeApplicationProvider;

  // Supplies the RxJava Scheduler handed to the presenter as its main-thread scheduler. This
  // factory only passes it along.
  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<AttachmentSourceManager> attachmentSourceManagerProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  // Only stores the providers, so no dependency is resolved when the factory is built.
  public AddAnnotationPresenterImpl_Factory(Provider<Application> activeApplicationProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<AttachmentSourceManager> attachmentSourceManagerProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<ColumnRepository> columnRepositoryProvider) {
    this.activeApplicationProvider = activeApplicationProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.attachmentSourceManagerProvider = attachmentSourceManagerProvider;
    this.genericHttpErrorPublisherProvider = genericHttpErrorPublisherProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
  }

  @Override
  public AddAnnotationPresenterImpl get() {
    // All five providers are called on every get(), in constructor-argument order, so each call
    // builds a new presenter. A provider that throws stops creation before the constructor runs.
    return newInstance(activeApplicationProvider.get(), mainThreadSchedulerProvider.get(), attachmentSourceManagerProvider.get(), genericHttpErrorPublisherProvider.get(), columnRepositoryProvider.get());
  }

  public static AddAnnotationPresenterImpl_Factory create(
      Provider<Application> activeApplicationProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<AttachmentSourceManager> attachmentSourceManagerProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<ColumnRepository> columnRepositoryProvider) {
    return new AddAnnotationPresenterImpl_Factory(activeApplicationProvider, mainThreadSchedulerProvider, attachmentSourceManagerProvider, genericHttpErrorPublisherProvider, columnRepositoryProvider);
  }

  // Arguments must stay in the presenter constructor's order, since get() passes its resolved
  // values positionally.
  public static AddAnnotationPresenterImpl newInstance(Application activeApplication,
      Scheduler mainThreadScheduler, AttachmentSourceManager attachmentSourceManager,
      GenericHttpErrorPublisher genericHttpErrorPublisher, ColumnRepository columnRepository) {
    return new AddAnnotationPresenterImpl(activeApplication, mainThreadScheduler, attachmentSourceManager, genericHttpErrorPublisher, columnRepository);
  }
}
