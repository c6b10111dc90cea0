package com.telsavik.airtable.model.lib.api;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.lib.kotlinxjson.KotlinxJsonExtKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlinx.serialization.json.JsonElement;

/**
  * A rich text document made of blocks, each holding styled spans.
  **/
public final class RichTextDocument {
  /**
   * Span holding plain text, with the styling flags inherited from Span.
   */
  public static final class TextSpan extends Span {
    final String text;
    TextSpan(final String text) {
      this.text = text;
    }

    public String getText() {
      return text;
    }
  }

  /**
   * Span that refers to a user by id rather than holding text.
   */
  public static final class MentionSpan extends Span {
    final String userId;
    MentionSpan(final String userId) {
      this.userId = userId;
    }

    public String getUserId() {
      return userId;
    }
  }

  /**
   * Style flags default to off and linkUrl to null, so an unstyled span needs no setup.
   */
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

  /**
   * A block owns its spans; callers only get a read-only view.
   */
  public static abstract class Block {
    final ArrayList<Span> spans;
    /**
     * Returns a new block of the same kind and attributes but with no spans, so the block's
     * formatting can be reused for fresh content.
     */
    abstract Block hollowClone();
    Block() {
      this.spans = new ArrayList<>();
    }

    public final List<Span> getSpans() {
      // The read-only view still reflects later changes made to spans inside this package.
      return Collections.unmodifiableList(spans);
    }
  }

  public static final class ParagraphBlock extends Block {
    Block hollowClone() {
      return new ParagraphBlock();
    }
  }
  public static final class QuoteBlock extends Block {
    Block hollowClone() {
      return new QuoteBlock();
    }
  }
  public static final class CodeBlock extends Block {
    Block hollowClone() {
      return new CodeBlock();
    }
  }
  public static final class HeaderBlock extends Block {
    int level;
    HeaderBlock(final int level) {
      this.level = level;
    }

    public int getLevel() {
      return level;
    }

    Block hollowClone() {
      return new HeaderBlock(level);
    }
  }

  /**
   * Base for list blocks that carry a nesting depth.
   */
  public static abstract class IndentBlock extends Block {
    int indent;
    IndentBlock(final int indent) {
      this.indent = indent;
    }

    public int getIndent() {
      return indent;
    }
  }

  public static enum ListItemKind {
    Bullet,
    Checked,
    Unchecked,
  }

  public static final class ListItemBlock extends IndentBlock {
    ListItemKind kind;
    ListItemBlock(final ListItemKind kind, final int indent) {
      super(indent);
      this.kind = kind;
    }

    public ListItemKind getKind() {
      return kind;
    }

    Block hollowClone() {
      // Keeps kind and indent so the copy stays in the same list position and style.
      return new ListItemBlock(kind, indent);
    }
  }

  public static final class OrderedListItemBlock extends IndentBlock {
    int number;
    OrderedListItemBlock(final int indent, final int number) {
      super(indent);
      this.number = number;
    }

    public int getNumber() {
      return number;
    }

    Block hollowClone() {
      // Copies the number as-is; renumbering following items is not done here.
      return new OrderedListItemBlock(indent, number);
    }
  }

  /**
   * The list is stored by reference, not copied.
   */
  public RichTextDocument(final ArrayList<Block> blocks) {
    this.blocks = blocks;
  }

  private final ArrayList<Block> blocks;

  public List<Block> getBlocks() {
    return Collections.unmodifiableList(blocks);
  }

  /**
   * Attempt to parse `document` as a RichTextDocument.
   * 
   * @param document The JSON to parse as a RichTextDocument, expected to be encoded as a Quill delta.
   * @param exceptionLogger Optional logger that is told about the exception when parsing fails.
   * @return A new RichTextDocument representing `document` if it can be converted into a RichTextDocument
   * otherwise null.
   */
  public static RichTextDocument parseQuillDeltaDocumentIfValid(final JsonElement document, final ExceptionLogger exceptionLogger) {
    // Any parse failure is swallowed here and turns into a null result, so callers must handle
    // null.
    try {
      return RichTextDocument.parseQuillDeltaDocumentAndThrowIfInvalid(document, false);
    } catch (Exception ignored) {
      ignored.printStackTrace();

      if (exceptionLogger != null) {
        // Failures are reported as fatal even though the method recovers and returns null.
        exceptionLogger.reportFatalException(ignored);
      }
      
      return null;
    }
  }

  /**
   * Same as parseQuillDeltaDocumentIfValid but keeps only the first block, returning null on any
   * failure.
   */
  public static RichTextDocument parseFirstBlockFromQuillDeltaDocumentIfValid(final JsonElement document, final ExceptionLogger exceptionLogger) {
    try {
      return RichTextDocument.parseQuillDeltaDocumentAndThrowIfInvalid(document, true);
    } catch (Exception ignored) {
      ignored.printStackTrace();
      if (exceptionLogger != null) {
        exceptionLogger.reportFatalException(ignored);
      }
      return null;
    }
  }

  /**
   * Method to attempt to parse `documentDescription` as a Quill delta JSON value. This deliberately throws if the value is malformed.
   * 
   * @param documentDescription The JSON value to attempt to parse, expected to be encoded as a Quill delta.
   * @param truncateToFirstBlock Whether only the first block should be parsed.
   * @return The parsed RichTextDocument
   */
  private static RichTextDocument parseQuillDeltaDocumentAndThrowIfInvalid(final JsonElement documentDescription, final boolean truncateToFirstBlock) {
    // A null or empty JSON value yields an empty document rather than an error.
    if (KotlinxJsonExtKt.isNullOrEmpty(documentDescription)) {
      return new RichTextDocument(new ArrayList<>());
    }
    // Throws if the value has no insert deltas or they are malformed; the public wrappers turn
    // that into null.
    return RichTextDocumentExtKt.parseQuillInsertDeltasAndThrowIfInValid(RichTextDocumentExtKt.getInsertDeltasOrThrow(documentDescription), truncateToFirstBlock);
  }
}
