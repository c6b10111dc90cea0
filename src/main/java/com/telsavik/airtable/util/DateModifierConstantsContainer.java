/*
 * Holds one shared set of DateModifier constants: a list offered for fixed-date operators, a list
 * for within-range operators, and a lookup from each modifier's JSON value back to its object.
 * getInstance builds all three on its first call. Callers then read the lists, or turn a stored
 * JSON value back into a modifier through getModifierByJsonValue.
 */
package com.telsavik.airtable.util;

import android.content.Context;

import com.telsavik.airtable.R;
import com.telsavik.airtable.model.DateModifier;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DateModifierConstantsContainer {

    /**
     * Created once by getInstance. The Context passed on that first call is the only one any
     * DateModifier is built with, and contexts passed on later calls are ignored.
     */
    private static DateModifierConstantsContainer sInstance;

    private final DateModifier[] mFixedOperatorModifiers;
    private final DateModifier[] mWithinOperatorModifiers;
    private final Map<String, DateModifier> mModifiersByJsonValue;

    /**
     * Synchronized so that two threads making the first call at once cannot each construct an
     * instance.
     */
    public static synchronized DateModifierConstantsContainer getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DateModifierConstantsContainer(context);
        }
        return sInstance;
    }

    private DateModifierConstantsContainer(Context context) {
        // The order of this array is the order callers receive from getFixedOperatorModifiers.
        mFixedOperatorModifiers = new DateModifier[]{
                new DateModifier(context, "today", R.string.date_modifier_today, 0),
                new DateModifier(context, "tomorrow", R.string.date_modifier_tomorrow, 0),
                new DateModifier(context, "yesterday", R.string.date_modifier_yesterday, 0),
                new DateModifier(context, "oneWeekAgo", R.string.date_modifier_one_week_ago, 0),
                new DateModifier(context, "oneWeekFromNow",
                        R.string.date_modifier_one_week_from_now, 0),
                new DateModifier(context, "oneMonthAgo", R.string.date_modifier_one_month_ago, 0),
                new DateModifier(context, "oneMonthFromNow",
                        R.string.date_modifier_one_month_from_now, 0),
                new DateModifier(context, "daysAgo", R.string.date_modifier_days_ago, 2),
                new DateModifier(context, "daysFromNow", R.string.date_modifier_days_from_now, 2),
                new DateModifier(context, "exactDate", R.string.date_modifier_exact_date, 1)
        };
        mWithinOperatorModifiers = new DateModifier[]{
                new DateModifier(context, "pastWeek", R.string.date_modifier_past_week, 0),
                new DateModifier(context, "pastMonth", R.string.date_modifier_past_month, 0),
                new DateModifier(context, "pastYear", R.string.date_modifier_past_year, 0),
                new DateModifier(context, "nextWeek", R.string.date_modifier_next_week, 0),
                new DateModifier(context, "nextMonth", R.string.date_modifier_next_month, 0),
                new DateModifier(context, "nextYear", R.string.date_modifier_next_year, 0),
                new DateModifier(context, "nextNumberOfDays",
                        R.string.date_modifier_next_number_of_days, 2),
                new DateModifier(context, "pastNumberOfDays",
                        R.string.date_modifier_past_number_of_days, 2)
        };

        // Both arrays feed one map, so each JSON value must be unique across them. A repeated key
        // would keep only the modifier put last. The 18 keys shown are all distinct.
        mModifiersByJsonValue = new HashMap<>();
        for (DateModifier modifier : mFixedOperatorModifiers) {
            mModifiersByJsonValue.put(modifier.jsonValue, modifier);
        }
        for (DateModifier modifier : mWithinOperatorModifiers) {
            mModifiersByJsonValue.put(modifier.jsonValue, modifier);
        }
    }

    /**
     * The returned list is backed by the shared array. add and remove throw
     * UnsupportedOperationException, and set would change the array that every caller sees.
     */
    public List<DateModifier> getFixedOperatorModifiers() {
        return Arrays.asList(mFixedOperatorModifiers);
    }


    public List<DateModifier> getWithinOperatorModifiers() {
        return Arrays.asList(mWithinOperatorModifiers);
    }

    /**
     * Can return null
     */
    public DateModifier getModifierByJsonValue(String jsonValue) {
        // Returns null when jsonValue matches none of the 18 keys, for example an unknown value
        // such as "lastWeek", or null.
        return mModifiersByJsonValue.get(jsonValue);
    }
}
