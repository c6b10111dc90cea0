/*
 * Builds BookmarkGridElementViewModel instances for dependency injection from three providers: a
 * PageRepository, an ApplicationRepository and a BookmarkGridEventLogger. The static create method
 * stores the providers in a new factory; get resolves each of them and passes the results to
 * newInstance, which calls the view model constructor. Nothing is cached, so every get produces a
 * new view model.
 */
package com.telsavik.airtable.interfaces.layout.elements.bookmarkgrid;

import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.pages.PageRepository;
import com.telsavik.airtable.metrics.loggers.BookmarkGridEventLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BookmarkGridElementViewModel_Factory implements Factory<BookmarkGridElementViewModel> {
  private final Provider<PageRepository> pageRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<BookmarkGridEventLogger> eventLoggerProvider;

  public BookmarkGridElementViewModel_Factory(
      Provider<PageRepository> pageRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<BookmarkGridEventLogger> eventLoggerProvider) {
    this.pageRepositoryProvider = pageRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public BookmarkGridElementViewModel get() {
    // Providers are called left to right, page repository, application repository, then logger,
    // once each per get; the three types are distinct, so the compiler checks the order against
    // newInstance.
    return newInstance(pageRepositoryProvider.get(), applicationRepositoryProvider.get(), eventLoggerProvider.get());
  }

  public static BookmarkGridElementViewModel_Factory create(
      Provider<PageRepository> pageRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<BookmarkGridEventLogger> eventLoggerProvider) {
    return new BookmarkGridElementViewModel_Factory(pageRepositoryProvider, applicationRepositoryProvider, eventLoggerProvider);
  }

  public static BookmarkGridElementViewModel newInstance(PageRepository pageRepository,
      ApplicationRepository applicationRepository, BookmarkGridEventLogger eventLogger) {
    return new BookmarkGridElementViewModel(pageRepository, applicationRepository, eventLogger);
  }
}
