package com.telsavik.airtable.event.event;

import com.telsavik.airtable.model.lib.api.MobileSession;

/**
 * Wraps a MobileSession in a public, reassignable field set by the constructor.
 */
public class SessionDataLoadedEvent {
    public MobileSession data;

    public SessionDataLoadedEvent(MobileSession data) {
        this.data = data;
    }
}
