package com.telsavik.airtable.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.rollbar.android.Rollbar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Utility class encapsulating a RichText document, but in a useful form for inline sequential rendering
public final class RichTextDocument {

    /**
     * Only exposed through an unmodifiable view; the list is built entirely before construction.
     */
    private final ArrayList<Block> blocks;

    private RichTextDocument(ArrayList<Block> blocks) {
        this.blocks = blocks;
    }

    public List<Block> getBlocks() {
        return java.util.Collections.unmodifiableList(blocks);
    }

    /**
     * Returns null instead of throwing on any malformed input, after printing and reporting the
     * exception.
     */
    public static RichTextDocument parseQuillDeltaDocumentIfValid(JsonElement jsonRichText) {
        try {
            return parseQuillDeltaDocumentAndThrowIfInvalid(jsonRichText, false);
        } catch (Exception e) {
            e.printStackTrace();
            Rollbar.reportException(e);
        }
        return null;
    }

    /**
     * Like parseQuillDeltaDocumentIfValid but stops after the first block-styled line, so
     * paragraphs before it are kept but nothing after it.
     */
    public static RichTextDocument parseFirstBlockFromQuillDeltaDocumentIfValid(JsonElement jsonRichText) {
        try {
            return parseQuillDeltaDocumentAndThrowIfInvalid(jsonRichText, true);
        } catch (Exception e) {
            e.printStackTrace();
            Rollbar.reportException(e);
        }
        return null;
    }


