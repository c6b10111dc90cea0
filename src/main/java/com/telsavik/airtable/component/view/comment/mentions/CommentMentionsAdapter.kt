/*
 * Feeds a row of mention suggestions. updateCollaborators stores a new collaborator list and
 * forces a full rebind. getDataItemCount and getDataItemViewType report that list to the base
 * adapter, and onBindViewHolder binds either a collaborator row or the empty-state row. Tapping a
 * collaborator row hands that collaborator to onSelectSuggestion, while tapping the empty-state
 * row, a plain "@" label, calls onAddMentionSymbol. The collaborator list is the only shared
 * state, and click listeners read it by index when tapped.
 */
package com.telsavik.airtable.component.view.comment.mentions

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.view.setPadding
import com.telsavik.airtable.R
import com.telsavik.airtable.component.view.CollaboratorDetailItemView
import com.telsavik.airtable.component.view.EmptyStateRecyclerViewAdapter
import com.telsavik.airtable.model.lib.api.AppBlanketCollaboratorInfo

class CommentMentionsAdapter(
    @ColorInt private val textColor: Int,
    private val onAddMentionSymbol: () -> Unit,
    private val onSelectSuggestion: (AppBlanketCollaboratorInfo) -> Unit,
): EmptyStateRecyclerViewAdapter<CommentMentionsSuggestionViewHolder>() {

    private var collaborators: List<AppBlanketCollaboratorInfo> = listOf()
    fun updateCollaborators(collaborators: List<AppBlanketCollaboratorInfo>) {
        this.collaborators = collaborators
        // Replaces the list reference and rebinds every row, so the click listeners set in
        // onBindViewHolder index into the new list.
        notifyDataSetChanged()
    }
    override fun onBindViewHolder(holder: CommentMentionsSuggestionViewHolder, position: Int) {
        // The when covers both sealed subclasses: only suggestion rows get data, and the
        // empty-state row only gets its tap listener.
        when (holder) {
            is CommentMentionsSuggestionViewHolder.SuggestionViewHolder -> {
                holder.bindCollaborator(collaborators[position])
                // on click runs select callback with the corresponding collaborator info
                holder.itemView.setOnClickListener { onSelectSuggestion(collaborators[position]) }
            }
            is CommentMentionsSuggestionViewHolder.EmptyStateViewHolder ->
                holder.itemView.setOnClickListener { onAddMentionSymbol() }
        }
    }

    override fun onCreateNonEmptyViewHolder(parent: ViewGroup, viewType: Int): CommentMentionsSuggestionViewHolder {
        return CommentMentionsSuggestionViewHolder.SuggestionViewHolder(
            CollaboratorDetailItemView(
                parent.context,
                2,
                false,
            ).apply {
                layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
                // End padding, not start padding, spaces each item from the one after it.
                setPaddingRelative(0, 0, resources.getDimensionPixelSize(R.dimen.padding_medium), 0)
            }
        )
    }

    override fun getEmptyStateViewHolder(parent: ViewGroup): CommentMentionsSuggestionViewHolder {
        return CommentMentionsSuggestionViewHolder.EmptyStateViewHolder(
            TextView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
                text = "@"
                // END gravity puts the "@" on the trailing side, which flips in right-to-left
                // layouts.
                gravity = Gravity.END
                setTextColor(textColor)
                setPadding(resources.getDimensionPixelSize(R.dimen.padding_small))
            }
        )
    }

    override fun getDataItemCount(): Int = collaborators.size

    /**
     * Every data row reports the same type, so all collaborators use the single suggestion holder
     * built in onCreateNonEmptyViewHolder.
     */
    override fun getDataItemViewType(position: Int): Int = MENTION_SUGGESTION_VIEW_TYPE
}

internal const val MENTION_SUGGESTION_VIEW_TYPE = 1
