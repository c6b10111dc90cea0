package com.telsavik.airtable.feat.rowactivity.mentions

import com.telsavik.airtable.model.lib.api.AppBlanketCollaboratorInfo

/**
 * Common interface for spans that contain mention information.
 */
interface MentionSpan {
    /**
     * The collaborator information for the mentioned user.
     */
    val collaboratorInfo: AppBlanketCollaboratorInfo
}
