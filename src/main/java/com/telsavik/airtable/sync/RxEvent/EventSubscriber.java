/*
 * Base class for bus listeners that carry an event-type key; values pushed in through onNext go to
 * the subclass's onTrigger instead of to the wrapped PublishSubject.
 */
package com.telsavik.airtable.sync.RxEvent;

import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;

public abstract class EventSubscriber<T> extends SerializedSubject<T, T> {
    private final String eventType;
    public EventSubscriber(String eventType) {
        super(PublishSubject.create());
        this.eventType = eventType;
    }

    public String getEventType() {
        return eventType;
    }

    @Override
    public void onNext(T args) {
        onTrigger(args);
    }

    public abstract void onTrigger(T args);
}
