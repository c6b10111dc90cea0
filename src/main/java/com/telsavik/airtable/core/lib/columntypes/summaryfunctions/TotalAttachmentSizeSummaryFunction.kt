/*
 * Sums attachment file sizes across all attachments in the input and returns the total as a
 * numeric summary shown in file-size format. Attachments are de-duplicated by id before summing,
 * and an attachment with no size counts as zero.
 */
package com.telsavik.airtable.core.lib.columntypes.summaryfunctions

import com.telsavik.airtable.core.lib.columntypes.R
import com.telsavik.airtable.model.lib.api.Attachment
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.SummaryFunctionFormats
import com.telsavik.airtable.model.lib.api.SummaryFunctionInputType
import com.telsavik.airtable.model.lib.api.SummaryFunctionOutputType
import com.telsavik.airtable.model.lib.api.SummaryFunctionType

object TotalAttachmentSizeSummaryFunction :
    SummaryFunction<SummaryInputTypeValue.AttachmentValue, SummaryOutputTypeValue.Numeric>() {
    override val type = SummaryFunctionType.TOTAL_ATTACHMENT_SIZE
    override val inputType = SummaryFunctionInputType.ATTACHMENT
    override val outputType = SummaryFunctionOutputType.NUMERIC
    override val format = SummaryFunctionFormats.FILE_SIZE
    override fun getMenuDisplayName(columnType: ColumnType?): Int =
        R.string.summary_function_menu_total_attachment_size

    /**
     * Keeps the first attachment for each id and folds the sizes into a Double starting at 0.0.
     * For example, A(100), A(100) and B(null) give 100.0, and an empty list gives 0.0.
     */
    override fun aggregate(inputValue: SummaryInputTypeValue.AttachmentValue): SummaryOutputTypeValue.Numeric =
        inputValue.values
            .distinctBy { it.id }
            .fold(0.0) { acc, attachment: Attachment -> acc + (attachment.size ?: 0L) }
            .let { SummaryOutputTypeValue.Numeric(it) }
}
