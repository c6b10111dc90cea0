/*
 * Holds stateless helpers that turn stored model values into what the UI and search need: row
 * search matching, copies of choice maps and tables, barcode codes, and allowed color lists. Most
 * helpers take a color name string, map it to an enum with its fromString and resolve that enum's
 * resource to a color int or drawable through ContextCompat with the caller's Context. The select
 * item helpers also switch on dark mode, and the status bar helpers reuse getAppColor before
 * blending toward black.
 */
package com.telsavik.airtable.model.utils

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.telsavik.airtable.R
import com.telsavik.airtable.app.AirtableApp
import com.telsavik.airtable.common.ui.utils.applyDarkModeAlphaIfDarkMode
import com.telsavik.airtable.common.ui.utils.textOverlayColor
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.model.columns.checkbox.CheckboxColor
import com.telsavik.airtable.model.columns.checkbox.CheckboxIcon
import com.telsavik.airtable.model.columns.rating.RatingColor
import com.telsavik.airtable.model.columns.rating.RatingIcon
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.ApplicationColor
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.model.lib.api.SelectChoice
import com.telsavik.airtable.model.lib.api.SelectItemColor
import com.telsavik.airtable.model.lib.api.Table
import com.telsavik.airtable.model.lib.api.getMediumColor
import com.telsavik.airtable.navigation.core.isDarkMode
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.util.matchWithCollapsedWhitespace
import java.util.Random

object ModelUtils {
    /**
     * Fraction of black mixed into the app color: a red channel of 200 becomes 200 * 0.8 = 160,
     * while an opaque alpha stays opaque.
     */
    private const val STATUS_BAR_DARKEN_PERCENT = 0.2f

