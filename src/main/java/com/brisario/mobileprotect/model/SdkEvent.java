package com.brisario.mobileprotect.model;

import android.content.Context;
import android.util.Log;

import java.util.Date;
import java.util.Map;
import java.util.UUID;

/**
 * Represents an SDK generated event.
 */

public class SdkEvent {

    /** Unique id of this event */
    private String eventId;

    /** Timestamp that indicates the time when this event was created. */
    private long eventTimeStamp;

    /** The event type. */
    private String eventType;

    /** The event context. */
    private EventContext eventContext;

    /** The empty constructor is used by the database handler. */
    public SdkEvent() {
    }

    /**
     * Creates an event with the input type and context.
     *
     * @param eventContext An object that stores event context key-value pairs as the event occurs.
     * @param eventType The event type.
     */
    private SdkEvent(String eventType, EventContext eventContext) {
        // A random UUID gives each new event its own primary key in the sdk_event table.
        this.eventId = UUID.randomUUID().toString();
        this.eventType = eventType;
        // A null context becomes an empty one, so getEventContext never returns null for events
        // built here.
        this.eventContext = eventContext == null ? new EventContext((Map<String, String>) null) : eventContext;

        // The timestamp is generated for "now" using seconds as scale.
        this.eventTimeStamp = (new Date().getTime() / 1000);
    }

    /**
     * Create a new event with the input type and context.
     *
     * Insert the event into the events SQLite database.
     *
     * @param eventType The event type.
     * @param eventContext The context of the event.
     * @param context The context used for accessing the SQLite database.
     */
    public static void logNewEvent(String eventType, EventContext eventContext, Context context) {
        Log.d("MP_ANDROID", eventType);
        // The event is built, with its id and timestamp set, before the insert is queued; it is
        // only stored later, on the database thread.
        SdkEvent sdkEvent = new SdkEvent(eventType, eventContext);
        insertEventIntoDb(sdkEvent, context);
    }

    /**
     * Inserts the input SdkEvent into the SQLite database.
     *
     * @param sdkEvent The SdkEvent to be inserted into the database.
     * @param context The context used for accessing the SQLite database.
     */
    private static synchronized void insertEventIntoDb(SdkEvent sdkEvent, Context context) {
        // getInstance turns the caller's context into the application context, so any Context
        // works here.
        MobileProtectDbHandler.getInstance(context).insertSdkEvent(sdkEvent);
    }

    /** Getters and Setters */

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public long getEventTimeStamp() {
        return eventTimeStamp;
    }

    public void setEventTimeStamp(long eventTimeStamp) {
        this.eventTimeStamp = eventTimeStamp;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public EventContext getEventContext() {
        return eventContext;
    }

    public void setEventContext(EventContext eventContext) {
        this.eventContext = eventContext;
    }
}