    /**
     * Block styles arrive on the newline op that ends a line, so the text already collected for
     * that line is reassigned to the block when the marker is seen.
     */
    private static RichTextDocument parseQuillDeltaDocumentAndThrowIfInvalid(JsonElement jsonRichText, boolean onlyReadFirstBlock) {
        JsonArray documentValue = jsonRichText.getAsJsonObject().get("documentValue").getAsJsonArray();
        ArrayList<Block> blocks = new ArrayList<>();
        ArrayList<Span> spansFromCurrLine = new ArrayList<>();

        for (JsonElement jsonElement : documentValue) {
            JsonObject op = jsonElement.getAsJsonObject();
            JsonElement insertJson = op.get("insert");
            // attributes is optional
            JsonObject attributes = op.has("attributes") ? op.get("attributes").getAsJsonObject() : null;

            {
                // Is an attribute specifying a block-level style?
                Block block = null;
                if (attributes != null && attributes.has("blockquote") && attributes.get("blockquote").getAsBoolean()) {
                    block = new QuoteBlock();
                } else if (attributes != null && attributes.has("code-block") && attributes.get("code-block").getAsBoolean()) {
                    block = new CodeBlock();
                } else if (attributes != null && attributes.has("header")) {
                    int level = attributes.get("header").getAsInt();
                    block = new HeaderBlock(level);
                } else if (attributes != null && attributes.has("list")) {
                    int indent = attributes.has("indent") ? attributes.get("indent").getAsInt() : 0;
                    switch (attributes.get("list").getAsString()) {
                        case "checked": {
                            block = new ListItemBlock(ListItemKind.Checked, indent);
                            break;
                        }
                        case "unchecked": {
                            block = new ListItemBlock(ListItemKind.Unchecked, indent);
                            break;
                        }
                        case "ordered": {
                            // instantiate `number` at 1 here -- we'll correct it up with accurate values in the
                            // pass at the end of this function.
                            block = new OrderedListItemBlock(indent, 1);
                            break;
                        }
                        // unknown list kinds are treated as bullets
                        case "bullet":
                        default: {
                            block = new ListItemBlock(ListItemKind.Bullet, indent);
                            break;
                        }
                    }
                }
                if (block != null) {
                    // Order matters: the trailing text of the current line must move into the
                    // block before the remaining spans are flushed as paragraphs, or that text
                    // would become a separate paragraph.
                    takeSpansFromLastLine(spansFromCurrLine, block.spans);
                    addParagraphSpansAsBlocks(spansFromCurrLine, blocks);
                    spansFromCurrLine = new ArrayList<>();
                    blocks.add(block);
                    // With onlyReadFirstBlock the loop stops here, so the ordered-number pass and
                    // the final paragraph flush see only what was read so far.
                    if (onlyReadFirstBlock) {
                        break;
                    }

                    // when keeping more than the first block, we drop any \n that came together with the block marker.
                    // here we allocate block clones for any \n that remain, after dropping one.
                    String insert = insertJson.getAsString();
                    // An insert of "\n\n\n" with a block style makes the marked block plus two
                    // hollow clones, one per extra newline.
                    int newlines = Math.max(0, insert.length() - 1);
                    if (newlines > 0) {
                        for (int i = 0; i < newlines; i++) {
                            blocks.add(block.hollowClone());
                        }
                    }
                    continue;
                }
            }
            Span span = null;
            if (insertJson instanceof JsonPrimitive && ((JsonPrimitive) insertJson).isString()) {
                span = new TextSpan(insertJson.getAsString());
            } else if (insertJson instanceof JsonObject) {
                JsonObject insert = ((JsonObject) insertJson);
                // A non-string insert is assumed to carry a mention; any other embed object fails
                // the cast or lookup and the whole parse throws.
                JsonObject mentionJson = (JsonObject) insert.get("mention");
                String userId = mentionJson.get("userId").getAsString();
                span = new MentionSpan(userId);
            }
            if (span == null) {
                continue;
            }
            // fill in inline style
            if (attributes != null) {
                if (attributes.has("bold")) {
                    span.bold = attributes.get("bold").getAsBoolean();
                }
                if (attributes.has("italic")) {
                    span.italic = attributes.get("italic").getAsBoolean();
                }
                if (attributes.has("underline")) {
                    span.underline = attributes.get("underline").getAsBoolean();
                }
                if (attributes.has("strike")) {
                    span.strike = attributes.get("strike").getAsBoolean();
                }
                if (attributes.has("code")) {
                    span.code = attributes.get("code").getAsBoolean();
                }
                if (attributes.has("link")) {
                    span.linkUrl = attributes.get("link").getAsString();
                }
            }

            spansFromCurrLine.add(span);
        }

        // Flushes text after the last block marker; without it a trailing unstyled line would be
        // lost.
        addParagraphSpansAsBlocks(spansFromCurrLine, blocks);

        // Compute `number` for ordered list items.
        // We do this at the end because list items exist as inline items and we need them in a
        // delimited `blocks` list before we can come back and compute them. Also, that `blocks` list
        // handles moving the inline Spans into the Block.spans, so it's trickier to add integer
        // numbers as we build.
        // All this relies on delimiting into Block pieces per the end of the prior `if` block.
        ArrayList<Integer> numbers = new ArrayList<>();
        for (Block block: blocks) {
            if (block instanceof OrderedListItemBlock) {
                OrderedListItemBlock it = (OrderedListItemBlock) block;
                // numbers holds one running count per indent level, so its size minus one is the
                // deepest level seen; -1 when empty, which sends the first item to the else
                // branch.
                int indentLevel=numbers.size() - 1;
                int newIndentLevel = it.indent;
                int newNumber;
                if (newIndentLevel <= indentLevel) {
                    // truncate to that indent's level
                    for (int i = indentLevel; i > newIndentLevel; i--) {
                        numbers.remove(i);
                    }
                    // Going back to a shallower or equal indent drops the deeper counters, so a
                    // later nested run restarts at 1; e.g. items at indents 0,1,1,0 get 1,1,2,2.
                    newNumber = numbers.get(newIndentLevel) + 1;
                    numbers.set(newIndentLevel, newNumber);
                } else {
                    // add a 1 for each new indent level up to and including this indent
                    for (int i = indentLevel + 1; i <= newIndentLevel; i++) {
                        numbers.add(i, 1);
                    }
                    newNumber = numbers.get(newIndentLevel);
                }
                it.number = newNumber;
            } else {
                // clear numbered indent tracking, since we saw an interruption of the numbered list
                numbers.clear();
            }
        }

        return new RichTextDocument(blocks);
    }

    /**
     * Walks backwards until a TextSpan containing a newline; everything after that newline belongs
     * to the new block. Inserting at initialBlockSpans keeps the moved spans in document order. If
     * no newline is found, all pending spans move into the block.
     */
    private static void takeSpansFromLastLine(ArrayList<Span> spansFromCurrLine, ArrayList<Span> blockSpans) {
        // Pull spans from the spansFromCurrLine array, which is built up as they stream in one by one.
        // As we find any block style, take off complete spans and put them on the Block.spans array.
        // If we encounter a span that is *partially* before the new block style, split it at the last newline
        // before it.
        int initialBlockSpans = blockSpans.size();
        while (spansFromCurrLine.size() > 0) {
            Span span = spansFromCurrLine.remove(spansFromCurrLine.size() - 1);
            if (span instanceof TextSpan) {
                String str = ((TextSpan) span).text;
                int lastNewline = str.lastIndexOf('\n');
                if (lastNewline != -1) {
                    // this span contains the line split. we retain the first part and break out the second to the
                    // Block span array
                    spansFromCurrLine.add(new TextSpan(str.substring(0, lastNewline + 1)));
                    blockSpans.add(initialBlockSpans, new TextSpan(str.substring(lastNewline + 1)));
                    break;
                }
            }
            blockSpans.add(initialBlockSpans, span);
        }
    }

