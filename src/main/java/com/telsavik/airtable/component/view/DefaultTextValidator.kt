/*
 * Provides a pass-through validator that turns changed text into a plain string and returns the
 * text unchanged on focus gain or loss.
 */
package com.telsavik.airtable.component.view

object DefaultTextValidator : SyncedEditText.TextValidator {

    override fun onTextChanged(charSeq: CharSequence): String = charSeq.toString()

    override fun onGainFocus(charSeq: CharSequence): CharSequence = charSeq

    override fun onLoseFocus(charSeq: CharSequence): CharSequence = charSeq

}
