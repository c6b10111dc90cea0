package com.telsavik.airtable.model.lib.api

import com.telsavik.airtable.lib.kotlinxjson.asStringOrNull
import com.telsavik.airtable.lib.kotlinxjson.jsonObjectOrNull
import com.telsavik.airtable.lib.kotlinxjson.jsonPrimitiveOrNull
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

private const val KEY_DOCUMENT_VALUE = "documentValue"

/** Returns a list of quill deltas that represent the given [cellValue], or throws if invalid. */
fun getInsertDeltasOrThrow(cellValue: JsonElement): List<JsonObject> {
	// An array is treated as several linked documents whose deltas are joined in order; any other
	// element type throws.
	return when (cellValue) {
		is JsonArray -> getConcatenatedLinkedRecordInsertDeltasOrThrow(cellValue)
		is JsonObject -> getSingleDocumentInsertDeltasOrThrow(cellValue)
		else -> throw IllegalArgumentException("Unsupported cell value type: " + cellValue::class.simpleName)
	}
}

private fun getSingleDocumentInsertDeltasOrThrow(documentValueContainer: JsonObject): List<JsonObject> {
	// Throws if the key is absent; a non-array value or non-object entry throws from the kotlinx
	// accessors instead.
	return documentValueContainer[KEY_DOCUMENT_VALUE]
		?.jsonArray
		?.map { it.jsonObject }
		?: throw IllegalStateException("Failed to extract rich text insert deltas.")
}

private fun getConcatenatedLinkedRecordInsertDeltasOrThrow(arrayCellValue: JsonArray): List<JsonObject> {
	return mutableListOf<JsonObject>().apply {
		arrayCellValue.forEach {
			addAll(getSingleDocumentInsertDeltasOrThrow(it.jsonObject))
		}
	}
}

