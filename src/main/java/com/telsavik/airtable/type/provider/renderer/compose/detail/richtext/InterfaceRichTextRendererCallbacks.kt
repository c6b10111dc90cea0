/*
 * Holds the application, page bundle, page, row and page element ids of a rich text cell shown on
 * an interface page, along with the header text used as the app bar title. It passes AppBlanket
 * and ExceptionLogger up to RichTextRendererCallbacks. The private constructor is reached only
 * through the companion invoke, which keeps the typed ids as they are.
 * generateEditRichTextScreenNavArgs copies the ids and title into a
 * StartEditRichTextOnWebViewSessionConfig for starting the web view editing session.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.richtext

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.interfaces.feat.richtext.editor.StartEditRichTextOnWebViewSessionConfig
import com.telsavik.airtable.model.lib.api.AppBlanket

class InterfaceRichTextRendererCallbacks private constructor(
    // Properties of the type
    private val applicationId: ApplicationId,
    private val pageBundleId: PageBundleId,
    private val pageId: PageId,
    private val rowId: RowId,
    private val cellElementId: LayoutNodeId.PageElementId,
    // Properties supplied by provider
    override val appBlanket: AppBlanket?,
    override val exceptionLogger: ExceptionLogger,
    private val appBarTitle: String,
): RichTextRendererCallbacks(appBlanket, exceptionLogger) {
    fun generateEditRichTextScreenNavArgs(): StartEditRichTextOnWebViewSessionConfig {
        return StartEditRichTextOnWebViewSessionConfig(
            applicationId = applicationId,
            rowId = rowId,
            pageBundleId = pageBundleId,
            pageId = pageId,
            cellElementId = cellElementId,
            appBarTitle = appBarTitle
        )
    }

    companion object {
        /**
         * Parameters are renamed on the way in: cellValueRowId becomes rowId, elementId becomes
         * cellElementId and headerText becomes appBarTitle. Arguments are passed by position, so
         * their order must match the constructor's.
         */
        operator fun invoke(
            applicationId: ApplicationId,
            pageBundleId: PageBundleId,
            pageId: PageId,
            cellValueRowId: RowId,
            elementId: LayoutNodeId.PageElementId,
            appBlanket: AppBlanket?,
            exceptionLogger: ExceptionLogger,
            headerText: String,
        ) = InterfaceRichTextRendererCallbacks(
            applicationId, pageBundleId, pageId, cellValueRowId,
            elementId, appBlanket, exceptionLogger, headerText,
        )
    }
}