    /**
     * Java callers also get an overload without the factory, which then falls back to the provider
     * factory from the application component.
     */
    @JvmOverloads
    fun checkMatch(
        row: Row?,
        visibleColumns: List<Column>,
        appBlanket: AppBlanket?,
        tableIdToRowUnit: Map<String, RowUnit>,
        searchQuery: String?,
        columnTypeProviderFactory: ColumnTypeProviderFactory = AirtableApp.instance.component.typeProviderFactory()
    ): Boolean {
        // A null row, or a row without a cell map, never matches any query.
        if (row?.cellValuesByColumnId == null) {
            return false
        }

        // With no visible columns there is nothing to search, so the row is treated as a
        // non-match.
        if (visibleColumns.isEmpty()) {
            return false
        }

        // Each visible column's cell is converted to text by that column type's provider, and the
        // first column whose text matches ends the loop with true.
        for (column in visibleColumns) {
            val convertCellValueToString = columnTypeProviderFactory
                .provideColumnType(column.type)
                .convertCellValueToString(
                    row.getCellValueByColumnId(column.typedId),
                    column.typeOptions,
                    appBlanket,
                    tableIdToRowUnit
                )
            if (matchWithCollapsedWhitespace(searchQuery, convertCellValueToString)) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun cloneChoicesMap(original: Map<String, SelectChoice>): MutableMap<String, SelectChoice> {
        // The LinkedHashMap keeps the original's iteration order, and each value is replaced by
        // its copy() rather than the original object.
        val result = LinkedHashMap<String, SelectChoice>(original.size)

        for ((key, value) in original) {
            result[key] = value.copy()
        }

        return result
    }

    /**
     * Copies the updated properties of [newTable] onto [oldTable], keeping the old table's remaining properties.
     **/
    fun refreshTableData(oldTable: Table, newTable: Table): Table {
        // When the ids differ, the very same oldTable instance comes back unchanged.
        if (oldTable.id != newTable.id) {
            // If a different table comes in don't do anything
            return oldTable
        }
        // id is kept from oldTable, and any property not named here keeps its old value through
        // copy.
        return oldTable.copy(
            id = oldTable.id,
            name = newTable.name,
            applicationId = newTable.applicationId,
            lastViewIdUsed = newTable.lastViewIdUsed,
            viewIds = newTable.viewIds,
            columnIds = newTable.columnIds,
            primaryColumnId = newTable.primaryColumnId,
            description = newTable.description,
            doesParentApplicationHaveLegacyPercentColumnConfigs = newTable.doesParentApplicationHaveLegacyPercentColumnConfigs,
            lock = newTable.lock,
            isExternallySynced = newTable.isExternallySynced,
            viewSections = newTable.viewSections,
            rowCommentCountsByRowId = newTable.rowCommentCountsByRowId,
            externalTableSyncById = newTable.externalTableSyncById,
            externalTableSyncTargetConfiguration = newTable.externalTableSyncTargetConfiguration,
        )
    }

    /**
     * A map of Barcode Type int code to Barcode Type string code.
     */
    private val barcodeTypeLookup = mapOf(
        // QR and Aztec codes
        256 to "qr",
        4096 to "aztec",
        // 1D Barcodes
        8 to "codabar",
        2 to "code39",
        4 to "code93",
        1 to "code128",
        64 to "ean8",
        32 to "ean13",
        128 to "interleaved2of5",
        512 to "upca",
        1024 to "upce",
        // 2D Barcodes
        16 to "datamatrix",
        2048 to "pdf417"
    )

    /**
     * Gets a barcode string code from the int code.
     */
    fun getBarcodeTypeString(barcodeFormat: Int): String? {
        // Keys are single powers of two from 1 to 4096, so 256 gives "qr", while a combined value
        // such as 3 is not a key and throws.
        if (barcodeTypeLookup.containsKey(barcodeFormat)) {
            return barcodeTypeLookup[barcodeFormat]
        }
        throw IllegalStateException("Missing barcode format mapping to string: $barcodeFormat")
    }

    /**
     * Gets the application colors the billing plan allows: the default colors, optionally preceded by the light
     * colors and followed by the dusty colors.
     */
    @JvmStatic
    fun getAppColorStrings(
        doesBillingPlanAllowLightColors: Boolean,
        doesBillingPlanAllowDustyColors: Boolean
    ): List<ApplicationColor> {
        // Order is light colors, then default colors, then dusty colors, so allowing both yields
        // all three groups in that sequence.
        val colors: MutableList<ApplicationColor> = ArrayList()
        if (doesBillingPlanAllowLightColors) {
            colors.addAll(ApplicationColor.LIGHT_APP_COLORS)
        }
        colors.addAll(ApplicationColor.DEFAULT_APP_COLORS)
        if (doesBillingPlanAllowDustyColors) {
            colors.addAll(ApplicationColor.DUSTY_APP_COLORS)
        }
        return colors
    }

    /**
     * Gets the serialized names of the select colors the billing plan allows.
     */
    @JvmStatic
    fun getSelectColorStrings(doesBillingPlanAllowNewSelectColors: Boolean): Array<String> {
        // When new colors are allowed, every SelectItemColor except UNKNOWN is offered; otherwise
        // only the default set is. Both branches are reduced to their serialized names.
        return (if (doesBillingPlanAllowNewSelectColors) {
            SelectItemColor.values().filterNot { it == SelectItemColor.UNKNOWN }
        } else {
            SelectItemColor.DEFAULT_SELECT_COLORS
        }).map { it.serializedName }.toTypedArray()
    }

    @JvmStatic
    fun randomSelectColor(doesBillingPlanAllowNewSelectColors: Boolean): String {
        val options = getSelectColorStrings(doesBillingPlanAllowNewSelectColors)
        // A fresh Random picks an index from 0 up to size - 1, so each allowed color is equally
        // likely.
        return options[Random().nextInt(options.size)]
    }

    @JvmStatic
    fun getRatingIconDrawableResource(iconName: String?): Int {
        return RatingIcon.fromString(iconName).drawableRes
    }

    @JvmStatic
    fun getMutableCheckboxIconDrawable(context: Context, iconName: String?): Drawable {
        // The non-null assertion throws if the resource cannot be loaded, and mutate keeps tinting
        // of this drawable from changing other drawables that share its state.
        return ContextCompat.getDrawable(context, CheckboxIcon.fromString(iconName).drawableRes)!!
            .mutate()
    }

    @StyleRes
    fun getDatePickerDialogTheme(color: String?): Int {
        // Matching is exact and case-sensitive: "gray" and "grey" both give the Gray theme, while
        // null, "Red" or any unknown name gets the base theme.
        return when {
            color == null -> R.style.AirtableDatePickerDialogTheme
            color == "red" -> R.style.AirtableDatePickerDialogTheme_Red
            color == "orange" -> R.style.AirtableDatePickerDialogTheme_Orange
            color == "yellow" -> R.style.AirtableDatePickerDialogTheme_Yellow
            color == "green" -> R.style.AirtableDatePickerDialogTheme_Green
            color == "teal" -> R.style.AirtableDatePickerDialogTheme_Teal
            color == "cyan" -> R.style.AirtableDatePickerDialogTheme_Cyan
            color == "blue" -> R.style.AirtableDatePickerDialogTheme_Blue
            color == "purple" -> R.style.AirtableDatePickerDialogTheme_Purple
            color == "pink" -> R.style.AirtableDatePickerDialogTheme_Pink
            color == "gray" -> R.style.AirtableDatePickerDialogTheme_Gray
            color == "grey" -> R.style.AirtableDatePickerDialogTheme_Gray
            else -> R.style.AirtableDatePickerDialogTheme
        }
    }

    @JvmStatic
    @ColorInt
    fun getRatingColor(context: Context, color: String?): Int {
        return ContextCompat.getColor(
            context,
            RatingColor.fromString(color).colorRes
        )
    }

    @JvmStatic
    @ColorInt
    fun getCheckboxColor(context: Context, color: String?): Int {
        return ContextCompat.getColor(
            context,
            CheckboxColor.fromString(color).colorRes
        )
    }

    /**
     * Gets the color of an application.
     */
    @JvmStatic
    @ColorInt
    fun getAppColor(context: Context, color: String?): Int {
        return ContextCompat.getColor(context, ApplicationColor.fromString(color).colorRes)
    }

    /**
     * Gets an application's color for text and icons. The light colors, too pale to read as text,
     * share one text color.
     */
    @JvmStatic
    @ColorInt
    fun getAppColorAdjustedForTextAndIconDisplay(context: Context, color: String?): Int {
        val applicationColor = ApplicationColor.fromString(color)
        // Membership in LIGHT_APP_COLORS is the only thing that swaps in the shared text color;
        // all other colors keep their own resource.
        val colorRes = if (applicationColor in ApplicationColor.LIGHT_APP_COLORS) {
            R.color.record_detail_app_text_color_for_light_colors
        } else {
            applicationColor.colorRes
        }
        return ContextCompat.getColor(context, colorRes)
    }

    /**
     * Null type options and an unset unreversed flag both count as reversed.
     */
    @JvmStatic
    fun isReversedFromTypeOptions(typeOptions: ColumnTypeOptions?): Boolean =
        typeOptions?.unreversed?.not() ?: true

    /**
     * Type options for a non-negative whole number.
     */
    @JvmStatic
    fun getIntegerTypeOptions(): ColumnTypeOptions = ColumnTypeOptions(precision = 0, negative = false)

    /**
     * Gets the color of an application's status bar
     *
     * @return int color
     */
    @JvmStatic
    @ColorInt
    fun getStatusBarColor(context: Context, color: String?): Int {
        // Resolves the name to a color int with getAppColor, then darkens it through the Int
        // overload.
        return getStatusBarColor(getAppColor(context, color))
    }

    /**
     * Gets the color of an application's status bar
     *
     * @return int color
     */
    @ColorInt
    fun getStatusBarColor(@ColorInt colorInt: Int): Int {
        // blendARGB mixes 80% of the color with 20% black on every channel, alpha included.
        return ColorUtils.blendARGB(colorInt, Color.BLACK, STATUS_BAR_DARKEN_PERCENT)
    }

    /**
     * Gets the color of an application app bar text overlay
     *
     * @return int color of text overlay
     */
    @JvmStatic
    @ColorInt
    fun getAppColorOverlayTextColor(context: Context, appColor: String?): Int {
        // The overlay color is derived from the app color's resource, not from its resolved int.
        val colorRes =
            ApplicationColor.fromString(appColor).colorRes.textOverlayColor()
        return ContextCompat.getColor(context, colorRes)
    }

    /**
     * Gets the color of a select item background
     *
     * @return ARGB int of select item color
     */
    @JvmStatic
    @ColorInt
    fun getSelectItemBackgroundColor(context: Context, selectId: String?, opts: ColumnTypeOptions?): Int {
        // A choice's color is used only when the choice exists and disableColors is exactly false;
        // a null flag or missing options pass null, leaving SelectItemColor.fromString to pick its
        // fallback.
        val choice = opts?.choices?.get(selectId)
        return getSelectItemBackgroundColor(
            context,
            if (choice != null && opts?.disableColors == false) choice.color else null
        )
    }

    @JvmStatic
    @ColorInt
    fun getSelectItemBackgroundColor(context: Context, color: String?): Int {
        // The resolved background gets the dark mode alpha treatment according to the context's
        // current mode.
        return ContextCompat.getColor(context, SelectItemColor.fromString(color).backgroundColorRes)
            .applyDarkModeAlphaIfDarkMode(context.isDarkMode())
    }

    /**
     * Gets the color of a select item Text
     *
     * @return ARGB int of select item color
     */
    @JvmStatic
    @ColorInt
    fun getSelectItemTextColor(context: Context, selectId: String?, opts: ColumnTypeOptions?): Int {
        // Uses the same choice and disableColors rule as the background variant, so text and
        // background fall back together.
        val choice = opts?.choices?.get(selectId)
        return getSelectItemTextColor(
            context,
            if (choice != null && opts?.disableColors == false) choice.color else null
        )
    }

    @JvmStatic
    @ColorInt
    fun getSelectItemTextColor(context: Context, color: String?): Int {
        val selectItemColor = SelectItemColor.fromString(color)
        // In dark mode the text takes the medium variant's background color; in light mode it
        // takes the text overlay color for the item's background.
        return if (context.isDarkMode()) {
            ContextCompat.getColor(context, selectItemColor.getMediumColor().backgroundColorRes)
        } else {
            ContextCompat.getColor(
                context,
                selectItemColor.backgroundColorRes.textOverlayColor()
            )
        }
    }

    /**
     * Builds the creator plan collaborator invite notice with the invite callout in bold.
     */
    fun getCollaboratorsTextIfCreatorPlan(context: Context): SpannableStringBuilder {
        // The callout opens the combined string, followed by a single space and then the notice.
        val boldTextStart =
            context.resources.getString(R.string.creator_plan_invite_callout)
        val emailHint =
            context.resources.getString(R.string.creator_plan_collaborator_invite_notice)
        val builder =
            SpannableStringBuilder("$boldTextStart $emailHint")
        val bspan = StyleSpan(Typeface.BOLD)
        val fullTextStr = builder.toString()
        // Because the callout begins the built string, indexOf finds it at 0, so the span covers
        // the callout alone and stops before the space.
        val boldStartIndex =
            fullTextStr.indexOf(boldTextStart)
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the callout from becoming
        // bold.
        builder.setSpan(
            bspan,
            boldStartIndex,
            boldStartIndex + boldTextStart.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return builder
    }
}
