/*
 * Keeps a single shared registry from event-type strings to EventSubscriber lists. addWatcher
 * files a subscriber under its getEventType(), and triggerEvent calls onNext on each subscriber
 * registered under the given key, in the order they were added.
 */
package com.telsavik.airtable.sync.RxEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RxEventBus {
    private static RxEventBus eventBus;
    private final Map<String, List<EventSubscriber>> eventSubjectsMap = new HashMap<>();

    public static RxEventBus getInstance() {
        if (eventBus == null) {
            eventBus = new RxEventBus();
        }
        return eventBus;
    }

    private RxEventBus() {

    }

    public <T> void triggerEvent(String event, T args) {
        // An event with no registered watchers is silently dropped.
        if (!eventSubjectsMap.containsKey(event)) return;
        for (var subject : eventSubjectsMap.get(event)) {
            subject.onNext(args);
        }
    }

    public <T> void addWatcher(EventSubscriber<T> subscriber) {
        if (!eventSubjectsMap.containsKey(subscriber.getEventType())) {
            eventSubjectsMap.put(subscriber.getEventType(), new ArrayList<>());
        }
        // The same subscriber added twice is stored twice and triggered twice.
        eventSubjectsMap.get(subscriber.getEventType()).add(subscriber);
    }
}
