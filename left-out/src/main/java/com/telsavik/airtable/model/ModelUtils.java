/*
 * Turns app data into the forms the UI needs. It searches rows of the session's active table by
 * rendering each cell to text, and builds JSON objects from a record's comments and activity. It
 * also merges a freshly loaded table into an existing one, and translates color, icon, rating and
 * barcode names into Android resources or strings. Every method is static; the one static map
 * filled at runtime is the barcode lookup, populated on first use. Color names are matched by
 * string switches in which "gray" and "grey" are usually interchangeable. Select-choice colors
 * travel from a column's type options, through suffix checks, to one of four private palette
 * helpers.
 */
package com.telsavik.airtable.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.telsavik.airtable.R;
import com.telsavik.airtable.model.session.MobileSessionManager;
import com.telsavik.airtable.type.ColumnTypeProviderManager;
import com.telsavik.airtable.util.Constants;
import com.telsavik.airtable.util.DateUtils;
import com.telsavik.airtable.util.StringUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.google.zxing.BarcodeFormat;
import com.rollbar.android.Rollbar;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Miscellaneous utility methods for the model package.
 */
public class ModelUtils {

    private static final String TAG = "ModelUtils";

    /**
     * Ten base app colors. This is the same order as the first ten entries of
     * SELECT_COLOR_STRINGS, and every name here is a case in getTheme, getAppColor and the other
     * color switches below.
     */
    public static final String[] APP_COLOR_STRINGS = { "blue", "cyan", "teal", "green", "yellow", "orange", "red", "pink",
            "purple", "gray" };

    /**
     * Seven-name palette returned by getSelectColorStrings(false). All entries are base names with
     * no suffix, so getSelectItemBackgroundColor renders each one through getLight2Color, for
     * example "purple" becomes purpleLight2.
     */
    private static final String[] OLD_SELECT_COLOR_STRINGS =
            { "blue", "cyan", "red", "yellow", "green", "purple", "gray" };
    /**
     * Forty names in four blocks of ten: base, Medium, Dark and Darker, each block repeating the
     * base order. getSelectItemBackgroundColor routes each block by suffix: base names to the
     * Light2 shades, Medium to Light1, Dark to the plain color and Darker to Dark1. Only the
     * "gray" spelling appears here, although the private helpers also accept "grey".
     */
    private static final String[] SELECT_COLOR_STRINGS = {
            "blue",
            "cyan",
            "teal",
            "green",
            "yellow",
            "orange",
            "red",
            "pink",
            "purple",
            "gray",
            "blueMedium",
            "cyanMedium",
            "tealMedium",
            "greenMedium",
            "yellowMedium",
            "orangeMedium",
            "redMedium",
            "pinkMedium",
            "purpleMedium",
            "grayMedium",
            "blueDark",
            "cyanDark",
            "tealDark",
            "greenDark",
            "yellowDark",
            "orangeDark",
            "redDark",
            "pinkDark",
            "purpleDark",
            "grayDark",
            "blueDarker",
            "cyanDarker",
            "tealDarker",
            "greenDarker",
            "yellowDarker",
            "orangeDarker",
            "redDarker",
            "pinkDarker",
            "purpleDarker",
            "grayDarker"
    };

    /**
     * Type options for a non-negative whole number.
     */
    public static Column.TypeOptions getIntegerTypeOptions() {
        Column.TypeOptions typeOptions = new Column.TypeOptions();
        typeOptions.precision = 0;
        typeOptions.negative = false;
        return typeOptions;
    }

    /**
     * Searches the provided rows for any that match the provided string
     * @param rowIds Row ids to search
     * @param searchText Text to find
     * @return IDs of rows that match the string
     */
    public static List<String> findMatches(Context context, List<String> rowIds,
            List<Column> columns,
            AppBlanket appBlanket, String searchText) {

        // Get all of the rows matching the criteria
        List<String> matchedRowIds = new ArrayList<>();
        // Ids are resolved against the session's active table, not a table passed in, so rowIds
        // are expected to belong to that table. Matches keep their input order, and an empty
        // rowIds list yields an empty result without touching any row.
        Table activeTable = MobileSessionManager.getInstance().getActiveTable();
        for (String rowId : rowIds) {
            Row row = activeTable.getDataManager().getRow(rowId);
            if (checkMatch(context, row, columns, appBlanket, searchText)) {
                matchedRowIds.add(rowId);
            }
        }
        return matchedRowIds;
    }

