/*
 * One row of the view picker sidebar: shows a view's name, type icon, lock state, selection
 * highlight and, for personal views, the owner's name and picture. The layout is inflated into the
 * row itself once in init and its children are cached in fields; bindView then fills them for a
 * given view and can be called again when the row is rebound. Owner details are resolved through
 * the optional AppBlanket, and clicking the row hands the bound view to the caller's callback.
 */
package com.telsavik.airtable.component.view.airtableviews.viewsidebar.select

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.telsavik.airtable.R
import com.telsavik.airtable.component.view.CollaboratorProfilePictureImageView
import com.telsavik.airtable.model.lib.api.AirtableView
import com.telsavik.airtable.model.api.AppBlanket

class ViewSelectionRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val startPadding: Space
    private val viewIcon: ImageView
    private val viewName: TextView
    private val translucentOverlay: View
    private val personalViewOwnerLayout: LinearLayout
    private val personalViewOwnerIcon: CollaboratorProfilePictureImageView
    private val personalViewOwnerName: TextView
    private val lockIcon: ImageView
    private val selectedBackground: CardView

    /**
     * Inflates with this row as root and attaches children to it, so every findViewById below must
     * find its id in that layout or the non-null fields fail.
     */
    init {
        inflate(context, R.layout.view_selection_row, this)
        // Fixed row height from a dimension resource, full parent width.
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            resources.getDimensionPixelSize(R.dimen.view_and_table_picker_height)
        )
        startPadding = findViewById(R.id.start_padding)
        viewIcon = findViewById(R.id.view_icon)
        viewName = findViewById(R.id.view_name)
        translucentOverlay = findViewById(R.id.translucent_overlay)
        personalViewOwnerLayout = findViewById(R.id.personal_view_owner_layout)
        personalViewOwnerIcon = findViewById(R.id.personal_view_owner_icon)
        personalViewOwnerName = findViewById(R.id.personal_view_owner_text)
        lockIcon = findViewById(R.id.lock_icon)
        selectedBackground = findViewById(R.id.selected_background)
    }

    /**
     * Sets every child's state on each call, so a reused row shows nothing left over from its
     * previous view.
     */
    fun bindView(
        airtableView: AirtableView,
        appBlanket: AppBlanket?,
        isSelected: Boolean,
        onSelectView: (AirtableView) -> Unit,
        addPadding: Boolean
    ) {
        viewName.text = airtableView.name
        viewIcon.setImageResource(airtableView.typeIconResource)

        setupPersonalViewOwnerSection(airtableView, appBlanket)

        // A null lock counts as unlocked, so the icon shows only when isLocked is true.
        lockIcon.isVisible = airtableView.lock?.isLocked == true
        // The overlay appears only for views not viewable on mobile, dimming them in the list.
        translucentOverlay.isGone = airtableView.isViewableOnMobile()

        selectedBackground.isVisible = isSelected
        startPadding.isVisible = addPadding

        // Replaces the earlier listener, so a rebound row reports only its current view.
        setOnClickListener { onSelectView(airtableView) }
    }

    private fun setupPersonalViewOwnerSection(
        airtableView: AirtableView,
        appBlanket: AppBlanket?,
    ) {
        val personalForUserId = airtableView.personalForUserId
        // Null or empty owner id means a shared view: the owner section is hidden and no image
        // load starts.
        if (personalForUserId.isNullOrEmpty()) {
            personalViewOwnerLayout.isGone = true
        } else {
            personalViewOwnerLayout.isVisible = true

            // Falls back to the unknown-user string when appBlanket is null, the collaborator is
            // not found, or getFirstNameDisplay returns null; the same string is also passed to it
            // as its default.
            val ownerInfo = appBlanket?.getCollaboratorInfoByCollaboratorId(personalForUserId)
            val profileImageUrl = ownerInfo?.getProfilePicUrl()
            val ownerName = ownerInfo?.getFirstNameDisplay(
                resources.getString(R.string.collaborator_field_unknown_user)
            ) ?: resources.getString(R.string.collaborator_field_unknown_user)

            personalViewOwnerName.text = ownerName
            // Runs even when the URL is null; loading into the same ImageView replaces any earlier
            // Glide request for it.
            Glide.with(context)
                .load(profileImageUrl)
                .into(personalViewOwnerIcon)
        }
    }
}
