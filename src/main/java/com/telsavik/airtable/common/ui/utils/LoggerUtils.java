/*
 * Supplies an ExceptionLogger whose every method does nothing, so it can be passed wherever one is
 * required without any report being recorded.
 */
package com.telsavik.airtable.common.ui.utils;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;

import java.util.Map;

public class LoggerUtils {

    /**
     * Returns a new anonymous object on each call. Warnings, fatal and non-fatal exceptions, info
     * messages and setUser are all ignored, including the surfaceToUser flag, so nothing from this
     * logger reaches the user or any log.
     */
    public static ExceptionLogger getNoOpLogger() {
        return new ExceptionLogger() {
            @Override
            public void reportWarning(String message, Map<String, String> properties) {

            }

            @Override
            public void reportWarning(Throwable throwable, String message) {

            }

            @Override
            public void reportNonFatalException(Throwable ex) {

            }

            @Override
            public void reportNonFatalException(Throwable ex, String message, boolean surfaceToUser) {

            }

            @Override
            public void reportFatalException(Throwable ex) {

            }

            @Override
            public void reportFatalException(Throwable ex, String message, boolean surfaceToUser) {

            }

            @Override
            public void reportInfoMessage(String message) {

            }

            @Override
            public void reportInfoMessage(String message, Map<String, String> properties) {

            }

            @Override
            public void setUser(String userId) {

            }
        };
    }
}