    private static boolean checkMatch(Context context, Row row, List<Column> columns,
            AppBlanket appBlanket, String searchText) {

        // A row with no cell map never matches, whatever the search text is.
        if (row.cellValuesByColumnId == null) {
            return false;
        }

        // Look at every column, convert it to a string and search it
        for (Column column : columns) {
            // The cell is rendered by the type provider for the column's type, using its type
            // options and appBlanket. Matching therefore runs against the provider's string form
            // of the value rather than the raw stored object, and a cell missing from the map is
            // passed to the provider as null.
            Object cellValue = row.cellValuesByColumnId.get(column.id);
            Object convertedCellValue = ColumnTypeProviderManager.getInstance(column.type).convertCellValueToString(
                    context,
                    cellValue,
                    column.typeOptions,
                    appBlanket);
            // String.valueOf turns a null result from the provider into the text "null" instead of
            // throwing.
            String formattedCellValue = String.valueOf(convertedCellValue);
            // The search stops at the first column whose text matches, so later columns are never
            // converted. An empty column list makes every row a non-match.
            if (StringUtils.matchesIgnoreCase(searchText, formattedCellValue)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the comments and activity items of the payload as JSON objects, in the order given
     * by the payload's ordered ids.
     */
    public static JsonArray getListOfJsonObjectsFromRecordActivityPayload(
            Context context,
            MobileSession mobileSession,
            RecordActivityPayload recordActivityPayload) {
        // A new array is built, and the payload's maps and id list are only read, never modified.
        JsonArray commentsAndActivityListCopy = new JsonArray();
        // Output order follows orderedActivityAndCommentIds, not the iteration order of either
        // map, so the payload decides how comments and activity interleave.
        for (String commentOrActivityId : recordActivityPayload.orderedActivityAndCommentIds) {

            // Comments are checked first, so an id present in both maps is emitted as a comment
            // and its activity entry is ignored.
            if (recordActivityPayload.commentsById.containsKey(commentOrActivityId)) {
                RecordActivityPayload.Comment comment =
                        recordActivityPayload.commentsById.get(commentOrActivityId);
                commentsAndActivityListCopy.add(recordCommentToJsonObject(
                        context,
                        mobileSession,
                        comment));
            } else if (recordActivityPayload.htmlActivityItemsById.containsKey(commentOrActivityId)) {
                String activityItem =
                        recordActivityPayload.htmlActivityItemsById.get(commentOrActivityId);
                commentsAndActivityListCopy.add(recordActivityToJsonObject(
                        commentOrActivityId,
                        activityItem));
            } else {
                // Ids found in neither map are reported to Rollbar and skipped. The returned array
                // can therefore be shorter than the ordered id list.
                Rollbar.reportMessage(
                        "itemId not found in either commentsById or htmlActivityItemsById " +
                                commentOrActivityId);
            }
        }

        return commentsAndActivityListCopy;
    }

    /**
     * Builds the JSON object for one comment with six properties: text, id, a 0/1 hideDeleteLink
     * flag, iconSrc, username, and a timestamp that DateUtils formats from the comment's creation
     * time.
     */
    public static JsonObject recordCommentToJsonObject(
            Context context,
            MobileSession mobileSession,
            RecordActivityPayload.Comment serverComment) {

        String profilePicUrl = null;
        String displayUserName = null;
        int hideDeleteLink = 0;

        // Only a comment with a non-empty userId that was not created by the session user takes
        // its name and picture from mobileSession.usersById. Every other comment, including one
        // with an empty userId, shows the originating user's picture and the localized "you"
        // string.
        if (!TextUtils.isEmpty(serverComment.userId) && !serverComment.wasCreatedBySessionUser()) {
            User user = mobileSession.usersById.get(serverComment.userId);
            profilePicUrl = user.profilePicUrl;
            displayUserName = user.name;
        } else {
            // Otherwise, the creator was the session user
            profilePicUrl = mobileSession.originatingUserRecord.profilePicUrl;
            displayUserName = context.getResources().getString(R.string.you);
        }

        // This check is independent of the branch above. A comment with an empty userId that
        // wasn't created by the session user is labelled "you" but still gets hideDeleteLink 1,
        // because only the session user's own comments keep 0.
        if (!serverComment.wasCreatedBySessionUser()) {
            hideDeleteLink = 1;
        }

        JsonObject item = new JsonObject();
        item.addProperty("text", serverComment.text);
        item.addProperty("id", serverComment.id);
        item.addProperty("hideDeleteLink", hideDeleteLink);
        item.addProperty("iconSrc", profilePicUrl);
        item.addProperty("username", displayUserName);
        item.addProperty("timestamp",
                DateUtils.utcJsonToActivityFeedCommentString(context, serverComment.createdTime));
        return item;
    }

    /**
     * Activity items carry only an id and their HTML text as "text". Unlike comments, they have no
     * icon, username, timestamp or delete flag.
     */
    private static JsonObject recordActivityToJsonObject(
            String id,
            String htmlString) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("text", htmlString);
        return item;
    }

    /**
     * Builds a new HashMap holding, under each original key, the result of
     * Column.SelectChoice.copy for that choice. Adding or removing entries in the result leaves
     * the source map as it was, and an empty input gives an empty map.
     */
    public static Map<String, Column.SelectChoice> cloneChoicesMap(
            Map<String, Column.SelectChoice> choices) {
        Map<String, Column.SelectChoice> copy = new HashMap<>();
        for (String key : choices.keySet()) {
            copy.put(key, Column.SelectChoice.copy(choices.get(key)));
        }
        return copy;
    }

    /**
     * Merges any data from newTable into table.
     * @param table Table to update
     * @param newTable New data
     * @return the result of refreshing the table's rows and columns, or false if the ids differ
     */
    public static boolean refreshTableData(Table table, Table newTable) {


        // Tables with different ids are never merged. This check runs before any field is written,
        // so a mismatch leaves table completely untouched and returns false.
        if (!TextUtils.equals(table.id, newTable.id)) {
            return false;
        }

        // Each string field below is overwritten only when newTable holds a non-empty value, so a
        // null or empty value in newTable keeps the current one.
        if (!TextUtils.isEmpty(newTable.name)) {
            table.name = newTable.name;
        }

        if (!TextUtils.isEmpty(newTable.getDescription())) {
            table.setDescription(newTable.getDescription());
        }

        if (!TextUtils.isEmpty(newTable.applicationId)) {
            table.applicationId = newTable.applicationId;
        }

        if (!TextUtils.isEmpty(newTable.lastViewIdUsed)) {
            table.lastViewIdUsed = newTable.lastViewIdUsed;
        }

        if (!TextUtils.isEmpty(newTable.primaryColumnId)) {
            table.primaryColumnId = newTable.primaryColumnId;
        }

        // Views are taken from newTable only when table has none yet. Existing views are kept even
        // if newTable carries a different set.
        if ((table.views == null || table.views.isEmpty()) && newTable.views != null) {
            table.replaceViews(newTable.views);
        }

        // A lock already present on table wins, and newTable's lock is copied in only when table
        // has none.
        if (table.getLock() == null) {
            table.setLock(newTable.getLock());
        }

        // Unlike the fields above, this flag is always overwritten with newTable's value, whatever
        // table held before.
        table.setDoesParentApplicationHaveLegacyPercentColumnConfigs(
                newTable.doesParentApplicationHaveLegacyPercentColumnConfigs());

        // The rows and columns merge runs last, after all metadata, and its result becomes this
        // method's return value.
        return table.refreshRowsAndColumns(newTable.rows, newTable.columns);
    }

    /**
     * Returns the column type name used by the JS parts of the app
     */
    public static String getColumnTypeJavaScriptName(Column.ColumnType columnType) {
        // A null type yields an empty string rather than throwing.
        if (columnType == null) {
            return "";
        }
        try {
            // The enum name differs from the serialized name, so read it from the annotation
            Field field = Column.ColumnType.class.getDeclaredField(columnType.name());
            SerializedName annotation = field.getAnnotation(SerializedName.class);
            return annotation.value();
        } catch (NoSuchFieldException e) {
            // A constant with no matching field falls back to the same empty string as a null
            // type.
            return "";
        }
    }

    /**
     * Keyed by ZXing's BarcodeFormat and left empty until getBarcodeTypeString first needs it.
     */
    private static Map<BarcodeFormat, String> sBarcodeTypeLookup =
            new EnumMap<>(BarcodeFormat.class);

    public static String getBarcodeTypeString(BarcodeFormat barcodeFormat) {
        // An empty map triggers initializeBarcodeTypeLookup, so the first call fills all entries
        // and later calls only look up.
        if (sBarcodeTypeLookup.isEmpty()) {
            initializeBarcodeTypeLookup();
        }

        // A format absent from the table raises an Error rather than returning null or throwing a
        // checked exception. Callers must therefore pass only formats listed in
        // initializeBarcodeTypeLookup.
        if (sBarcodeTypeLookup.containsKey(barcodeFormat)) {
            return sBarcodeTypeLookup.get(barcodeFormat);
        } else {
            throw new Error("Can't find barcode lookup for type " + barcodeFormat.name());
        }
    }

    /**
     * true selects the forty-name palette and false the seven-name one. Both arrays are returned
     * directly, not as copies.
     */
    public static String[] getSelectColorStrings(boolean applyExperiment) {
        return applyExperiment ? SELECT_COLOR_STRINGS : OLD_SELECT_COLOR_STRINGS;
    }

    public static String randomSelectColor(boolean applyExperiment) {
        String[] colors = getSelectColorStrings(applyExperiment);
        // nextInt(length) yields an index from 0 to length - 1, using a new Random on every call.
        // For example, with the forty-name palette a draw of 12 selects "tealMedium", and with the
        // seven-name palette a draw of 2 selects "red".
        return colors[new Random().nextInt(colors.length)];
    }

    public static int randomWelcomeScreenColorResource(Context context) {
        // A resource id is chosen uniformly from the constants array and then resolved through
        // ContextCompat. The result is therefore a color int, not a resource id.
        int[] welcomeScreenColorResourceIds = Constants.WELCOME_SCREEN_COLOR_RESOURCE_IDS;
        return ContextCompat.getColor(
                context,
                welcomeScreenColorResourceIds[
                        new Random().nextInt(welcomeScreenColorResourceIds.length)]);
    }

    /**
     * Unlike the color variant, this returns the drawable resource id itself, unresolved.
     */
    public static int randomWelcomeScreenImageResource() {
        int[] welcomeScreenImageResourceIds = Constants.WELCOME_SCREEN_IMAGE_RESOURCE_IDS;
        return welcomeScreenImageResourceIds[
                new Random().nextInt(welcomeScreenImageResourceIds.length)];
    }

    public static int getRatingIconDrawableResource(final String rating){
        int iconDrawableResourceId;
        // Empty, null and unrecognized names all fall back to the star drawable. "check" has no
        // case here, so it also gives the star.
        if (!TextUtils.isEmpty(rating)) {
            switch (rating) {
                case "star":
                    iconDrawableResourceId = R.drawable.checkbox_star;
                    break;
                case "heart":
                    iconDrawableResourceId = R.drawable.checkbox_heart;
                    break;
                case "thumbsUp":
                    iconDrawableResourceId = R.drawable.checkbox_thumbsup;
                    break;
                case "flag":
                    iconDrawableResourceId = R.drawable.checkbox_flag;
                    break;
                default:
                    iconDrawableResourceId = R.drawable.checkbox_star;
                    break;
            }
        } else {
            iconDrawableResourceId = R.drawable.checkbox_star;
        }
        return iconDrawableResourceId;
    }

    public static Drawable getMutableCheckboxIconDrawable(Context context, String icon) {
        int drawableResId = -1;
        // An empty or null icon means the check icon, while an unrecognized non-empty name leads
        // to a null return rather than a fallback.
        if (!TextUtils.isEmpty(icon)) {
            switch (icon) {
                case "check":
                    drawableResId = R.drawable.checkbox_check;
                    break;
                case "star":
                    drawableResId = R.drawable.checkbox_star;
                    break;
                case "heart":
                    drawableResId = R.drawable.checkbox_heart;
                    break;
                case "thumbsUp":
                    drawableResId = R.drawable.checkbox_thumbsup;
                    break;
                case "flag":
                    drawableResId = R.drawable.checkbox_flag;
                    break;
                default:
                    drawableResId = -1;
                    break;
            }
        } else {
            // Default is the check icon
            drawableResId = R.drawable.checkbox_check;
        }

        // -1 marks an unrecognized icon name, and callers receive null instead of a drawable.
        if (drawableResId == -1) {
            return null;
        }

        Drawable drawable;
        // From API 21 the two-argument overload is used with a null theme; older versions use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawable = context.getResources().getDrawable(drawableResId, null);
        } else {
            drawable = context.getResources().getDrawable(drawableResId);
        }
        // mutate() gives the drawable its own state, so tinting or alpha changes on the result
        // don't carry over to other drawables loaded from the same resource.
        drawable = drawable.mutate();
        return drawable;
    }

    public static int getTheme(String color) {
        // Each base color name maps to its own theme style. "gray" and "grey" share the Grey
        // theme, and empty or unrecognized names, including any "Light" variant, use the plain
        // AirtableTheme.
        int theme;
        if (TextUtils.isEmpty(color)) {
            theme = R.style.AirtableTheme;
        } else {
            switch (color) {
                case "blue":
                    theme = R.style.AirtableTheme_Blue;
                    break;
                case "cyan":
                    theme = R.style.AirtableTheme_Cyan;
                    break;
                case "teal":
                    theme = R.style.AirtableTheme_Teal;
                    break;
                case "green":
                    theme = R.style.AirtableTheme_Green;
                    break;
                case "yellow":
                    theme = R.style.AirtableTheme_Yellow;
                    break;
                case "orange":
                    theme = R.style.AirtableTheme_Orange;
                    break;
                case "pink":
                    theme = R.style.AirtableTheme_Pink;
                    break;
                case "red":
                    theme = R.style.AirtableTheme_Red;
                    break;
                case "purple":
                    theme = R.style.AirtableTheme_Purple;
                    break;
                case "gray":
                case "grey":
                    theme = R.style.AirtableTheme_Grey;
                    break;
                default:
                    theme = R.style.AirtableTheme;
                    break;
            }
        }

        return theme;
    }

    public static int getDatePickerDialogTheme(String color) {
        // This uses the same name table and fallbacks as getTheme, but returns the date picker
        // dialog style for each color.
        int theme;
        if (TextUtils.isEmpty(color)) {
            theme = R.style.AirtableDatePickerDialogTheme;
        } else {
            switch (color) {
                case "blue":
                    theme = R.style.AirtableDatePickerDialogTheme_Blue;
                    break;
                case "cyan":
                    theme = R.style.AirtableDatePickerDialogTheme_Cyan;
                    break;
                case "teal":
                    theme = R.style.AirtableDatePickerDialogTheme_Teal;
                    break;
                case "green":
                    theme = R.style.AirtableDatePickerDialogTheme_Green;
                    break;
                case "yellow":
                    theme = R.style.AirtableDatePickerDialogTheme_Yellow;
                    break;
                case "orange":
                    theme = R.style.AirtableDatePickerDialogTheme_Orange;
                    break;
                case "red":
                    theme = R.style.AirtableDatePickerDialogTheme_Red;
                    break;
                case "pink":
                    theme = R.style.AirtableDatePickerDialogTheme_Pink;
                    break;
                case "purple":
                    theme = R.style.AirtableDatePickerDialogTheme_Purple;
                    break;
                case "gray":
                case "grey":
                    theme = R.style.AirtableDatePickerDialogTheme_Grey;
                    break;
                default:
                    theme = R.style.AirtableDatePickerDialogTheme;
                    break;
            }
        }
        return theme;
    }

    public static int getRatingColor(Context context, String color) {
        // Ratings reuse the checkbox palette, so a rating color of "red" resolves to redBright
        // exactly as a checkbox would.
        return getCheckboxColor(context, color);
    }

    /**
     * The color passed in is assumed to be a checkboxColor. A checkboxColor of "gray" and "grey"
     * will map to the greyBright system color.
     */
    public static int getCheckboxColor(Context context, String color) {
        // Defaults to greenBright when the color is empty or unrecognized. This differs from
        // getAppIconColor, which defaults to greyBright.
        int resId = R.color.greenBright;
        if (!TextUtils.isEmpty(color)) {
            switch (color) {
                case "blue":
                    resId = R.color.blueBright;
                    break;
                case "cyan":
                    resId = R.color.cyanBright;
                    break;
                case "teal":
                    resId = R.color.tealBright;
                    break;
                case "green":
                    resId = R.color.greenBright;
                    break;
                case "yellow":
                    resId = R.color.yellowBright;
                    break;
                case "orange":
                    resId = R.color.orangeBright;
                    break;
                case "red":
                    resId = R.color.redBright;
                    break;
                case "pink":
                    resId = R.color.pinkBright;
                    break;
                case "purple":
                    resId = R.color.purpleBright;
                    break;
                case "gray":
                    resId = R.color.greyBright;
                    break;
                case "grey":
                    resId = R.color.greyBright;
                    break;
            }
        }
        return ContextCompat.getColor(context, resId);
    }

    public static int getAppIconColor(Context context, String color) {
        // Base names use the Bright shades and "Light" names use the Light2 shades. An empty or
        // unknown name gives greyBright; for example, "blue" gives blueBright and "blueLight"
        // gives blueLight2.
        int resId = R.color.greyBright;
        if (!TextUtils.isEmpty(color)) {
            switch (color) {
                case "blue":
                    resId = R.color.blueBright;
                    break;
                case "cyan":
                    resId = R.color.cyanBright;
                    break;
                case "teal":
                    resId = R.color.tealBright;
                    break;
                case "green":
                    resId = R.color.greenBright;
                    break;
                case "yellow":
                    resId = R.color.yellowBright;
                    break;
                case "orange":
                    resId = R.color.orangeBright;
                    break;
                case "red":
                    resId = R.color.redBright;
                    break;
                case "pink":
                    resId = R.color.pinkBright;
                    break;
                case "purple":
                    resId = R.color.purpleBright;
                    break;
                case "gray":
                    resId = R.color.greyBright;
                    break;
                case "grey":
                    resId = R.color.greyBright;
                    break;
                case "blueLight":
                    resId = R.color.blueLight2;
                    break;
                case "cyanLight":
                    resId = R.color.cyanLight2;
                    break;
                case "tealLight":
                    resId = R.color.tealLight2;
                    break;
                case "greenLight":
                    resId = R.color.greenLight2;
                    break;
                case "yellowLight":
                    resId = R.color.yellowLight2;
                    break;
                case "orangeLight":
                    resId = R.color.orangeLight2;
                    break;
                case "redLight":
                    resId = R.color.redLight2;
                    break;
                case "pinkLight":
                    resId = R.color.pinkLight2;
                    break;
                case "purpleLight":
                    resId = R.color.purpleLight2;
                    break;
                case "grayLight":
                    resId = R.color.greyLight2;
                    break;
                case "greyLight":
                    resId = R.color.greyLight2;
                    break;
            }
        }
        return ContextCompat.getColor(context, resId);
    }

    public static int getAppColor(Context context, String color) {
        // Base names map to the plain palette colors and "Light" names to Light2. An empty or
        // unknown name gives grey.
        int resId = R.color.grey;
        if (!TextUtils.isEmpty(color)) {
            switch (color) {
                case "blue":
                    resId = R.color.blue;
                    break;
                case "cyan":
                    resId = R.color.cyan;
                    break;
                case "teal":
                    resId = R.color.teal;
                    break;
                case "green":
                    resId = R.color.green;
                    break;
                case "yellow":
                    resId = R.color.yellow;
                    break;
                case "orange":
                    resId = R.color.orange;
                    break;
                case "red":
                    resId = R.color.red;
                    break;
                case "pink":
                    resId = R.color.pink;
                    break;
                case "purple":
                    resId = R.color.purple;
                    break;
                case "gray":
                    resId = R.color.grey;
                    break;
                case "grey":
                    resId = R.color.grey;
                    break;
                case "blueLight":
                    resId = R.color.blueLight2;
                    break;
                case "cyanLight":
                    resId = R.color.cyanLight2;
                    break;
                case "tealLight":
                    resId = R.color.tealLight2;
                    break;
                case "greenLight":
                    resId = R.color.greenLight2;
                    break;
                case "yellowLight":
                    resId = R.color.yellowLight2;
                    break;
                case "orangeLight":
                    resId = R.color.orangeLight2;
                    break;
                case "redLight":
                    resId = R.color.redLight2;
                    break;
                case "pinkLight":
                    resId = R.color.pinkLight2;
                    break;
                case "purpleLight":
                    resId = R.color.purpleLight2;
                    break;
                case "grayLight":
                    resId = R.color.greyLight2;
                    break;
                case "greyLight":
                    resId = R.color.greyLight2;
                    break;
            }
        }
        return ContextCompat.getColor(context, resId);
    }

    public static int getAppColorAdjustedForTextAndIconDisplay(Context context, String color) {
        // Matches getAppColor for base names, but every "Light" name collapses to a single text
        // color resource. For example, "tealLight" and "redLight" return the same value.
        int resId = R.color.grey;
        if (!TextUtils.isEmpty(color)) {
            switch (color) {
                case "blue":
                    resId = R.color.blue;
                    break;
                case "cyan":
                    resId = R.color.cyan;
                    break;
                case "teal":
                    resId = R.color.teal;
                    break;
                case "green":
                    resId = R.color.green;
                    break;
                case "yellow":
                    resId = R.color.yellow;
                    break;
                case "orange":
                    resId = R.color.orange;
                    break;
                case "red":
                    resId = R.color.red;
                    break;
                case "pink":
                    resId = R.color.pink;
                    break;
                case "purple":
                    resId = R.color.purple;
                    break;
                case "gray":
                    resId = R.color.grey;
                    break;
                case "grey":
                    resId = R.color.grey;
                    break;
                case "blueLight":
                case "cyanLight":
                case "tealLight":
                case "greenLight":
                case "yellowLight":
                case "orangeLight":
                case "redLight":
                case "pinkLight":
                case "purpleLight":
                case "grayLight":
                case "greyLight":
                    resId = R.color.record_detail_app_text_color_for_light_colors;
                    break;
            }
        }
        return ContextCompat.getColor(context, resId);
    }

    public static int getStatusBarColor(Context context, String color) {
        // Base names map one step darker, to Dark1, and "Light" names to Light1. For example,
        // "blue" gives blueDark1 and "blueLight" gives blueLight1; empty or unknown names give
        // greyDark1.
        int resId = R.color.greyDark1;
        if (!TextUtils.isEmpty(color)) {
            switch (color) {
                case "blue":
                    resId = R.color.blueDark1;
                    break;
                case "cyan":
                    resId = R.color.cyanDark1;
                    break;
                case "teal":
                    resId = R.color.tealDark1;
                    break;
                case "green":
                    resId = R.color.greenDark1;
                    break;
                case "yellow":
                    resId = R.color.yellowDark1;
                    break;
                case "orange":
                    resId = R.color.orangeDark1;
                    break;
                case "red":
                    resId = R.color.redDark1;
                    break;
                case "pink":
                    resId = R.color.pinkDark1;
                    break;
                case "purple":
                    resId = R.color.purpleDark1;
                    break;
                case "gray":
                    resId = R.color.greyDark1;
                    break;
                case "grey":
                    resId = R.color.greyDark1;
                    break;
                case "blueLight":
                    resId = R.color.blueLight1;
                    break;
                case "cyanLight":
                    resId = R.color.cyanLight1;
                    break;
                case "tealLight":
                    resId = R.color.tealLight1;
                    break;
                case "greenLight":
                    resId = R.color.greenLight1;
                    break;
                case "yellowLight":
                    resId = R.color.yellowLight1;
                    break;
                case "orangeLight":
                    resId = R.color.orangeLight1;
                    break;
                case "redLight":
                    resId = R.color.redLight1;
                    break;
                case "pinkLight":
                    resId = R.color.pinkLight1;
                    break;
                case "purpleLight":
                    resId = R.color.purpleLight1;
                    break;
                case "grayLight":
                    resId = R.color.greyLight1;
                    break;
                case "greyLight":
                    resId = R.color.greyLight1;
                    break;
            }
        }
        return ContextCompat.getColor(context, resId);
    }

    public static int getAppComplementaryColor(Context context, String color) {
        // Each "Light" name gets the same complement as its base. For example, "cyan" and
        // "cyanLight" both give red, yellow and orange give blue, and gray, pink, purple, blue and
        // empty or unknown names give yellow.
        int resId = R.color.yellow;
        if (!TextUtils.isEmpty(color)) {
            switch (color) {
                case "blue":
                    resId = R.color.yellow;
                    break;
                case "cyan":
                    resId = R.color.red;
                    break;
                case "teal":
                    resId = R.color.purple;
                    break;
                case "green":
                    resId = R.color.red;
                    break;
                case "yellow":
                    resId = R.color.blue;
                    break;
                case "orange":
                    resId = R.color.blue;
                    break;
                case "red":
                    resId = R.color.cyan;
                    break;
                case "pink":
                    resId = R.color.yellow;
                    break;
                case "purple":
                    resId = R.color.yellow;
                    break;
                case "gray":
                    resId = R.color.yellow;
                    break;
                case "grey":
                    resId = R.color.yellow;
                    break;
                case "blueLight":
                    resId = R.color.yellow;
                    break;
                case "cyanLight":
                    resId = R.color.red;
                    break;
                case "tealLight":
                    resId = R.color.purple;
                    break;
                case "greenLight":
                    resId = R.color.red;
                    break;
                case "yellowLight":
                    resId = R.color.blue;
                    break;
                case "orangeLight":
                    resId = R.color.blue;
                    break;
                case "redLight":
                    resId = R.color.cyan;
                    break;
                case "pinkLight":
                    resId = R.color.yellow;
                    break;
                case "purpleLight":
                    resId = R.color.yellow;
                    break;
                case "grayLight":
                    resId = R.color.yellow;
                    break;
                case "greyLight":
                    resId = R.color.yellow;
                    break;
            }
        }
        return ContextCompat.getColor(context, resId);
    }

    public static int getAppColorOverlayTextColor(Context context, String color) {
        int resId = R.color.white;
        // Any name ending in "Light" gets black text; every other name, including empty or unknown
        // ones, gets white. For example, "grayLight" gives black and "gray" gives white.
        if (TextUtils.isEmpty(color)) {
            resId = R.color.white;
        } else if (color.endsWith("Light")) {
            resId = R.color.black;
        } else {
            resId = R.color.white;
        }
        return ContextCompat.getColor(context, resId);
    }

    public static int getSelectItemBackgroundColor(Context context,
            String choiceId,
            Column.TypeOptions typeOptions) {
        // typeOptions.choices must be non-null. A missing choice or disableColors leaves the color
        // null, which the overload below renders as greyLight2.
        Column.SelectChoice choice = typeOptions.choices.get(choiceId);
        String color = null;
        if (choice != null && !typeOptions.disableColors) {
            color = choice.color;
        }
        return getSelectItemBackgroundColor(context, color);
    }

    public static int getSelectItemBackgroundColor(Context context, String color) {
        // "Dark" and "Darker" don't overlap, because "Darker" ends in "er". For example, "redDark"
        // gives red, "redDarker" gives redDark1, "redMedium" gives redLight1 and "red" gives
        // redLight2. Names with no recognized suffix, such as "blueLight", reach getLight2Color
        // and get the greyLight2 default.
        int defaultColor = ContextCompat.getColor(context, R.color.greyLight2);
        if (TextUtils.isEmpty(color)) {
            return defaultColor;
        } else if (color.endsWith("Dark")) {
            return getBaseColor(context, color, defaultColor);
        } else if (color.endsWith("Darker")) {
            return getDark1Color(context, color, defaultColor);
        } else if (color.endsWith("Medium")) {
            return getLight1Color(context, color, defaultColor);
        } else {
            return getLight2Color(context, color, defaultColor);
        }
    }

    public static int getSelectItemTextColor(Context context,
            String choiceId,
            Column.TypeOptions typeOptions) {
        // The choice is resolved the same way as in the background overload, so text and
        // background agree for the same choice and options.
        Column.SelectChoice choice = typeOptions.choices.get(choiceId);
        String color = null;
        if (choice != null && !typeOptions.disableColors) {
            color = choice.color;
        }
        return getSelectItemTextColor(context, color);
    }

    public static int getSelectItemTextColor(Context context, String color) {
        // darkTextColor holds the color for text on light backgrounds, and lightTextColor the
        // color for text on dark backgrounds.
        int darkTextColor = ContextCompat.getColor(context, R.color.light_background_text_color);
        int lightTextColor = ContextCompat.getColor(context, R.color.dark_background_text_color);
        if (TextUtils.isEmpty(color)) {
            return darkTextColor;
        } else if (color.endsWith("Dark")) {
            return lightTextColor;
        } else if (color.endsWith("Darker")) {
            return lightTextColor;
        } else if (color.endsWith("Medium")) {
            return darkTextColor;
        }
        return darkTextColor;
    }

    public static boolean isReversedFromTypeOptions(Column.TypeOptions typeOptions) {
        // A column counts as reversed unless its options explicitly set unreversed to true. Null
        // options or a null flag give true, unreversed false gives true, and unreversed true gives
        // false.
        if (typeOptions == null) {
            return true;
        } else if (typeOptions.unreversed != null) {
            return !typeOptions.unreversed;
        } else {
            return true;
        }
    }

    // Private helpers


    private static void initializeBarcodeTypeLookup() {
        // Maps each supported ZXing format to a lowercase type name. Any format not put here makes
        // getBarcodeTypeString throw.
        sBarcodeTypeLookup.put(BarcodeFormat.AZTEC, "aztec");
        sBarcodeTypeLookup.put(BarcodeFormat.CODABAR, "codabar");
        sBarcodeTypeLookup.put(BarcodeFormat.CODE_39, "code39");
        sBarcodeTypeLookup.put(BarcodeFormat.CODE_93, "code93");
        sBarcodeTypeLookup.put(BarcodeFormat.CODE_128, "code128");
        sBarcodeTypeLookup.put(BarcodeFormat.DATA_MATRIX, "datamatrix");
        sBarcodeTypeLookup.put(BarcodeFormat.EAN_8, "ean8");
        sBarcodeTypeLookup.put(BarcodeFormat.EAN_13, "ean13");
        sBarcodeTypeLookup.put(BarcodeFormat.ITF, "interleaved2of5");
        sBarcodeTypeLookup.put(BarcodeFormat.MAXICODE, "maxicode");
        sBarcodeTypeLookup.put(BarcodeFormat.PDF_417, "pdf417");
        sBarcodeTypeLookup.put(BarcodeFormat.QR_CODE, "qr");
        sBarcodeTypeLookup.put(BarcodeFormat.RSS_14, "rss14");
        sBarcodeTypeLookup.put(BarcodeFormat.RSS_EXPANDED, "rssexpanded");
        sBarcodeTypeLookup.put(BarcodeFormat.UPC_A, "upca");
        sBarcodeTypeLookup.put(BarcodeFormat.UPC_E, "upce");
        sBarcodeTypeLookup.put(BarcodeFormat.UPC_EAN_EXTENSION, "upceanextension");
    }

    private static int getBaseColor(Context context, String selectColor, int defaultColor) {
        // Called only after an endsWith("Dark") check. The default therefore covers names that
        // carry the suffix but are not in the table, such as "magentaDark".
        switch (selectColor) {
            case "blueDark": return ContextCompat.getColor(context, R.color.blue);
            case "cyanDark": return ContextCompat.getColor(context, R.color.cyan);
            case "tealDark": return ContextCompat.getColor(context, R.color.teal);
            case "greenDark": return ContextCompat.getColor(context, R.color.green);
            case "yellowDark": return ContextCompat.getColor(context, R.color.yellow);
            case "orangeDark": return ContextCompat.getColor(context, R.color.orange);
            case "redDark": return ContextCompat.getColor(context, R.color.red);
            case "pinkDark": return ContextCompat.getColor(context, R.color.pink);
            case "purpleDark": return ContextCompat.getColor(context, R.color.purple);
            case "grayDark": return ContextCompat.getColor(context, R.color.grey);
            case "greyDark": return ContextCompat.getColor(context, R.color.grey);
            default: return defaultColor;
        }
    }

    private static int getDark1Color(Context context, String selectColor, int defaultColor) {
        // Each "Darker" name maps to the matching Dark1 shade, and unlisted names return the
        // caller's default, greyLight2.
        switch (selectColor) {
            case "blueDarker": return ContextCompat.getColor(context, R.color.blueDark1);
            case "cyanDarker": return ContextCompat.getColor(context, R.color.cyanDark1);
            case "tealDarker": return ContextCompat.getColor(context, R.color.tealDark1);
            case "greenDarker": return ContextCompat.getColor(context, R.color.greenDark1);
            case "yellowDarker": return ContextCompat.getColor(context, R.color.yellowDark1);
            case "orangeDarker": return ContextCompat.getColor(context, R.color.orangeDark1);
            case "redDarker": return ContextCompat.getColor(context, R.color.redDark1);
            case "pinkDarker": return ContextCompat.getColor(context, R.color.pinkDark1);
            case "purpleDarker": return ContextCompat.getColor(context, R.color.purpleDark1);
            case "grayDarker": return ContextCompat.getColor(context, R.color.greyDark1);
            case "greyDarker": return ContextCompat.getColor(context, R.color.greyDark1);
            default: return defaultColor;
        }
    }


    private static int getLight1Color(Context context, String color, int defaultColor) {
        // Each "Medium" name maps to the matching Light1 shade, so medium choices sit between the
        // base Light2 backgrounds and the plain colors used for "Dark".
        switch (color) {
            case "blueMedium": return ContextCompat.getColor(context, R.color.blueLight1);
            case "cyanMedium": return ContextCompat.getColor(context, R.color.cyanLight1);
            case "tealMedium": return ContextCompat.getColor(context, R.color.tealLight1);
            case "greenMedium": return ContextCompat.getColor(context, R.color.greenLight1);
            case "yellowMedium": return ContextCompat.getColor(context, R.color.yellowLight1);
            case "orangeMedium": return ContextCompat.getColor(context, R.color.orangeLight1);
            case "redMedium": return ContextCompat.getColor(context, R.color.redLight1);
            case "pinkMedium": return ContextCompat.getColor(context, R.color.pinkLight1);
            case "purpleMedium": return ContextCompat.getColor(context, R.color.purpleLight1);
            case "grayMedium": return ContextCompat.getColor(context, R.color.greyLight1);
            case "greyMedium": return ContextCompat.getColor(context, R.color.greyLight1);
            default: return defaultColor;
        }
    }

    private static int getLight2Color(Context context, String color, int defaultColor) {
        // Receives every name with no recognized suffix. Base names map to Light2, and anything
        // else, including "Light" variants, returns the caller's default.
        switch (color) {
            case "blue": return ContextCompat.getColor(context, R.color.blueLight2);
            case "cyan": return ContextCompat.getColor(context, R.color.cyanLight2);
            case "teal": return ContextCompat.getColor(context, R.color.tealLight2);
            case "green": return ContextCompat.getColor(context, R.color.greenLight2);
            case "yellow": return ContextCompat.getColor(context, R.color.yellowLight2);
            case "orange": return ContextCompat.getColor(context, R.color.orangeLight2);
            case "red": return ContextCompat.getColor(context, R.color.redLight2);
            case "pink": return ContextCompat.getColor(context, R.color.pinkLight2);
            case "purple": return ContextCompat.getColor(context, R.color.purpleLight2);
            case "gray": return ContextCompat.getColor(context, R.color.greyLight2);
            case "grey": return ContextCompat.getColor(context, R.color.greyLight2);
            default: return defaultColor;
        }
    }
}
