/*
 * Marks a range of comment text as a mention of the collaborator it carries.
 */
package com.telsavik.airtable.component.view.comment.mentions

import com.telsavik.airtable.model.lib.api.AppBlanketCollaboratorInfo

interface MentionSpan{
  val collaboratorInfo: AppBlanketCollaboratorInfo
}
