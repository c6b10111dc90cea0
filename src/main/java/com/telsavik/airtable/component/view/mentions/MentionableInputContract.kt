/*
 * View contract that exposes its MentionableInputManager and accepts collaborator lists for
 * refreshing the mention suggestions it shows.
 */
package com.telsavik.airtable.component.view.mentions

import com.telsavik.airtable.android.core.lib.ui.View
import com.telsavik.airtable.model.lib.api.AppBlanketCollaboratorInfo

interface MentionableInputContract : View {

	fun getMentionableInputManager(): MentionableInputManager

	fun updateMentionsSuggestions(suggestions: List<AppBlanketCollaboratorInfo>)

}
