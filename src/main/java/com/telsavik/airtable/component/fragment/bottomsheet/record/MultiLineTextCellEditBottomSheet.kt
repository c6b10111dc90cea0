/*
 * Adds collaborator mentions to the long text cell editor of the generic detail sheet. When the
 * sheet's view is built it adds a suggestions bar. While the text input has focus, it binds the
 * mention manager to that input and the bar and attaches the presenter; losing focus or destroying
 * the view detaches it. Suggestions the presenter sends through updateMentionsSuggestions go on to
 * the manager.
 */
package com.telsavik.airtable.component.fragment.bottomsheet.record

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.telsavik.airtable.R
import com.telsavik.airtable.component.view.SyncedEditText
import com.telsavik.airtable.component.view.airtableviews.grid.row.RecordDetails
import com.telsavik.airtable.component.view.comment.mentions.CommentMentionsSuggestionsBar
import com.telsavik.airtable.component.view.mentions.MentionableInputContract
import com.telsavik.airtable.component.view.mentions.MentionableInputManager
import com.telsavik.airtable.component.view.mentions.MentionableInputManagerImpl
import com.telsavik.airtable.component.view.mentions.MentionableInputPresenter
import com.telsavik.airtable.model.lib.api.AppBlanketCollaboratorInfo
import com.telsavik.airtable.type.provider.renderer.record.DetailMentionsController
import javax.inject.Inject

/**
 * Bottom Sheet for Long Text Cell Edit: the text editor of the field, with collaborator mentions
 * suggested while it is being edited.
 */
class MultiLineTextCellEditBottomSheet : GenericDetailViewRendererCellEditBottomSheet(),
    DetailMentionsController, MentionableInputContract {

    /**
     * Set in legacyInject through the injector; reading it earlier throws because it is lateinit.
     */
    @Inject
    lateinit var presenter: MentionableInputPresenter

    /**
     * Kept for the sheet's whole life and bound again to the editor every time the editor gains
     * focus.
     */
    private val mentionableInputManager: MentionableInputManager = MentionableInputManagerImpl()

    /**
     * Null before onCreateView and after onDestroyView, which makes a late focus event a no-op.
     */
    private var suggestionsBar: CommentMentionsSuggestionsBar? = null

    /**
     * Base members are injected first, then this class's own presenter.
     */
    override fun legacyInject() {
        super.legacyInject()
        injector?.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState).also {
            // A new bar is made on every view creation and replaces the previous reference.
            suggestionsBar = CommentMentionsSuggestionsBar(requireContext()).also { bar -> addActionBarView(bar) }
            // Mentions are suggested only while the editor has focus.
            (getTextInput() as? SyncedEditText)?.setOnFocusChangeListener { editText, hasFocus ->
                if (hasFocus) {
                    onMentionableTextEditStart(editText as SyncedEditText)
                } else {
                    onMentionableTextEditStop()
                }
            }
        }
    }

    override fun onDestroyView() {
        // Detached here as well, since the editor may still hold focus when the view goes.
        presenter.onDetach()
        suggestionsBar = null
        super.onDestroyView()
    }

    override fun shouldWrapInNestedScrollView() = true

    override fun onMentionableTextEditStart(mentionableTextEdit: SyncedEditText) {
        val suggestionsBar = suggestionsBar ?: return
        mentionableInputManager.bindToViews(
            mentionableTextEdit,
            suggestionsBar,
            ContextCompat.getColor(requireContext(), R.color.text),
            R.dimen.comment_mention_token_image_size,
            resources.getString(R.string.collaborator_field_unknown_user),
            mentionableTextEdit.textWatcher,
        )
        // The presenter must know the application before it is attached and starts suggesting.
        presenter.bindToApplication(applicationRepository.getActiveApplicationId())
        presenter.onAttach(this)
    }

    override fun onMentionableTextEditStop() {
        // Only the presenter stops; the manager keeps its last binding until the next focus
        // rebinds it.
        presenter.onDetach()
    }

    override fun getMentionableInputManager(): MentionableInputManager = mentionableInputManager

    /**
     * Called back by the presenter that was attached with this sheet as its contract.
     */
    override fun updateMentionsSuggestions(suggestions: List<AppBlanketCollaboratorInfo>) {
        mentionableInputManager.updateSuggestions(suggestions)
    }

    companion object {
        const val TAG = "MultiLineTextCellEditBottomSheet"

        fun showIfNotAlreadyShowing(
            supportFragmentManager: FragmentManager,
            recordDetails: RecordDetails
        ): RecordCellEditBottomSheetFragment {
            // An existing fragment under TAG is returned without being shown again; a fragment of
            // another type under that tag leads to a new sheet.
            return supportFragmentManager.findFragmentByTag(TAG) as? RecordCellEditBottomSheetFragment
                ?: MultiLineTextCellEditBottomSheet().apply {
                    arguments = Bundle().apply {
                        putParcelable(RecordCellEditBottomSheetFragment.ARGUMENT_KEY_RECORD_DETAILS, recordDetails)
                        // This entry point always requests the faster cell edit.
                        putBoolean(RecordCellEditBottomSheetFragment.ARGUMENT_KEY_IS_FASTER_CELL_EDIT, true)
                    }
                }.also { it.show(supportFragmentManager, TAG) }
        }
    }
}
