/*
 * Pattern strings for durations from minute to millisecond precision; each trailing S adds one
 * fractional-second digit, so CENTISECOND shows two.
 */
package com.telsavik.airtable.type.provider.deps;

/**
 * Duration format patterns.
 */
public class DurationFormats {

    public static final String MINUTE = "h:mm";

    public static final String SECOND = "h:mm:ss";

    public static final String CENTISECOND = "h:mm:ss.SS";

    public static final String MILLISECOND = "h:mm:ss.SSS";

    public static final String DECISECOND = "h:mm:ss.S";

}