    /**
     * Each newline closes the current paragraph, so "a\nb" yields a paragraph "a" and an open one
     * holding "b". A text ending in "\n" leaves no open block, and an empty list adds nothing.
     */
    private static void addParagraphSpansAsBlocks(ArrayList<Span> spansFromCurrLine, ArrayList<Block> blocks) {
        // find \n within TextSpan cases.
        // create a ParagraphBlock for each line between unstyled \n points.

        ParagraphBlock block = null;
        for (Span span : spansFromCurrLine) {
            if (span instanceof TextSpan) {
                String text = ((TextSpan) span).text;
                Integer newline;
                int start = 0;
                while ((newline = text.indexOf('\n', start)) != -1) {
                    if (block == null) {
                        block = new ParagraphBlock();
                    }
                    // Text before the newline may be empty, giving a paragraph with one empty
                    // span, which keeps blank lines as blocks.
                    block.spans.add(new TextSpan(text.substring(start, newline)));
                    blocks.add(block);
                    start = newline + 1;
                    block = null;
                }
                if (start == 0) {
                    // we didn't find a newline: just add the entire span
                    if (block == null) {
                        block = new ParagraphBlock();
                    }
                    // The original span is kept here, so its inline styles survive; split pieces
                    // are new TextSpans and carry no styles.
                    block.spans.add(span);
                } else if (start < text.length()) {
                    // left-over text
                    if (block == null) {
                        block = new ParagraphBlock();
                    }
                    block.spans.add(new TextSpan(text.substring(start)));
                }
                continue;
            }
            // fall-through: not a text span
            if (block == null) {
                block = new ParagraphBlock();
            }
            block.spans.add(span);
        }

        if (block != null) {
            blocks.add(block);
        }
    }

    public static abstract class Block {
        final ArrayList<Span> spans = new ArrayList<>();

        public final List<Span> getSpans() {
            return java.util.Collections.unmodifiableList(spans);
        }

        /**
         * Returns an empty block of the same kind and settings, used for extra newlines under one
         * block marker.
         */
        abstract Block hollowClone();
    }

    public final static class ParagraphBlock extends Block {
        @Override
        Block hollowClone() {
            return new ParagraphBlock();
        }
    }
    public final static class QuoteBlock extends Block {
        @Override
        Block hollowClone() {
            return new QuoteBlock();
        }
    }
    public final static class CodeBlock extends Block {
        @Override
        Block hollowClone() {
            return new CodeBlock();
        }
    }
    public final static class HeaderBlock extends Block {
        int level;
        HeaderBlock(int level) {
            this.level = level;
        }

        public int getLevel() {
            return level;
        }

        @Override
        Block hollowClone() {
            return new HeaderBlock(level);
        }
    }
    public static abstract class IndentBlock extends Block {
        int indent;
        IndentBlock(int indent) {
            this.indent = indent;
        }
        public int getIndent() {
            return indent;
        }
    }
    public final static class ListItemBlock extends IndentBlock {
        ListItemKind kind;
        ListItemBlock(ListItemKind kind, int indent) {
            super(indent);
            this.kind = kind;
        }

        public ListItemKind getKind() {
            return kind;
        }

        @Override
        Block hollowClone() {
            return new ListItemBlock(kind, indent);
        }
    }

    public final static class OrderedListItemBlock extends IndentBlock {
        int number;
        OrderedListItemBlock(int indent, int number) {
            super(indent);
            this.number = number;
        }

        public int getNumber() {
            return number;
        }

        @Override
        Block hollowClone() {
            // The copied number is rewritten by the numbering pass once all blocks are built.
            return new OrderedListItemBlock(indent, number);
        }
    }

    public enum ListItemKind {
        Bullet,
        Checked,
        Unchecked,
    }

    public static abstract class Span {
        boolean bold = false;
        boolean italic = false;
        boolean underline = false;
        boolean strike = false;
        boolean code = false;
        String linkUrl = null;

        public boolean getBold() {
            return bold;
        }

        public boolean getItalic() {
            return italic;
        }

        public boolean getUnderline() {
            return underline;
        }

        public boolean getStrike() {
            return strike;
        }

        public boolean getCode() {
            return code;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }

    public final static class TextSpan extends Span {
        final String text;

        TextSpan(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    public final static class MentionSpan extends Span {
        final String userId;

        MentionSpan(String userId) {
            this.userId = userId;
        }

        public String getUserId() {
            return userId;
        }
    }
}
