package com.telsavik.airtable.activity.homescreen.services.bottomsheet.selectworkspace

import com.telsavik.airtable.model.lib.api.Collaborator
import com.telsavik.airtable.model.lib.api.GroupCollaborator
import com.telsavik.airtable.model.lib.api.InviteCollaborator
import com.telsavik.airtable.model.lib.api.MobileSession
import com.telsavik.airtable.model.lib.api.UserCollaborator

/**
 * Groups map to their name and users or invitees to their email; a collaborator whose id is
 * missing from the session, or has no name or email, is dropped, so the result can be shorter than
 * the input.
 */
internal fun Collection<Collaborator>.toCollaboratorContactInfo(session: MobileSession): List<String> {
	return mapNotNull {
		when (it) {
			is GroupCollaborator -> session.groupsById.get(it.id)?.name
			is InviteCollaborator,
			is UserCollaborator -> {
				// Invitees are looked up in usersById too, keyed by the collaborator id.
				session.usersById.get(it.id)?.email
			}
		}
	}
}
