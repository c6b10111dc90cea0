/*
 * Says which item a long-press sheet was opened for: an application, a page bundle or a workspace,
 * each given by id. Because the interface is sealed, a when over it can cover all three cases
 * without an else.
 */
package com.telsavik.airtable.activity.homescreen.bottomsheet.models

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId

sealed interface LongClickBottomSheetPrompt : HomescreenBottomSheetPrompt {
    data class ForApplication(
        val applicationId: ApplicationId,
    ) : LongClickBottomSheetPrompt

    data class ForPageBundle(
        val pageBundle: PageBundleId,
    ) : LongClickBottomSheetPrompt

    data class ForWorkspace(
        val workspaceId: WorkspaceId,
    ) : LongClickBottomSheetPrompt

}
