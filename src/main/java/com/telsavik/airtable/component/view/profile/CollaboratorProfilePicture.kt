/*
 * Wraps a Compose avatar for one collaborator in an Android View, so it can sit in classic view
 * layouts. setData swaps in a new snapshot State, which recomposes Content with the new name and
 * pill image. The view is not composed just by being attached to a window. Composition has to be
 * started through AbstractComposeView's own API.
 */
package com.telsavik.airtable.component.view.profile

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.telsavik.airtable.common.ui.compose.columns.collaborator.rememberCollaboratorPillImage
import com.telsavik.airtable.common.ui.compose.component.collaborator.Avatar
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.model.lib.api.AppBlanketCollaboratorInfo
import com.telsavik.airtable.model.lib.api.AppBlanketIndividualCollaboratorInfo

class CollaboratorProfilePicture @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AbstractComposeView(context, attrs) {

    /**
     * All three inputs sit in one State object, so a setData call replaces them together in a
     * single write.
     */
    private var localState by mutableStateOf(State())

    fun setData(
        mentionText: String,
        collaborator: AppBlanketCollaboratorInfo,
        useUserStateIcon: Boolean = true,
    ) {
        // mutableStateOf compares by equality by default, so setting a State equal to the current
        // one causes no recomposition.
        localState = State(
            mentionText = mentionText,
            collaborator = collaborator,
            useUserStateIcon = useUserStateIcon,
        )
    }

    @Composable
    override fun Content() {
        AirtableTheme {
            // Reading localState inside Content is what makes this composition rerun when setData
            // writes a new state.
            val state = localState
            Avatar(
                name = state.mentionText,
                image = rememberCollaboratorPillImage(state.collaborator, state.useUserStateIcon),
            )
        }
    }

    override val shouldCreateCompositionOnAttachedToWindow: Boolean
        get() = false

    private companion object {
        /**
         * Until setData is called, the defaults show a blank name and an empty individual
         * collaborator.
         */
        data class State(
            val mentionText: String = "",
            val collaborator: AppBlanketCollaboratorInfo = AppBlanketIndividualCollaboratorInfo(),
            val useUserStateIcon: Boolean = true,
        )
    }
}
