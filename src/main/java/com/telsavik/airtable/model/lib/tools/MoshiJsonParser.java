/*
 * Parses a JSON string into a requested class or generic Type with the given Moshi instance, and
 * reports parse failures to the logger instead of throwing them.
 */
package com.telsavik.airtable.model.lib.tools;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

public class MoshiJsonParser {

    public final Moshi moshi;
    private final ExceptionLogger logger;

    public MoshiJsonParser(Moshi moshi, ExceptionLogger logger) {
        this.moshi = moshi;
        this.logger = logger;
    }

    public <T> T parseJsonForType(
            String jsonString,
            Class<T> jsonType) {

        final JsonAdapter<T> adapter = moshi.adapter(jsonType);

        // Only IOException is caught. It goes to reportFatalException and the method returns null,
        // so callers must treat null as a failed parse; a JSON null also yields null.
        try {
            return adapter.fromJson(jsonString);
        } catch (IOException e) {
            logger.reportFatalException(e);
        }
        return null;
    }

    public <T> T parseJsonForType(
            String jsonString,
            Type jsonType) {

        // Same flow as above. T comes from the caller and is not checked against jsonType.
        final JsonAdapter<T> adapter = moshi.adapter(jsonType);

        try {
            return adapter.fromJson(jsonString);
        } catch (IOException e) {
            logger.reportFatalException(e);
        }
        return null;
    }
}
