/*
 * Supplies two ExceptionLogger choices: a new Rollbar-backed logger on every call, or a lambda
 * that ignores every throwable.
 */
package com.telsavik.airtable.util;

import com.telsavik.airtable.corelib.interfaces.ExceptionLogger;

public class LoggerUtils {

    public static RollbarExceptionLogger getDefaultLogger() {
        return new RollbarExceptionLogger();
    }

    public static ExceptionLogger getNoOpLogger() {
        return throwable -> {
            // Do nothing
        };
    }

}
