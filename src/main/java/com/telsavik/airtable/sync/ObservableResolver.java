package com.telsavik.airtable.sync;

import com.telsavik.airtable.sync.RxEvent.EventSubscriber;

import rx.Observable;

/**
 * Ties observables to the lifecycle of the screen that resolves them.
 */
public interface ObservableResolver {
    <T> Observable<T> resolve(Observable<T> originalObservable);

    /**
     * Registers the subscriber on the event bus and returns it bound to the lifecycle.
     */
    <T> Observable<T> resolveAndSubscribeToEvents(EventSubscriber<T> subscriber);
}
