/*
 * Implements ExceptionLogger by passing each throwable to Rollbar.reportException; the empty
 * @Inject constructor lets Dagger build it.
 */
package com.telsavik.airtable.util;

import com.telsavik.airtable.corelib.interfaces.ExceptionLogger;
import com.rollbar.android.Rollbar;

import javax.inject.Inject;

public class RollbarExceptionLogger implements ExceptionLogger {

    @Inject
    public RollbarExceptionLogger() {
    }

    @Override
    public void reportException(Throwable throwable) {
        Rollbar.reportException(throwable);
    }
}
