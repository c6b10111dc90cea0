/*
 * Supplies InterfaceRecordCommentPresenter instances to Dagger by holding one Provider for each
 * constructor dependency. These are the comment repository, the CommenterStringsProvider built by
 * CommenterStringsProvider_Factory, an HTTP error publisher, a row event relay and a comment data
 * adapter. get() resolves all five providers and hands the values to newInstance, which calls the
 * constructor. create and the public constructor only store the providers, so no dependency is
 * resolved until get() runs.
 */
package com.telsavik.airtable.interfaces.layout.elements.rowactivityfeed;

import com.telsavik.airtable.lib.repositories.rows.comments.RowCommentDataAdapter;
import com.telsavik.airtable.lib.repositories.rows.comments.RowCommentsRepository;
import com.telsavik.airtable.relays.RowEventRelay;
import com.telsavik.http.errors.GenericHttpErrorPublisher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterfaceRecordCommentPresenter_Factory implements Factory<InterfaceRecordCommentPresenter> {
  private final Provider<RowCommentsRepository> rowCommentsRepositoryProvider;

  private final Provider<CommenterStringsProvider> commenterStringsProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  private final Provider<RowEventRelay> rowEventRelayProvider;

  private final Provider<RowCommentDataAdapter> rowCommentDataAdapterProvider;

  public InterfaceRecordCommentPresenter_Factory(
      Provider<RowCommentsRepository> rowCommentsRepositoryProvider,
      Provider<CommenterStringsProvider> commenterStringsProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<RowEventRelay> rowEventRelayProvider,
      Provider<RowCommentDataAdapter> rowCommentDataAdapterProvider) {
    this.rowCommentsRepositoryProvider = rowCommentsRepositoryProvider;
    this.commenterStringsProvider = commenterStringsProvider;
    this.genericHttpErrorPublisherProvider = genericHttpErrorPublisherProvider;
    this.rowEventRelayProvider = rowEventRelayProvider;
    this.rowCommentDataAdapterProvider = rowCommentDataAdapterProvider;
  }

  @Override
  public InterfaceRecordCommentPresenter get() {
    // Every call resolves all five providers in constructor order and builds a new presenter;
    // whether the dependencies themselves are shared depends on how their bindings are scoped, not
    // on this factory.
    return newInstance(rowCommentsRepositoryProvider.get(), commenterStringsProvider.get(), genericHttpErrorPublisherProvider.get(), rowEventRelayProvider.get(), rowCommentDataAdapterProvider.get());
  }

  /**
   * Static equivalent of the constructor; it performs no checks, so a null provider surfaces only
   * as an exception when get() is later called.
   */
  public static InterfaceRecordCommentPresenter_Factory create(
      Provider<RowCommentsRepository> rowCommentsRepositoryProvider,
      Provider<CommenterStringsProvider> commenterStringsProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<RowEventRelay> rowEventRelayProvider,
      Provider<RowCommentDataAdapter> rowCommentDataAdapterProvider) {
    return new InterfaceRecordCommentPresenter_Factory(rowCommentsRepositoryProvider, commenterStringsProvider, genericHttpErrorPublisherProvider, rowEventRelayProvider, rowCommentDataAdapterProvider);
  }

  /**
   * Lets code that already holds the five values build a presenter without Providers; the argument
   * order must match the InterfaceRecordCommentPresenter constructor.
   */
  public static InterfaceRecordCommentPresenter newInstance(
      RowCommentsRepository rowCommentsRepository, CommenterStringsProvider commenterStringsProvider,
      GenericHttpErrorPublisher genericHttpErrorPublisher, RowEventRelay rowEventRelay,
      RowCommentDataAdapter rowCommentDataAdapter) {
    return new InterfaceRecordCommentPresenter(rowCommentsRepository, commenterStringsProvider, genericHttpErrorPublisher, rowEventRelay, rowCommentDataAdapter);
  }
}
