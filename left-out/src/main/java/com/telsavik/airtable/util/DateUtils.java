/*
 * Converts column date strings to Date and ZonedDateTime values and back, and turns them into
 * display text according to a column's TypeOptions fields isDateTime, dateFormat, timeFormat and
 * timeZone. Parsing first tries a pattern with a literal trailing Z and then falls back to
 * month/day/year. The "client" time-zone setting is the only one that brings in the device's
 * current zone offset; any other value skips that step. The display methods that choose a zone set
 * it on a clone of a shared formatter.
 */
package com.telsavik.airtable.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telsavik.airtable.R;
import com.telsavik.airtable.model.api.Column;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {
    /**
     * Values a column's dateFormat may hold; formatDateFromDateObject maps each one to a
     * formatter, and an empty or unknown value gets the Local formatter.
     */
    public static final String DATE_FORMAT_LOCAL = "Local";
    public static final String DATE_FORMAT_FRIENDLY = "Friendly";
    public static final String DATE_FORMAT_US = "US";
    public static final String DATE_FORMAT_ISO = "ISO";
    public static final String DATE_FORMAT_EUROPEAN = "European";

    /**
     * Values of a column's timeZone. Every check tests only for TIME_ZONE_CLIENT, so UTC behaves
     * the same as an empty or unrecognized value.
     */
    public static final String TIME_ZONE_UTC = "UTC";
    public static final String TIME_ZONE_CLIENT = "client";

    /**
     * Values of a column's timeFormat; formatTimeFromDateObject uses 12-hour for an empty or
     * unknown value.
     */
    public static final String TIME_FORMAT_24HOUR = "24hour";
    public static final String TIME_FORMAT_12HOUR = "12hour";

    private static final String TAG = "DateUtils";

    // Example format: 2015-01-01T12:00:00.000Z
    private static final String JSON_DATE_FORMAT_STRING = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    /**
     * The static block pins only the GMT pair to GMT. The LOCAL pair and every DETAIL_* formatter
     * keep the default zone that was in effect when they were constructed.
     */
    private static final SimpleDateFormat JSON_DATE_FORMAT_GMT_OLD = new SimpleDateFormat("MM/dd/yyyy");
    private static final SimpleDateFormat JSON_DATE_FORMAT_GMT = new SimpleDateFormat(JSON_DATE_FORMAT_STRING);
    private static final SimpleDateFormat JSON_DATE_FORMAT_LOCAL_OLD = new SimpleDateFormat("MM/dd/yyyy");
    /**
     * Locale.US keeps the written JSON text independent of the device locale.
     */
    private static final SimpleDateFormat JSON_DATE_FORMAT_LOCAL = new SimpleDateFormat(JSON_DATE_FORMAT_STRING, Locale.US);
    /**
     * Locale-dependent medium style, e.g. "Jan 15, 2015" in US English.
     */
    private static final DateFormat DETAIL_DATE_LOCAL_FORMAT = DateFormat.getDateInstance(DateFormat.MEDIUM);
    /**
     * LLLL is the full stand-alone month name, e.g. "January 15, 2015".
     */
    private static final SimpleDateFormat DETAIL_DATE_FRIENDLY_FORMAT = new SimpleDateFormat("LLLL' 'd', 'yyyy");
    private static final SimpleDateFormat DETAIL_DATE_US_FORMAT = new SimpleDateFormat("M'/'d'/'yyyy");
    private static final SimpleDateFormat DETAIL_DATE_EUROPEAN_FORMAT = new SimpleDateFormat("d'/'M'/'yyyy");
    private static final SimpleDateFormat DETAIL_DATE_ISO_FORMAT = new SimpleDateFormat("yyyy'-'M'-'d");
    /**
     * "h:mm a" gives e.g. "3:05 PM"; "H:mm" gives "15:05".
     */
    private static final SimpleDateFormat DETAIL_TIME_12HR_FORMAT = new SimpleDateFormat("h':'mm' 'a");
    private static final SimpleDateFormat DETAIL_TIME_24HR_FORMAT = new SimpleDateFormat("H':'mm");

    static {
        JSON_DATE_FORMAT_GMT_OLD.setTimeZone(TimeZone.getTimeZone("GMT"));
        JSON_DATE_FORMAT_GMT.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    /**
     * Returns "" for empty or unparseable input. Both formatters keep their construction-time
     * default zone, so "2015-01-15T15:05:00.000Z" on a UTC device gives "January 15, 2015" and
     * "3:05 PM". The string resource receives the date first, then the time.
     */
    public static String utcJsonToActivityFeedCommentString(Context context, String utcJson) {
        Date gmtDate = convertJsonToGmtDateObject(utcJson);

        if (gmtDate == null) {
            return "";
        }

        String formattedDate = DETAIL_DATE_FRIENDLY_FORMAT.format(gmtDate);
        String formattedTime = DETAIL_TIME_12HR_FORMAT.format(gmtDate);

        return String.format(context.getString(R.string.record_activity_comment_timestamp_format), formattedDate, formattedTime);
    }

    /**
     * Two nulls count as the same day through the identity check; one null gives false.
     */
    public static boolean isSameDay(Date a, Date b) {
        //noinspection ObjectEquality
        if (a == b) {
            return true;
        }

        if (a == null || b == null) {
            return false;
        }

        // Truncating an Instant cuts it to midnight UTC. So 23:30 UTC and 00:10 UTC the next day
        // differ, even when both fall on one local day.
        return a.toInstant().truncatedTo(ChronoUnit.DAYS)
                .equals(b.toInstant().truncatedTo(ChronoUnit.DAYS));
    }

    /**
     * Parses in the device zone. For "client" it adds the zone offset back to recover the instant
     * the string names in UTC. With UTC+2, "…T12:00:00.000Z" parses to 10:00 UTC, and +7,200,000
     * ms gives 12:00 UTC. Other settings and date-only columns return 10:00 UTC, which reads 12:00
     * on the device. A null typeOptions throws here.
     */
    public static Date convertJsonToDateObject(String jsonString, Column.TypeOptions typeOptions) {
        Date date = convertJsonToLocalDateObject(jsonString);
        if (date == null) {
            return null;
        } else if (typeOptions.isDateTime) {
            if (TextUtils.equals(typeOptions.timeZone, TIME_ZONE_UTC)) {
                return date;
            } else if (TextUtils.equals(typeOptions.timeZone, TIME_ZONE_CLIENT)) {
                // Offset of the device default zone at that instant in milliseconds, e.g.
                // 7,200,000 for UTC+2.
                TimeZone timezone = new GregorianCalendar().getTimeZone();
                int offset = timezone.getOffset(date.getTime());
                return new Date(date.getTime() + offset);
            } else {
                return date;
            }
        } else {
            return date;
        }
    }

    /**
     * Parses as GMT and attaches UTC. Only a date-time column set to "client" is moved to the
     * device default zone at the same instant, e.g. 12:00Z becomes 14:00+02:00 under UTC+2.
     */
    public static ZonedDateTime convertJsonToZonedDateTimeObject(String jsonString, Column.TypeOptions typeOptions) {
        Date date = convertJsonToGmtDateObject(jsonString);
        if (date == null) {
            return null;
        }

        ZonedDateTime zonedDateTime = date.toInstant().atZone(ZoneId.of(ZoneOffset.UTC.getId()));
        if (typeOptions.isDateTime) {
            if (TextUtils.equals(typeOptions.timeZone, TIME_ZONE_UTC)) {
                return zonedDateTime;
            } else if (TextUtils.equals(typeOptions.timeZone, TIME_ZONE_CLIENT)) {
                return zonedDateTime.withZoneSameInstant(ZoneId.of(TimeZone.getDefault().getID()));
            }
        } else {
            return zonedDateTime;
        }

        return zonedDateTime;
    }

    /**
     * Reverses convertJsonToDateObject for the same offset: formatting happens in the device zone
     * with a literal Z. Under UTC+2 a 12:00 UTC instant normally gives "…T14:00:00.000Z". Under
     * "client" it is first shifted to 10:00 UTC, so the output is "…T12:00:00.000Z".
     */
    public static String convertDateObjectToJsonString(Date date, Column.TypeOptions typeOptions) {
        if (date == null) {
            return "";
        }
        if (typeOptions == null || !typeOptions.isDateTime) {
            return JSON_DATE_FORMAT_LOCAL.format(date);
        }
        if (TextUtils.equals(typeOptions.timeZone, TIME_ZONE_UTC)) {
            return JSON_DATE_FORMAT_LOCAL.format(date);
        } else if (TextUtils.equals(typeOptions.timeZone, TIME_ZONE_CLIENT)) {
            TimeZone timezone = new GregorianCalendar().getTimeZone();
            int offset = timezone.getOffset(date.getTime());
            date = new Date(date.getTime() - offset);
            return JSON_DATE_FORMAT_LOCAL.format(date);
        } else {
            return JSON_DATE_FORMAT_LOCAL.format(date);
        }
    }

    /**
     * Treats the LocalDateTime as a wall-clock value. Date-only columns drop the time; UTC and
     * unrecognized settings print it as is with a literal Z.
     */
    public static String convertLocalDateTimeToJsonString(LocalDateTime date, Column.TypeOptions typeOptions) {
        if (date == null) {
            return "";
        }

        DateTimeFormatter format = DateTimeFormatter.ofPattern(JSON_DATE_FORMAT_STRING);
        if (typeOptions == null || !typeOptions.isDateTime) {
            // e.g. 2015-01-15T14:30 becomes "2015-01-15T00:00:00.000Z".
            return date.toLocalDate().atStartOfDay().format(format);
        } else {
            if (TextUtils.equals(typeOptions.timeZone, TIME_ZONE_UTC)) {
                return date.format(format);
            } else if (TextUtils.equals(typeOptions.timeZone, TIME_ZONE_CLIENT)) {
                // Reads the wall-clock time in the device zone and converts it to UTC: 14:00 under
                // UTC+2 gives "…T12:00:00.000Z".
                return date.atZone(ZoneId.of(TimeZone.getDefault().getID()))
                        .withZoneSameInstant(ZoneId.ofOffset("UTC", ZoneOffset.UTC))
                        .format(format);
            } else {
                return date.format(format);
            }
        }
    }

    /**
     * Empty and unparseable strings both reach the next method as null, so they yield "".
     */
    @NonNull
    public static String formatDateTimeFromJsonString(String JSONString, Column.TypeOptions typeOptions) {
        Date date = convertJsonToGmtDateObject(JSONString);
        return formatDateTimeFromDateObject(date, typeOptions);
    }

    @NonNull
    public static String formatDateTimeFromDateObject(Date date, Column.TypeOptions typeOptions) {
        if (date == null || typeOptions == null) {
            return "";
        }

        String dateString = formatDateFromDateObject(date, typeOptions.dateFormat, typeOptions.timeZone);
        if (typeOptions != null && typeOptions.isDateTime) {
            String timeString = formatTimeFromDateObject(date, typeOptions);
            return dateString + ", " + timeString;
        } else {
            return dateString;
        }
    }

    /**
     * With no typeOptions or an empty dateFormat, the shared local formatter is used without
     * setting a zone, so its construction-time default zone applies. This differs from
     * formatDateFromDateObject, which uses GMT unless the setting is "client".
     */
    @NonNull
    public static String formatDateFromJsonString(String JSONString, Column.TypeOptions typeOptions) {
        Date date = convertJsonToGmtDateObject(JSONString);
        if (date == null) {
            return "";
        }

        if (typeOptions == null || TextUtils.isEmpty(typeOptions.dateFormat)) {
            return DETAIL_DATE_LOCAL_FORMAT.format(date);
        } else {
            return formatDateFromDateObject(date, typeOptions.dateFormat, typeOptions.timeZone);
        }
    }

    // Format a Date using the named date format and time zone setting
    // TODO: Inject timezone
    public static String formatDateFromDateObject(@Nullable Date date, String dateFormat, String timeZone) {
        if (date == null) {
            return "";
        }

        // Each call works on a clone so that setTimeZone below never changes the shared formatters
        // other methods use directly.
        SimpleDateFormat dateFormatObject = (SimpleDateFormat) DETAIL_DATE_LOCAL_FORMAT.clone();
        if (!TextUtils.isEmpty(dateFormat)) {
            switch (dateFormat) {
                case DateUtils.DATE_FORMAT_FRIENDLY:
                    dateFormatObject = (SimpleDateFormat) DETAIL_DATE_FRIENDLY_FORMAT.clone();
                    break;
                case DateUtils.DATE_FORMAT_US:
                    dateFormatObject = (SimpleDateFormat) DETAIL_DATE_US_FORMAT.clone();
                    break;
                case DateUtils.DATE_FORMAT_ISO:
                    dateFormatObject = (SimpleDateFormat) DETAIL_DATE_ISO_FORMAT.clone();
                    break;
                case DateUtils.DATE_FORMAT_EUROPEAN:
                    dateFormatObject = (SimpleDateFormat) DETAIL_DATE_EUROPEAN_FORMAT.clone();
                    break;
                case DateUtils.DATE_FORMAT_LOCAL:
                default:
                    dateFormatObject = (SimpleDateFormat) DETAIL_DATE_LOCAL_FORMAT.clone();
                    break;
            }
        }

        // Only "client" renders in the device zone; UTC, null and any other value render in GMT.
        if (TextUtils.equals(timeZone, DateUtils.TIME_ZONE_CLIENT)) {
            dateFormatObject.setTimeZone(TimeZone.getDefault());
        } else {
            dateFormatObject.setTimeZone(TimeZone.getTimeZone("GMT"));
        }
        return dateFormatObject.format(date);
    }

    @NonNull
    // TODO: Inject timezone
    public static String formatTimeFromJsonString(String JSONString, Column.TypeOptions typeOptions) {
        Date date = convertJsonToGmtDateObject(JSONString);
        return formatTimeFromDateObject(date, typeOptions);
    }

    @NonNull
    public static String formatTimeFromDateObject(@Nullable Date date, Column.TypeOptions typeOptions) {
        if (date == null) {
            return "";
        }

        String timeFormat;
        String timeZone;
        if (typeOptions == null) {
            timeFormat = DateUtils.TIME_FORMAT_12HOUR;
            timeZone = DateUtils.TIME_ZONE_UTC;
        } else {
            timeFormat = !TextUtils.isEmpty(typeOptions.timeFormat) ? typeOptions.timeFormat : DateUtils.TIME_FORMAT_12HOUR;
            timeZone = !TextUtils.isEmpty(typeOptions.timeZone) ? typeOptions.timeZone : DateUtils.TIME_ZONE_UTC;
        }

        SimpleDateFormat timeFormatObject;
        if (TextUtils.equals(timeFormat, DateUtils.TIME_FORMAT_12HOUR)) {
            timeFormatObject = (SimpleDateFormat) DETAIL_TIME_12HR_FORMAT.clone();
        } else if (TextUtils.equals(timeFormat, DateUtils.TIME_FORMAT_24HOUR)) {
            timeFormatObject = (SimpleDateFormat) DETAIL_TIME_24HR_FORMAT.clone();
        } else {
            timeFormatObject = (SimpleDateFormat) DETAIL_TIME_12HR_FORMAT.clone();
        }

        if (TextUtils.equals(timeZone, DateUtils.TIME_ZONE_CLIENT)) {
            timeFormatObject.setTimeZone(TimeZone.getDefault());
        } else {
            timeFormatObject.setTimeZone(TimeZone.getTimeZone("GMT"));
        }

        return timeFormatObject.format(date);
    }

    /**
     * Returns null for empty input and for text that matches neither pattern, logging each
     * failure.
     */
    public static Date convertJsonToGmtDateObject(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }

        try {
            return JSON_DATE_FORMAT_GMT.parse(jsonString);
        } catch (ParseException e) {
            Log.e(TAG, e.getMessage() + "; trying old date format (e.g. 3/15/2007)");
            try {
                // Fallback for the slash form: "3/15/2007" parses to midnight GMT on March 15,
                // 2007.
                return JSON_DATE_FORMAT_GMT_OLD.parse(jsonString);
            } catch (ParseException e2) {
                Log.e(TAG, e2.getMessage());
                return null;
            }
        }
    }

    /**
     * Converts a jsonString into a java object, using the device's default time zone.
     */
    @Nullable
    private static Date convertJsonToLocalDateObject(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }

        try {
            return JSON_DATE_FORMAT_LOCAL.parse(jsonString);
        } catch (ParseException e) {
            Log.e(TAG, e.getMessage() + "; trying old date format (e.g. 3/15/2007)");
            try {
                // The fallback also uses the device default zone, so "3/15/2007" becomes local
                // midnight.
                return JSON_DATE_FORMAT_LOCAL_OLD.parse(jsonString);
            } catch (ParseException e2) {
                Log.e(TAG, e2.getMessage());
                return null;
            }
        }
    }

}
