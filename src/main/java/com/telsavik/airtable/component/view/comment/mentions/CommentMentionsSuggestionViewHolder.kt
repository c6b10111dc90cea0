package com.telsavik.airtable.component.view.comment.mentions

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.R
import com.telsavik.airtable.component.view.profile.CollaboratorProfilePicture
import com.telsavik.airtable.model.lib.api.AppBlanketCollaboratorInfo

// Because we support 2 semantically different view types in our
// CommentMentionsAdapter, we need two different view holder types.
// They share a superclass to indicate that they are both view types
// for our adapter.
sealed class CommentMentionsSuggestionViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    class SuggestionViewHolder(itemView: View): CommentMentionsSuggestionViewHolder(itemView) {
        /**
         * These ids must exist in the item view's layout, otherwise findViewById returns null and
         * binding fails.
         */
        private val name: TextView = itemView.findViewById(R.id.collaborator_name)
        private val image: CollaboratorProfilePicture = itemView.findViewById(R.id.collaborator_profile_picture)

        /**
         * Falls back to the localized unknown-user string when the collaborator has no usable
         * name, and passes the same name to the picture so text and avatar stay consistent.
         */
        fun bindCollaborator(collaborator: AppBlanketCollaboratorInfo) {
            val unknownUserString = itemView.resources.getString(R.string.collaborator_field_unknown_user)
            val displayName = collaborator.getFullDisplayName(unknownUserString)
            name.text = displayName
            image.setData(
                mentionText = displayName,
                collaborator = collaborator,
            )
        }
    }
    /**
     * Carries no views of its own; the adapter only attaches a click listener to it.
     */
    class EmptyStateViewHolder(itemView: View): CommentMentionsSuggestionViewHolder(itemView)
}