/** Returns a [RichTextDocument], or throws if the provided [quillInsertDeltas] are invalid. */
fun parseQuillInsertDeltasAndThrowIfInValid(
	quillInsertDeltas: List<JsonObject>,
	onlyParseFirstBlock: Boolean,
): RichTextDocument {
	val blocks: MutableList<RichTextDocument.Block> = mutableListOf()
	var paragraphSpans: MutableList<RichTextDocument.Span?> = mutableListOf()

	// Note, we don't really support line-breaks; we just parse them out to create separate blocks, and we don't record
	// the line-break itself.
	//
	// Note, there is a subtle distinction between line-breaks within a block and paragraph blocks. For instance
	// "A\nB" results in two text blocks: A & B, while "A\n" results in one text block: A. This is semantically
	// different from the case "A\n\n", which results in two text blocks: A & "". So basically, the contents of a block
	// are modelled as a list, but the block itself is just one item
	loop@ for (delta in quillInsertDeltas) {
		val deltaObj = delta.jsonObjectOrNull()
		val textValue = deltaObj?.get("insert")
		val attributesValue = deltaObj?.get("attributes")
		val attributes = attributesValue?.let { it.jsonObjectOrNull() }

		// Check for block delta
		val block: RichTextDocument.Block? = when {
			attributes == null -> {
				null
			}
			attributes.containsKey("blockquote") && attributes["blockquote"].jsonPrimitiveOrNull() != null -> {
				RichTextDocument.QuoteBlock()
			}
			attributes.containsKey("code-block") && attributes["code-block"].jsonPrimitiveOrNull() != null -> {
				RichTextDocument.CodeBlock()
			}
			attributes.containsKey("header") -> {
				val level = attributes["header"].jsonPrimitiveOrNull()?.intOrNull
				level?.let { RichTextDocument.HeaderBlock(it) }
			}
			attributes.containsKey("list") -> {
				val indent = attributes["indent"].jsonPrimitiveOrNull()?.intOrNull ?: 0
				val listKind = attributes["list"].jsonPrimitiveOrNull().asStringOrNull()
				when (listKind) {
					"bullet" -> RichTextDocument.ListItemBlock(RichTextDocument.ListItemKind.Bullet, indent)
					"ordered" -> RichTextDocument.OrderedListItemBlock(indent, 1)
					"checked" -> RichTextDocument.ListItemBlock(RichTextDocument.ListItemKind.Checked, indent)
					"unchecked" -> RichTextDocument.ListItemBlock(RichTextDocument.ListItemKind.Unchecked, indent)
					else -> RichTextDocument.ListItemBlock(RichTextDocument.ListItemKind.Bullet, indent)
				}
			}
			else -> {
				// Raw line-breaks (no attributes) are already handled in the span parsing code below
				null
			}
		}

		// If there is a block, just handle that in this iteration and continue
		if (block != null) {
			// Text after the last newline belongs to this block's line, so it is moved into the
			// block before the earlier text is split into paragraphs; e.g. "A\nB" then a header
			// delta gives paragraph A and header B.
			takeSpansFromLastLine(
				oldSpans = paragraphSpans,
				newSpans = block.spans,
			)

			addParagraphSpansAsBlocks(
				paragraphSpans = paragraphSpans,
				blocks = blocks,
			)

			paragraphSpans = mutableListOf()
			blocks.add(block)

			// Stops before adding hollow clones, so a first-block-only result never holds those
			// extra lines.
			if (onlyParseFirstBlock) {
				break@loop
			}

			// Add "hollow blocks" for each line-break inside the block
			val newLineCount = (textValue.jsonPrimitiveOrNull().asStringOrNull()?.length ?: 0) - 1
			repeat(newLineCount.coerceAtLeast(minimumValue = 0)) {
				blocks.add(block.hollowClone())
			}

			continue@loop
		}

		// Otherwise, check for span delta
		val span: RichTextDocument.Span? = when {
			textValue is JsonPrimitive && textValue.isString == true -> {
				RichTextDocument.TextSpan(textValue.asStringOrNull() ?: "")
			}
			textValue is JsonObject -> {
				// A non-object mention, or an object insert without one, skips the delta entirely
				// rather than adding a null span.
				val mention = textValue["mention"]?.takeIf { it is JsonObject }?.jsonObject ?: continue@loop
				// A mention lacking a string userId gives a null span that is still added to the
				// paragraph.
				mention["userId"].asStringOrNull()
					?.let { userId ->
						RichTextDocument.MentionSpan(userId)
					}
			}
			else -> {
				continue@loop
			}
		}

		// Formatting flags are only set from attributes; a missing or non-boolean flag reads as
		// false.
		if (attributes != null) {
			span?.bold = attributes["bold"].jsonPrimitiveOrNull()?.booleanOrNull == true
			span?.italic = attributes["italic"].jsonPrimitiveOrNull()?.booleanOrNull == true
			span?.underline = attributes["underline"].jsonPrimitiveOrNull()?.booleanOrNull == true
			span?.strike = attributes["strike"].jsonPrimitiveOrNull()?.booleanOrNull == true
			span?.code = attributes["code"].jsonPrimitiveOrNull()?.booleanOrNull == true
			span?.linkUrl = attributes["link"].asStringOrNull()
		}

		paragraphSpans.add(span)
	}

	addParagraphSpansAsBlocks(
		paragraphSpans = paragraphSpans,
		blocks = blocks,
	)

	// Calculate ordered list number for all ordered list items
	val listInstanceIndicesByIndent = mutableListOf<Int>()
	blocks.forEach { block ->
		// Any block that is not an ordered list item ends the current list
		if (block !is RichTextDocument.OrderedListItemBlock) {
			// Any non-ordered block ends all numbering, so the next ordered item restarts at 1.
			listInstanceIndicesByIndent.clear()
			return@forEach
		}
		// If the current list item is indented less than or equal to the last one, reset any "child" lists
		if (block.indent <= listInstanceIndicesByIndent.lastIndex) {
			val startIndex = listInstanceIndicesByIndent.lastIndex
			val endIndex = block.indent + 1
			if (endIndex <= startIndex) {
				for (i in startIndex downTo endIndex) {
					listInstanceIndicesByIndent.removeAt(i)
				}
			}
			val baseIndex = 1
			listInstanceIndicesByIndent[block.indent] = listInstanceIndicesByIndent[block.indent] + baseIndex
		} else {
			// Otherwise, initialize the list array to that size
			// Note, there may be a gap in list indents, like if the first list item we see has indent 2, rather than 0.
			for (i in listInstanceIndicesByIndent.lastIndex + 1..block.indent) {
				listInstanceIndicesByIndent.add(i, 1)
			}
		}
		block.number = listInstanceIndicesByIndent[block.indent]
	}

	// The blocks are copied, so later changes to the working list do not reach the document.
	return RichTextDocument(ArrayList(blocks.toList()))
}

