/*
 * Ties observables to an activity's lifecycle through RxLifecycle, ending them at the activity's
 * PAUSE event. It can also register an event subscriber with the shared event bus before binding
 * it.
 */
package com.telsavik.airtable.activity;

import com.telsavik.airtable.sync.ObservableResolver;
import com.telsavik.airtable.sync.RxEvent.EventSubscriber;
import com.telsavik.airtable.sync.RxEvent.RxEventBus;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.ActivityLifecycleProvider;

import rx.Observable;

/**
 * Binds observables to the activity lifecycle so they complete when the activity pauses.
 */
public class ActivityObservableResolver implements ObservableResolver {
    private final ActivityLifecycleProvider lifecycleProvider;

    public ActivityObservableResolver(
            final ActivityLifecycleProvider lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }

    /**
     * Builds a fresh transformer on each call. The transformer stops the stream when the activity
     * emits PAUSE.
     */
    public <T> Observable.Transformer<T, T> getTransformer() {
        return lifecycleProvider.bindUntilEvent(ActivityEvent.PAUSE);
    }

    @Override
    public <T> Observable<T> resolve(final Observable<T> originalObservable) {
        return originalObservable.compose(this.<T>getTransformer());
    }

    @Override
    public <T> Observable<T> resolveAndSubscribeToEvents(
            final EventSubscriber<T> subscriber) {
        // The subscriber is registered as a watcher on the bus singleton first, then returned
        // wrapped with the pause-bound transformer.
        RxEventBus.getInstance().addWatcher(subscriber);
        return resolve(subscriber);
    }
}
