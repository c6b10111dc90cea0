/*
 * Edits a text cell value and keeps it in step with the server. Each text change caught by the
 * watcher is compared with the last known text. When it differs and was not set by the view
 * itself, the text (with mentions encoded when allowed) goes through the validator and provider
 * and reaches the callback as JSON. Server updates and focus changes replace the text through
 * setTextWithoutUpdating, which keeps the watcher from reporting them. Edit permission decides
 * whether the watcher is attached at all, and the shared Metadata holds the current canEdit flag.
 */
package com.telsavik.airtable.component.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.util.Linkify;

import com.telsavik.airtable.R;
import com.telsavik.airtable.common.ui.views.NoUnderlineEditText;
import com.telsavik.airtable.component.CellValueEditTextMovementMethod;
import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils;
import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider;
import com.telsavik.airtable.feat.rowactivity.mentions.CommentMentionSpan;
import com.telsavik.airtable.feat.rowactivity.mentions.CommentMentionsUtilKt;
import com.telsavik.airtable.feat.rowactivity.mentions.MentionUserWithIndices;
import com.telsavik.airtable.model.lib.utils.CommentMentionsUtilsKt;
import com.telsavik.airtable.usersession.OnCellValueSetCallback;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.json.JsonElement;

/**
 * Edit text for text based cell values. The TextValidator transforms the text on focus changes
 * and text changes, and each user edit is reported to the OnCellValueSetCallback.
 */
public class SyncedEditText extends NoUnderlineEditText {
    private final TextWatcher mOnTextChangedListener;
    /**
     * The last text seen by the watcher or pushed from the server; a change equal to it is not
     * reported.
     */
    private CharSequence mInitialText;
    private final Metadata mMetadata;
    private int linkifyMask = 0;
    /**
     * Cleared by setTextWithoutUpdating and set back to true at the end of every onTextChanged, so
     * it covers one change only.
     */
    private boolean shouldUpdate = true;
    private boolean allowMentions = false;
    private EditTextSelectionChangedListener selectionChangedListener = null;

    public SyncedEditText(Context context, CharSequence initialText, Metadata metadata) {
        super(context);
        mInitialText = initialText;
        mMetadata = metadata;

        // Starts with no autolinking, so links are neither added nor clickable until
        // setLinkifyMask gets a non-zero mask.
        setLinkifyMask(0);

        mOnTextChangedListener = new TextWatcher() {
            final String fallbackName = getResources().getString(R.string.collaborator_field_unknown_user);

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //Unused
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Sync initial text before continuing
                if (!TextUtils.equals(mInitialText, s)) {
                    // The whole current text becomes the new baseline, so the same text arriving
                    // again sends nothing.
                    mInitialText = s.subSequence(0, s.length());
                    if (shouldUpdate) {
                        // Build the string sent to the server, encoding mentions if allowed
                        String text;
                        if (allowMentions) {
                            Editable editable = getEditableText();
                            // Each mention span is sent with its id and its start and end in the
                            // editable, so the server string can mark where each user was
                            // mentioned.
                            CommentMentionSpan[] spans = editable.getSpans(0, editable.length(), CommentMentionSpan.class);
                            List<MentionUserWithIndices> mentionedUsers = new ArrayList<>();
                            for (CommentMentionSpan span : spans) {
                                String mentionId = span.getMentionId();
                                if (mentionId == null) {
                                    // A mention without an id gets a new one here, kept on
                                    // the span, so every edit sends the mention with the same id.
                                    mentionId = AirtableElementUtils.generateMentionId();
                                    span.setMentionId(mentionId);
                                }
                                mentionedUsers.add(new MentionUserWithIndices(
                                        span.getCollaboratorInfo(),
                                        mentionId,
                                        editable.getSpanStart(span),
                                        editable.getSpanEnd(span)));
                            }
                            // fallbackName is passed for mentions whose user cannot be named.
                            text = CommentMentionsUtilKt.getMentionedStringForServer(s.toString(), mentionedUsers, fallbackName);
                        } else {
                            text = s.toString();
                        }
                        // The validator's result, not the raw text, is what the provider turns
                        // into JSON for the callback.
                        JsonElement json = mMetadata.provider.convertJavaRepresentationToJsonElement(mMetadata.validator.onTextChanged(text));
                        OnCellValueSetCallback.Metadata callbackMetadata = new OnCellValueSetCallback.Metadata.Builder()
                                .setValue(json).build();

                        mMetadata.onCellValueSetCallback.onCellValueSet(
                                callbackMetadata
                        );
                    }
                }
                // Runs even when the text was unchanged, so a programmatic setText that changed
                // nothing still re-arms reporting.
                shouldUpdate = true;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A mask of 0 skips Linkify, which is the state after construction.
                if (linkifyMask != 0) {
                    Linkify.addLinks(s, linkifyMask);
                }
            }
        };

        setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        // The watcher is not attached yet at this point, so setting the first text runs no watcher
        // code.
        setTextWithoutUpdating(initialText);
        // Attaches the watcher and enables the view only when the metadata allows editing.
        onPermissionsChanged(mMetadata.canEdit);
    }

    public void setLinkifyMask(int linkifyMask) {
        this.linkifyMask = linkifyMask;
        // The movement method is set only for a non-zero mask; clearing the mask turns link clicks
        // off but keeps whatever movement method is already set.
        if (linkifyMask != 0) {
            setLinksClickable(true);
            setAutoLinkMask(linkifyMask);
            setMovementMethod(CellValueEditTextMovementMethod.getInstance());
        } else {
            setLinksClickable(false);
        }
    }

    public void setAllowMentions(boolean allowMentions) {
        this.allowMentions = allowMentions;
    }

    @Override
    protected void onFocusChanged(boolean hasFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(hasFocus, direction, previouslyFocusedRect);
        // The validator may reshape the text when focus arrives or leaves, for example for display
        // versus editing, and neither change is reported to the callback.
        if (hasFocus) {
            setTextWithoutUpdating(mMetadata.validator.onGainFocus(getText()));
        } else {
            setTextWithoutUpdating(mMetadata.validator.onLoseFocus(getText()));
        }
    }

    public void onTextChangedFromServer(CharSequence text) {
        // Passes no spannable, so with mentions allowed the plain text built from the server
        // string is shown.
        onTextChangedFromServer(text, null);
    }

    public void onTextChangedFromServer(CharSequence text, Spannable spannable) {
        if (allowMentions) {
            // spannable may be null through the one-argument overload; the plain text is shown then.
            mInitialText = CommentMentionsUtilsKt.getPlaintextWithMentionsFromServerString(text.toString(), false);
            setTextWithoutUpdating(spannable != null ? spannable : mInitialText);
        } else {
            mInitialText = text;
            setTextWithoutUpdating(mInitialText);
        }
    }

    /**
     * Writes the flag back into the shared Metadata, then adds or removes the watcher, so edits
     * made while canEdit is false are never reported.
     */
    public void onPermissionsChanged(boolean canEdit) {
        mMetadata.canEdit = canEdit;

        // Enable/disable text changed listener to disallow edits when permissions aren't sufficient
        if (mMetadata.canEdit) {
            addTextChangedListener(mOnTextChangedListener);
            setEnabled(true);
        } else {
            removeTextChangedListener(mOnTextChangedListener);
            setEnabled(false);
        }
    }

    public TextWatcher getTextWatcher() {
        return mOnTextChangedListener;
    }

    /**
     * Sets the text without reporting the resulting change to the cell value callback.
     */
    private void setTextWithoutUpdating(CharSequence text) {
        // Only the next onTextChanged skips reporting; it also resets the flag, and if no watcher
        // is attached the flag stays false until one runs.
        shouldUpdate = false;
        setText(text);
    }

    public void setSelectionChangedListener(EditTextSelectionChangedListener listener) {
        this.selectionChangedListener = listener;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);

        if (selectionChangedListener != null) {
            // Pass the new selection bounds to the registered listener
            selectionChangedListener.onSelectionChanged(selStart, selEnd);
        }
    }

    /**
     * Client can implement this TextValidator to perform text operations on the text on various
     * states of focus
     */
    public interface TextValidator {
        CharSequence onGainFocus(CharSequence text);

        /**
         * Its result is what the provider converts to JSON for the cell value callback.
         */
        String onTextChanged(CharSequence text);

        CharSequence onLoseFocus(CharSequence text);
    }

    /**
     * Holds what the view shares with its owner; canEdit is rewritten by onPermissionsChanged.
     */
    public static class Metadata {
        public BaseColumnTypeProvider provider;
        public TextValidator validator;
        public OnCellValueSetCallback onCellValueSetCallback;
        public boolean canEdit;

        public Metadata(TextValidator validator, BaseColumnTypeProvider provider,
                        OnCellValueSetCallback onCellValueSetCallback, boolean canEdit) {
            this.validator = validator;
            this.provider = provider;
            this.onCellValueSetCallback = onCellValueSetCallback;
            this.canEdit = canEdit;
        }

    }
}