private fun takeSpansFromLastLine(
	oldSpans: MutableList<RichTextDocument.Span?>,
	newSpans: MutableList<RichTextDocument.Span?>,
) {
	// For each span in the last line of the given paragraph, move it to the given block
	val insertIndex = newSpans.size
	var shouldTakeRemainingSpans = false
	// Walks backwards until the span holding the previous newline is split; non-text spans and
	// newline-free text are moved whole, keeping their order via the fixed insertIndex.
	while (oldSpans.any() && shouldTakeRemainingSpans.not()) {
		val lastSpan = oldSpans.removeAt(oldSpans.lastIndex)

		if (lastSpan is RichTextDocument.TextSpan) {
			val newlineIndex = lastSpan.text.lastIndexOf('\n')
			if (newlineIndex != -1) {
				// If we find a newline, move the text after that newline to the block
				val textEnd = newlineIndex + 1
				// The text up to and including the newline stays behind, so the paragraph pass
				// still sees the line break that ends the earlier line.
				oldSpans.add(RichTextDocument.TextSpan(lastSpan.text.substring(0, textEnd)))
				newSpans.add(index = insertIndex, RichTextDocument.TextSpan(lastSpan.text.substring(textEnd)))

				// This is the last span in the current line, so no more spans to take
				shouldTakeRemainingSpans = true
			} else {
				// If no newline, move the whole span to the block
				newSpans.add(index = insertIndex, lastSpan)

				// CONTINUE until we find a newline
			}
		} else {
			// If not a text span, just move it to the block
			newSpans.add(index = insertIndex, lastSpan)

			// CONTINUE until we find a newline
		}
	}
}

private fun addParagraphSpansAsBlocks(
	paragraphSpans: MutableList<RichTextDocument.Span?>,
	blocks: MutableList<RichTextDocument.Block>,
) {
	// For each span, if its a text span, break things up into paragraphs
	var pendingParagraphBlock: RichTextDocument.ParagraphBlock? = null
	paragraphSpans.forEach { span ->
		if (span is RichTextDocument.TextSpan) {
			var lineStartIndex = 0
			while (true) {
				val newlineIndex = span.text.indexOf('\n', startIndex = lineStartIndex)

				when (newlineIndex) {
					// If there are no more newlines in this text, add the rest to the paragraph block
					-1 -> {
						when (lineStartIndex) {
							0 -> {
								// If the whole span can be added, just add that
								pendingParagraphBlock = pendingParagraphBlock ?: RichTextDocument.ParagraphBlock()
								pendingParagraphBlock?.spans?.add(span)
							}
							// Reached when the span ends with a newline, so nothing is left after
							// it and no empty paragraph is started; "A\n" gives one block, not
							// two.
							!in 1..span.text.lastIndex -> {
								// If there are no more chars to add in the span, don't do anything
							}
							else -> {
								// If some of the span can be added, add the remaining chars
								pendingParagraphBlock = RichTextDocument.ParagraphBlock()
								pendingParagraphBlock?.spans?.add(
									RichTextDocument.TextSpan(span.text.substring(lineStartIndex))
								)
							}
						}
						break
					}

					// If this text contains a newline, add whatever text leads up to that newline to the paragraph
					// block, plus the paragraph block to blocks
					else -> {
						pendingParagraphBlock = pendingParagraphBlock ?: RichTextDocument.ParagraphBlock()
						pendingParagraphBlock?.spans?.add(
							RichTextDocument.TextSpan(span.text.substring(startIndex = lineStartIndex, endIndex = newlineIndex))
						)
						// Each newline closes the pending paragraph, even if empty, so "A\n\nB"
						// yields A, an empty paragraph and B.
						blocks.add(pendingParagraphBlock!!)
						pendingParagraphBlock = null

						lineStartIndex = newlineIndex + 1
					}
				}
			}
		} else {
			// If not a text span, just add it to the pending block
			pendingParagraphBlock = pendingParagraphBlock ?: RichTextDocument.ParagraphBlock()
			pendingParagraphBlock?.spans?.add(span)
		}
	}
	// Trailing spans without a closing newline still form a final paragraph.
	pendingParagraphBlock?.let { blocks.add(it) }
}
