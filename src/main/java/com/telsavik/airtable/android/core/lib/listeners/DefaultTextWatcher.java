/*
 * Each callback returns at once, so a subclass that overrides afterTextChanged alone still
 * satisfies TextWatcher, and calling super in an override has no effect.
 */
package com.telsavik.airtable.android.core.lib.listeners;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A {@link TextWatcher} that does nothing, so listeners override only the callbacks they need.
 */
public class DefaultTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
