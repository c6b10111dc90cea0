/*
 * A LoggingBackend subtype that adds no members, usable as a distinct type.
 */
package com.telsavik.airtable.metrics.backends

interface PerformanceEventLoggingBackend: LoggingBackend
