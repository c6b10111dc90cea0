package com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.RestrictionType

/**
 * Implementation holding the given ids and the enterprise attachment restrictions
 * taken from the app blanket.
 */
internal class MultipleAttachmentsDetailViewCallbacksImpl internal constructor(
    override val applicationId: ApplicationId,
    override val tableId: TableId,
    override val rowId: RowId,
    override val columnId: ColumnId,
    blanket: AppBlanket?,
) : MultipleAttachmentsDetailViewCallbacks {

    /**
     * A null blanket or missing restrictions make every restriction below fall back to its
     * default.
     */
    private val attachmentRestrictions = blanket?.enterpriseAttachmentRestrictions

    /**
     * Without restrictions, camera uploads default to true, so camera flows stay on unless
     * explicitly disallowed.
     */
    override val allowCameraUploads = attachmentRestrictions?.allowsCameraUploads() ?: true

    /**
     * Without restrictions, uploads are not restricted.
     */
    override val isUploadRestricted: Boolean = attachmentRestrictions?.isUploadRestricted() ?: false

    /**
     * An allowlist applies only under CUSTOM_ALLOW. For any other restriction type this is null
     * even when a list is present.
     */
    override val allowedMimeTypes: List<String>? =
        attachmentRestrictions
            ?.takeIf { it.restrictionType == RestrictionType.CUSTOM_ALLOW }
            ?.attachmentTypeAllowlist
}
