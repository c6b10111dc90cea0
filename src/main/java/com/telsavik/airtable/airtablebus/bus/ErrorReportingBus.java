/*
 * Provides one process-wide error bus, created on the first getInstance call, that wraps an
 * AirtableBus built with Otto's main-thread enforcer. Callers register and unregister subscribers,
 * and the two error methods wrap their arguments in event objects and post them through
 * postEventToBus.
 */
package com.telsavik.airtable.airtablebus.bus;

import com.telsavik.airtable.airtablebus.bus.events.ClientErrorEvent;
import com.telsavik.airtable.airtablebus.bus.events.ServerErrorEvent;
import com.squareup.otto.ThreadEnforcer;

public class ErrorReportingBus {
    private static ErrorReportingBus sInstance;
    private final AirtableBus bus;

    private ErrorReportingBus() {
        this.bus = new AirtableBus(ThreadEnforcer.MAIN);
    }

    /**
     * Synchronized so that two racing first calls cannot both see null and build separate buses.
     */
    public synchronized static ErrorReportingBus getInstance() {
        if (sInstance == null) {
            sInstance = new ErrorReportingBus();
        }
        return sInstance;
    }

    public void register(Object object) {
        bus.register(object);
    }

    public void unregister(Object object) {
        bus.unregister(object);
    }

    public void onClientError(String errorMessage, String httpStatusCode) {
        ClientErrorEvent event = new ClientErrorEvent(errorMessage, httpStatusCode);
        AirtableBusUtilsKt.postEventToBus(bus, event);
    }

    public void onServerSyncingError() {
        ServerErrorEvent event = new ServerErrorEvent();
        AirtableBusUtilsKt.postEventToBus(bus, event);
    }
}
