/*
 * Holds what an async cell's detail view renders and derives display flags and an error message
 * from it. The flags read the API cell state, attribution and regeneration fields, while
 * getErrorMessageAnnotatedString picks text by error variant and, for column dependency errors,
 * bolds the joined column names within the plural resource text through replaceAnnotated. That
 * method reads string resources, so it runs only inside composition.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.asynccell

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp

import com.telsavik.airtable.R
import com.telsavik.http.models.ApiAsyncCellState

data class AsyncCellUiState(
    val asyncTextEventListener: AsyncCellEventListener,
    val asyncCellState: ApiAsyncCellState,
    val attribution: AsyncCellAttributionState?,
    val doesNeedRegeneration: Boolean,
    val error: AsyncCellErrorState? = null,
    val isAsyncColumnErrorCapableOfUpdating: Boolean?,
    val isAiEnabled: Boolean,
) {

    /**
     * Whether the cell is in the initial state for AI generation: no attribution and no pending regeneration.
     */
    val isInitialState: Boolean
        get() = attribution == null && !doesNeedRegeneration

    val isLoading: Boolean
        get() = asyncCellState == ApiAsyncCellState.LOADING

    /**
     * Builds a copy of this text in which each literal occurrence of subString is swapped for what
     * transform returns. A null from transform leaves that match as plain text.
     */
    private fun CharSequence.replaceAnnotated(
        subString: String,
        transform: (MatchResult) -> AnnotatedString?
    ) = buildAnnotatedString {
        // One 20sp line height paragraph style wraps the whole result, plain and replaced spans
        // alike.
        withStyle(style = ParagraphStyle(lineHeight = 20.sp)) {
            // lastMatchEnd marks where copied text ends: in "Fill A, B now" with match "A, B" at
            // 5..8, "Fill " is copied, the replacement appended and lastMatchEnd becomes 9.
            var lastMatchEnd = 0
            // subString is matched literally, so regex metacharacters in column names are matched
            // as plain characters.
            Regex.fromLiteral(subString).findAll(this@replaceAnnotated).forEach { matchResult ->
                val replacement = transform.invoke(matchResult)
                // On null nothing is appended and lastMatchEnd stays put, so that match is later
                // copied within the next gap or the tail.
                if (replacement != null) {
                    val start = matchResult.range.first
                    // range.last is inclusive, so plus one gives subSequence's exclusive end.
                    val end = matchResult.range.last + 1
                    if (start > lastMatchEnd) {
                        append(subSequence(lastMatchEnd, start))
                    }
                    append(replacement)
                    lastMatchEnd = end
                }
            }
            if (lastMatchEnd < this@replaceAnnotated.length) {
                append(this@replaceAnnotated.subSequence(lastMatchEnd, this@replaceAnnotated.length))
            }
        }
    }

    @Composable
    fun getErrorMessageAnnotatedString() : AnnotatedString? = when (error) {

        is AsyncCellErrorState.ErrorMessage -> AnnotatedString(stringResource(error.messageResId))

        is AsyncCellErrorState.Unknown ->
            AnnotatedString(stringResource(R.string.async_text_generic_error_generating))

        is AsyncCellErrorState.ColumnDependency -> {
            // No message when there are no column names to show.
            if (error.columnNames.isEmpty()) {
                null
            } else {
                // The count picks the plural form and the joined names fill the format argument;
                // the same joined string is then searched to bold it.
                pluralStringResource(
                    id = R.plurals.async_text_error_missing_or_empty_dependency,
                    count = error.columnNames.size,
                    error.columnNames.joinToString()
                ).replaceAnnotated(
                    subString = error.columnNames.joinToString(),
                    transform = { annotatedMatch ->
                        buildAnnotatedString {
                            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                                append(annotatedMatch.value)
                            }
                        }
                    }
                )
            }
        }

        null -> null
    }

    /**
     * Computed once at construction, unlike the getters; in ERROR state only a true updating flag
     * enables it, so null counts as false.
     */
    val isGenerateWithAiCTAEnabled: Boolean =
        isAiEnabled && (asyncCellState != ApiAsyncCellState.ERROR || isAsyncColumnErrorCapableOfUpdating == true)
}
