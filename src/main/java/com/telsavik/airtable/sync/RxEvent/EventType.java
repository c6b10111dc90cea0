/*
 * Holds the string keys that RxEventBus uses to match EventSubscriber types.
 */
package com.telsavik.airtable.sync.RxEvent;

public class EventType {
    public static final String VIEW_SORTS_UPDATED_EVENT = "view_sorts_updated_event";
}
