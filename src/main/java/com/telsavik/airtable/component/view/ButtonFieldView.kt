/*
 * Renders a button cell as a single-line, ellipsized label on a tinted rounded background and
 * handles taps on it. Setting cellValue updates the label and hasValidUrl. The setters of
 * hasValidUrl and actionType both recompute the alpha, so the two can be assigned in either order
 * and the dimming ends up the same. onClick first logs the click and then dispatches on
 * actionType: URL actions launch a view intent, and every other case shows an error dialog.
 */
package com.telsavik.airtable.component.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.lib.androidcore.utils.ErrorDialogUtils
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.permissions.PermissionsManager
import com.telsavik.airtable.metrics.loggers.AirtableViewEventLogger
import com.telsavik.airtable.metrics.loggers.CellContextType
import com.telsavik.airtable.model.lib.api.ButtonCellValue
import com.telsavik.airtable.model.lib.api.getButtonFieldVariant
import com.telsavik.airtable.navigation.deeplink.PathUrlString
import com.telsavik.airtable.navigation.deeplink.UrlElementData
import com.telsavik.airtable.type.provider.ButtonColumnTypeProvider

/**
 * Custom view for rendering button fields.
 * Displays as a styled button with text and background color based on variant.
 */
class ButtonFieldView(
    context: Context,
    textSize: Float,
) : AppCompatTextView(context) {

    /**
     * A null value clears the label to an empty string and marks the URL as invalid.
     */
    var cellValue: ButtonCellValue? = null
        set(value) {
            field = value
            text = value?.label ?: ""
            // Reads the field just assigned, and a URL of only whitespace counts as missing: for
            // example "  " gives false, and the button dims.
            hasValidUrl = !field?.url.isNullOrBlank()
        }

    /**
     * The setter is private, so only the cellValue setter changes it, and each assignment
     * refreshes the alpha.
     */
    var hasValidUrl = false
        private set(value) {
            field = value
            updateAlpha()
        }

    var actionType: String = ""
        set(value) {
            field = value
            updateAlpha()
        }

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setSingleLine()
        ellipsize = android.text.TextUtils.TruncateAt.END
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        val padding = resources.getDimensionPixelSize(R.dimen.padding_medium)
        setPadding(padding, 0, padding, 0)
    }

    private fun isActionSupported(): Boolean {
        return ButtonColumnTypeProvider.SUPPORTED_BUTTON_ACTIONS.contains(actionType)
    }

    fun setVariant(staticVariant: String?) {
        val variantType = getButtonFieldVariant(staticVariant)
        setTextColor(ContextCompat.getColor(context, variantType.textColor))
        // mutate keeps the variant tint on this view's copy of the drawable instead of on the
        // shared resource state.
        background = ContextCompat.getDrawable(context, R.drawable.button_background)?.apply {
            mutate().setTint(ContextCompat.getColor(context, variantType.backgroundColor))
        }
    }

    private fun updateAlpha() {
        // Full opacity needs both an action listed in SUPPORTED_BUTTON_ACTIONS and a non-blank
        // URL, and failing either gives DISABLED_ALPHA, which is 0.5.
        alpha = if (isActionSupported() && hasValidUrl) 1.0f else DISABLED_ALPHA
    }

    fun onClick(
        applicationId: String,
        rowId: String,
        columnId: String,
        airtableViewEventLogger: AirtableViewEventLogger,
        permissionsManager: PermissionsManager,
        cellContextType: CellContextType
    ) {
        // Logging comes first, so every tap is recorded even when it ends in an error dialog.
        logButtonClick(applicationId, rowId, columnId, airtableViewEventLogger, permissionsManager, cellContextType)

        val url = cellValue?.url ?: ""
        // Dispatch uses the action string directly, while isActionSupported affects only the alpha
        // and not which branch runs.
        when (actionType) {
            "openUrl", "openExternalResource" -> {
                if (hasValidUrl) {
                    val formattedUrl = if (url.startsWith("http://") || url.startsWith("https://")) {
                        Uri.parse(url)
                    } else {
                        Uri.parse("http://$url")
                    }

                    val intent = Intent(Intent.ACTION_VIEW, formattedUrl)
                    try {
                        ContextCompat.startActivity(context, intent, Bundle.EMPTY)
                    } catch (e: ActivityNotFoundException) {
                        ErrorDialogUtils.showErrorDialog(context, resources.getString(R.string.button_invalid_url))
                    }
                } else {
                    ErrorDialogUtils.showErrorDialog(context, resources.getString(R.string.button_invalid_url))
                }
            }
            "openBlock" -> {
                // Block actions are not run from this view, and the user sees a dialog explaining
                // so.
                ErrorDialogUtils.showErrorDialog(context, resources.getString(R.string.button_block_action))
            }
            else -> {
                ErrorDialogUtils.showErrorDialog(context, resources.getString(R.string.button_invalid_action))
            }
        }
    }

    private fun logButtonClick(
        applicationId: String,
        rowId: String,
        columnId: String,
        airtableViewEventLogger: AirtableViewEventLogger,
        permissionsManager: PermissionsManager,
        cellContextType: CellContextType
    ) {
        val url = cellValue?.url
        // Null when the cell has no URL; otherwise it is whatever element data PathUrlString
        // derives, which may itself be null.
        val urlElementData: UrlElementData? = url?.let { PathUrlString(it).urlElementData }

        // Local copy of the property, passed to the logger as the action type.
        val actionType = actionType
        val permissionLevel = permissionsManager.getApplicationPermissionLevelForCurrentUser(applicationId)

        // Whether the button's URL points into the application it was clicked in
        val urlMatchesApplication = urlElementData != null &&
            urlElementData.applicationId == if (applicationId.isNotEmpty()) {
                // Only a non-empty id goes through assertModelIdType; an empty one is compared
                // against an id built by AirtableModelId.create.
                applicationId.assertModelIdType(AirtableModelId::class.java)
            } else {
                AirtableModelId.create(AirtableModelId::class.java)
            }

        airtableViewEventLogger.logButtonFieldClicked(
            columnId,
            rowId,
            actionType,
            permissionLevel,
            cellContextType,
            urlMatchesApplication
        )
    }

    companion object {
        /**
         * The alpha used whenever the action is unsupported or the URL is blank.
         */
        private const val DISABLED_ALPHA = 0.5f
    }
}
