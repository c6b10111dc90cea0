/*
 * Carries a client error message and its HTTP status code, held as a string, to bus subscribers.
 */
package com.telsavik.airtable.airtablebus.bus.events;

public class ClientErrorEvent {
    public String errorMessage;
    public String httpStatusCode;

    public ClientErrorEvent(String errorMessage, String httpStatusCode) {
        this.errorMessage = errorMessage;
        this.httpStatusCode = httpStatusCode;
    }
}
