/*
 * Contract for signalling that the web client has finished loading.
 */
package com.telsavik.airtable.lib

public interface ApplicationStatusReporter {
    public fun markWebClientLoaded()
}
