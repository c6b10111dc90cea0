/*
 * Lazily created, process-wide holder of an AirtableBus built with Otto's ThreadEnforcer.MAIN,
 * used to broadcast whether an email was sent. Listeners register and unregister through it.
 * onEmailSentResult wraps the boolean in an EmailSentStatusEvent and posts it.
 */
package com.telsavik.airtable.sync;

import com.telsavik.airtable.airtablebus.bus.AirtableBus;
import com.telsavik.airtable.airtablebus.bus.AirtableBusUtilsKt;
import com.telsavik.airtable.airtablebus.event.EmailSentStatusEvent;
import com.squareup.otto.ThreadEnforcer;

/**
 * Event bus for broadcasting email sent status events.
 */
public class EmailSentBus {

    private static EmailSentBus emailSentBus;

    private final AirtableBus bus;

    /**
     * Synchronized so that concurrent first calls still create just one instance.
     */
    public synchronized static EmailSentBus getInstance() {
        if(emailSentBus == null) {
            emailSentBus = new EmailSentBus();
        }

        return emailSentBus;
    }

    /**
     * Private, so getInstance is the only way to obtain a bus.
     */
    private EmailSentBus() {
        bus = new AirtableBus(ThreadEnforcer.MAIN);
    }

    public void register(Object object) {
        bus.register(object);
    }

    public void unregister(Object object) {
        bus.unregister(object);
    }

    public void onEmailSentResult(boolean emailSuccessfullySentResult) {
        EmailSentStatusEvent event = new EmailSentStatusEvent(emailSuccessfullySentResult);

        AirtableBusUtilsKt.postEventToBus(bus, event);
    }
}
