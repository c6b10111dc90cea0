package com.telsavik.airtable.util;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.app.AirtableApp;

/**
 * Static access to {@link ExceptionLogger} through the application component.  Where
 * possible, inject the ExceptionLogger instead.
 */
@Deprecated
public class ExceptionLoggerUtils {

    /**
     * Looks up the logger through the application singleton, so it fails if no app instance exists
     * yet.
     */
    public static ExceptionLogger getExceptionLogger() {
        return AirtableApp.Companion.getInstance().getComponent().exceptionLogger();
    }
}
