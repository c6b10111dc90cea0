/*
 * Adds no members to LoggingBackend; only its type sets it apart.
 */
package com.telsavik.airtable.metrics.backends

public interface InteractionEventLoggingBackend : LoggingBackend
