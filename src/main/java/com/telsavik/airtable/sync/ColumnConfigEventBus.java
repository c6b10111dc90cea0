package com.telsavik.airtable.sync;

import com.telsavik.airtable.airtablebus.bus.AirtableBus;
import com.telsavik.airtable.airtablebus.bus.AirtableBusUtilsKt;
import com.telsavik.airtable.airtablebus.event.ColumnNameAndConfigChangeSentAndValidationSuccessEvent;
import com.telsavik.airtable.airtablebus.event.ColumnNameAndConfigChangeValidationFailureEvent;
import com.squareup.otto.ThreadEnforcer;

/**
 * Event bus for broadcasting the results of column name and config changes, on
 * success and failure.
 */
public class ColumnConfigEventBus {

    /**
     * Created lazily on the first getInstance() call and kept for the life of the process.
     * Subscribers therefore persist until they unregister.
     */
    private static ColumnConfigEventBus sInstance;

    private final AirtableBus bus;

    private ColumnConfigEventBus() {
        // ThreadEnforcer.MAIN makes Otto require that register, unregister and post happen on the
        // main thread.
        bus = new AirtableBus(ThreadEnforcer.MAIN);
    }

    /**
     * Synchronized so that two threads racing on the first call cannot create two buses. If they
     * did, subscribers and posts could end up on different buses.
     */
    public static synchronized ColumnConfigEventBus getInstance() {
        if(sInstance == null) {
            sInstance = new ColumnConfigEventBus();
        }

        return sInstance;
    }

    /**
     * A subscriber must unregister when it goes away, because this bus is static and would keep it
     * reachable.
     */
    public void register(Object object) {
        bus.register(object);
    }

    public void unregister(Object object) {
        bus.unregister(object);
    }

    /**
     * Posts an event to the bus once a column name and config change has been sent and validated.
     */
    public void onColumnNameAndConfigChangeSentAndValidationSuccess(String columnId, String configJson) {
        ColumnNameAndConfigChangeSentAndValidationSuccessEvent event = new ColumnNameAndConfigChangeSentAndValidationSuccessEvent(columnId, configJson);
        AirtableBusUtilsKt.postEventToBus(bus, event);
    }

    /**
     * Sent when a change fails validation. Subscribers get only the message, with no column id.
     */
    public void onColumnNameAndConfigChangeValidationFailure(String failureMessage) {
        ColumnNameAndConfigChangeValidationFailureEvent event = new ColumnNameAndConfigChangeValidationFailureEvent(failureMessage);
        AirtableBusUtilsKt.postEventToBus(bus, event);
    }
}
