/*
 * Renders the comment input row: an EditText with mention support from
 * MentionableInputManagerImpl, a suggestions bar and an optional send button. Typing shows or
 * hides the send button. Submitting turns the text and its CommentMentionSpan ranges into
 * MentionUserWithIndices for actionsListener. The presenter controls visibility through
 * updatePermissions, which also attaches the mention text watcher. With the hideSendButton
 * attribute set, the button is never wired, so submitComment must be called by other code.
 */
package com.telsavik.airtable.component.view.comment

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.getSpans
import androidx.core.view.isVisible
import com.telsavik.airtable.R
import com.telsavik.airtable.android.core.lib.listeners.DefaultTextWatcher
import com.telsavik.airtable.component.view.comment.mentions.CommentMentionsSuggestionsBar
import com.telsavik.airtable.component.view.mentions.MentionableInputContract
import com.telsavik.airtable.component.view.mentions.MentionableInputManager
import com.telsavik.airtable.component.view.mentions.MentionableInputManagerImpl
import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import com.telsavik.airtable.feat.rowactivity.mentions.CommentMentionSpan
import com.telsavik.airtable.feat.rowactivity.mentions.MentionUserWithIndices
import com.telsavik.airtable.model.lib.api.AppBlanketCollaboratorInfo

class RecordCommentRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), RecordCommentView, MentionableInputContract {

    private val mentionableInputManager = MentionableInputManagerImpl()

    override fun getMentionableInputManager(): MentionableInputManager = mentionableInputManager

    /**
     * Shared by mention display and the submitted payload, so both show the same name for unknown
     * users.
     */
    private val fallbackName = resources.getString(R.string.collaborator_field_unknown_user)

    /**
     * Assigned by the presenter's view setter; submissions go nowhere while it is null.
     */
    var actionsListener: ActionsListener? = null

    val editText: EditText
    private val submitButton: TextView
    private val suggestionsBar: CommentMentionsSuggestionsBar

    init {
        inflate(context, R.layout.record_comment_row, this)
        editText = findViewById(R.id.new_comment_edit_text)
        submitButton = findViewById(R.id.submit_button)
        // The TypedArray is recycled in finally, so it is released even if reading an attribute
        // throws.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RecordCommentRow)
        val mentionTokenTextColor: Int
        val hideSendButton: Boolean
        try {
            // Only the default color of the state list is kept. With no attribute set, the
            // R.color.text resource is used.
            mentionTokenTextColor = typedArray.getColorStateList(R.styleable.RecordCommentRow_mentionTokenTextColor)?.defaultColor
                ?: ContextCompat.getColor(context, R.color.text)
            hideSendButton = typedArray.getBoolean(R.styleable.RecordCommentRow_hideSendButton, false)
        } finally {
            typedArray.recycle()
        }
        suggestionsBar = findViewById(R.id.mentions_suggestions_bar)
        mentionableInputManager.bindToViews(
            editText = editText,
            suggestionsBar = suggestionsBar,
            suggestionTextColor = mentionTokenTextColor,
            mentionSpanImageSizeDimenRes = R.dimen.comment_mention_token_image_size,
            fallbackName = fallbackName,
            childTextChangeListener = object : DefaultTextWatcher() {
                // Runs after each edit, so the button shows only for non-blank text: "  " hides it
                // and "a" shows it. With hideSendButton set, the button is never touched.
                override fun afterTextChanged(editable: Editable) {
                    super.afterTextChanged(editable)
                    val text = editText.text
                    if (!hideSendButton) {
                        submitButton.isVisible = !text.isNullOrBlank()
                    }
                }
            },
        )
        // With hideSendButton set, no click listener is attached.
        if (!hideSendButton) {
            submitButton.setOnClickListener {
                submitComment()
            }
        }
    }

    /**
     * Clearing the text alone would not hide the button, so it is hidden here as well.
     */
    override fun clear() {
        editText.text = null
        submitButton.isVisible = false
    }

    override fun setText(editable: Editable) {
        editText.text = editable
    }

    /**
     * false hides the whole row. Each true call adds the manager's mention text watcher to the
     * EditText.
     */
    override fun updatePermissions(canComment: Boolean) {
        isVisible = canComment
        if (canComment) {
            editText.addTextChangedListener(mentionableInputManager.getTextWatcher())
        }
    }

    /**
     * The text is not checked for blankness here; the presenter ignores blank text. Each
     * CommentMentionSpan becomes a MentionUserWithIndices holding its span start and end, so a
     * span over characters 3 to 7 gives startIndex 3 and endIndex 7. A span without a mentionId
     * gets a newly generated one.
     */
    override fun submitComment() {
        val text = editText.text ?: return
        actionsListener?.onCommentSubmitted(
            text.toString(),
            text.getSpans<CommentMentionSpan>(0, text.length).map { span ->
                MentionUserWithIndices(
                    collaboratorInfo = span.collaboratorInfo,
                    mentionId = span.mentionId ?: AirtableElementUtils.generateMentionId(),
                    startIndex = text.getSpanStart(span),
                    endIndex = text.getSpanEnd(span),
                )
            },
            fallbackName,
        )
    }

    /**
     * Suggestions go straight to the mention manager, which fills the suggestions bar bound in
     * init.
     */
    override fun updateMentionsSuggestions(suggestions: List<AppBlanketCollaboratorInfo>) {
        mentionableInputManager.updateSuggestions(suggestions)
    }

    /**
     * RecordCommentPresenterImpl implements this and registers itself when given this row as its
     * view.
     */
    interface ActionsListener {
        fun onCommentSubmitted(stringComment: String, mentionedUsersWithIndices: List<MentionUserWithIndices>, fallbackName: String)
    }
}
