/*
 * A comment entry row that inflates an edit box and a submit button. The button shows only while
 * the typed text is non-blank. On submit it sends the text as a new comment on the table and row
 * given to setMetadata, then clears the box and notifies the listener. Whether the box is enabled
 * depends on the current user's permission level, checked once during construction. Without
 * comment permission the text watcher is removed and the box is disabled.
 */
package com.telsavik.airtable.component.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telsavik.airtable.R;
import com.telsavik.airtable.model.PermissionLevel;
import com.telsavik.airtable.model.PermissionUtils;
import com.telsavik.airtable.sync.ModelSyncApi;

public class RecordCommentRow extends RelativeLayout {

    private EditText mEditText;
    private ImageView mSubmitButton;
    private String mTableId;
    private String mRowId;
    /**
     * Notified only after a comment is actually posted; may be null, in which case nothing is
     * called.
     */
    public OnRowClickedListener mOnRowClickedListener;
    private TextWatcher mOnTextChangedListener;

    public interface OnRowClickedListener {
        void onRowClicked();
    }

    public RecordCommentRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public RecordCommentRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Must be called before the submit button can post anything, because the click handler ignores
     * clicks while either id is null or empty.
     */
    public void setMetadata(final String tableId, final String rowId, OnRowClickedListener onRowClickedListener) {
        mTableId = tableId;
        mRowId = rowId;
        mOnRowClickedListener = onRowClickedListener;
    }

    private void init() {
        inflate(getContext(), R.layout.record_comment_row, this);

        mEditText = findViewById(R.id.new_comment_edit_text);
        mSubmitButton = findViewById(R.id.submit_button);

        mOnTextChangedListener = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Whitespace-only text counts as blank: for "   " the trimmed string is empty, so
                // the button is hidden.
                if (!TextUtils.isEmpty(charSequence) && !TextUtils.isEmpty(String.valueOf(charSequence).trim())) {
                    // Show the button only if content is not blank
                    mSubmitButton.setVisibility(View.VISIBLE);
                } else {
                    mSubmitButton.setVisibility(View.GONE);
                }
            }
        };
        mEditText.addTextChangedListener(mOnTextChangedListener);

        mSubmitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(mTableId) && !TextUtils.isEmpty(mRowId)) {
                    // Posts the untrimmed text, so leading and trailing spaces are sent as typed.
                    ModelSyncApi.addNewRowComment(mTableId, mRowId, getComment());

                    // Clear the box
                    clear();

                    if (mOnRowClickedListener != null) {
                        mOnRowClickedListener.onRowClicked();
                    }
                }
            }
        });

        // Disable if we don't have permission
        renderPermissions();
    }

    private void renderPermissions() {
        // Evaluated only when the view is built, so a later permission change neither enables nor
        // disables the box.
        if (PermissionUtils.getActiveApplicationPermissionLevelForCurrentUser().can(PermissionLevel.COMMENT)) {
            mEditText.addTextChangedListener(mOnTextChangedListener);
            mEditText.setEnabled(true);
        }
        else {
            // With the watcher gone, typing can no longer change the submit button's visibility.
            mEditText.removeTextChangedListener(mOnTextChangedListener);
            mEditText.setEnabled(false);
        }
    }

    private String getComment() {
        return String.valueOf(mEditText.getText());
    }

    private void clear() {
        // Setting null empties the box and also fires the watcher. The explicit hide below still
        // covers the case where the watcher was removed.
        mEditText.setText(null);
        mSubmitButton.setVisibility(View.GONE);
    }
}
