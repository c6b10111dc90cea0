/*
 * Renders a RichTextDocument as a vertical stack of AppCompatTextView children, one per block.
 * setText clears the children and calls renderDocument, which builds a SpannableStringBuilder per
 * block from its spans, adds block-level spans such as the header bold, quote stripe and list
 * bullets, then sets sizes and padding from the dp constants. Padding depends on the neighbouring
 * blocks, and a code block can also enlarge the previous view's bottom padding. setAppBlanket and
 * setOnEditClickListener take effect only for views rendered after they are called, because
 * mention names and each child's click listener are read while rendering.
 */
package com.telsavik.airtable.richText.view;

import static android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE;
import static android.util.TypedValue.COMPLEX_UNIT_PX;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.DrawableMarginSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.telsavik.airtable.R;
import com.telsavik.airtable.model.lib.api.AppBlanket;
import com.telsavik.airtable.model.lib.api.RichTextDocument;
import com.telsavik.airtable.model.lib.column.columndataproviders.CollaboratorColumnDataProvider;
import com.telsavik.airtable.util.ui.TextDrawable;

import java.util.List;

public class RichTextView extends LinearLayout {
  /**
   * Every size constant is in dp. The dp() method turns it into pixels before it reaches a view, a
   * paint or a span.
   */
  static final int PARAGRAPH_TEXT_SIZE_DP = 16;
  static final int PARAGRAPH_LINE_HEIGHT_DP = 19;
  static final int HEADER1_TEXT_SIZE_DP = 36;
  static final int HEADER1_LINE_HEIGHT_DP = 42;
  static final int HEADER2_TEXT_SIZE_DP = 28;
  static final int HEADER2_LINE_HEIGHT_DP = 33;
  static final int HEADER3_TEXT_SIZE_DP = 24;
  static final int HEADER3_LINE_HEIGHT_DP = 28;
  static final int PARAGRAPH_PADDING_DP = 8;
  static final int QUOTE_BLOCK_PADDING_DP = 8;
  static final int QUOTE_BLOCK_LINE_WIDTH_DP = 2;
  static final int CODE_BLOCK_TEXT_SIZE_DP = 15;
  static final int CODE_BLOCK_LINE_HEIGHT_DP = 21;
  static final int CODE_BLOCK_PADDING_DP = 12;
  static final int LIST_BULLET_WIDTH_DP = 15;
  static final int LIST_BULLET_PADDING_DP = 12;
  static final int LIST_INDENT_DP = 28;
  static final int LIST_INDENT_INITIAL_DP = 8;

  /**
   * Read only while rendering, to turn a mention's user id into a collaborator name.
   */
  private AppBlanket appBlanket;
  private boolean canEdit = true;

  private View.OnClickListener startEditRichTextActivityOnClickListener;

  /**
   * The wrapper checks canEdit on every click, so disabling editing needs no re-render. It is set
   * on this layout and also handed to each child as it is created, so children rendered before
   * this call keep the previous listener.
   */
  public void setOnEditClickListener(final View.OnClickListener onClickListener) {
    this.startEditRichTextActivityOnClickListener = v -> {
      if (canEdit) {
        onClickListener.onClick(v);
      }
    };
    this.setOnClickListener(this.startEditRichTextActivityOnClickListener);
  }

  public RichTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setCanEdit(final boolean canEdit) {
    this.canEdit = canEdit;
  }

  /**
   * A null document leaves the layout empty rather than keeping stale blocks.
   */
  public void setText(final RichTextDocument richTextDocument) {
    // start by clearing anything we already have
    removeAllViews();
    if (richTextDocument != null) {
      renderDocument(richTextDocument);
    }
  }

  public void setAppBlanket(final AppBlanket appBlanket) {
    this.appBlanket = appBlanket;
  }

  private void renderDocument(final RichTextDocument richTextDocument) {
    final List<RichTextDocument.Block> blocks = richTextDocument.getBlocks();
    // Only read for code blocks with a nonzero gap above them. That gap needs a previous block, so
    // prevView is already set by then.
    View prevView = null;

    for (int i = 0; i < blocks.size(); i++) {
      final RichTextDocument.Block block = blocks.get(i);
      @Nullable final RichTextDocument.Block prevBlock;
      if (i > 0) {
        prevBlock = blocks.get(i - 1);
      } else {
        prevBlock = null;
      }
      @Nullable final RichTextDocument.Block nextBlock;
      if (i < blocks.size() - 1) {
        nextBlock = blocks.get(i + 1);
      } else {
        nextBlock = null;
      }

      int leftPaddingDp = 0;
      int topPaddingDp = 0;
      int rightPaddingDp = 0;
      int bottomPaddingDp = 0;
      final SpannableStringBuilder sb = new SpannableStringBuilder();

      for (RichTextDocument.Span span : block.getSpans()) {
        // begin and end bracket just the text this span appended. A span that is neither text nor
        // a mention appends nothing, so its styles cover an empty range.
        final int begin = sb.length();
        if (span instanceof RichTextDocument.TextSpan) {
          sb.append(((RichTextDocument.TextSpan) span).getText());
        }
        // A mention renders as "@" plus the collaborator name. It never gets an underline or a
        // clickable link, only the link colour.
        final boolean hasMention = span instanceof RichTextDocument.MentionSpan;
        if (hasMention) {
          final String userId = ((RichTextDocument.MentionSpan) span).getUserId();
          sb.append("@");
          sb.append(CollaboratorColumnDataProvider.Companion.getCollaboratorNameFromId(
              userId,
              appBlanket,
              getResources()));
        }
        final int end = sb.length();

        if (span.getBold()) {
          sb.setSpan(new StyleSpan(Typeface.BOLD), begin, end, SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (span.getItalic()) {
          sb.setSpan(new StyleSpan(Typeface.ITALIC), begin, end, SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (span.getUnderline() && !hasMention) {
          sb.setSpan(new UnderlineSpan(), begin, end, SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (span.getStrike()) {
          sb.setSpan(new StrikethroughSpan(), begin, end, SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (span.getCode()) {
          final int bgColour = getResources().getColor(R.color.rich_text_code_background);

          // Inline code is drawn at 94% of the paragraph size, for example 16dp becomes about
          // 15dp, in monospace on the code background.
          sb.setSpan(new RelativeSizeSpan(0.94f), begin, end, SPAN_INCLUSIVE_EXCLUSIVE);
          sb.setSpan(new TypefaceSpan("monospace"), begin, end, SPAN_INCLUSIVE_EXCLUSIVE);
          sb.setSpan(new BackgroundColorSpan(bgColour), begin, end, SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (span.getLinkUrl() != null && !hasMention) {
          final int linkColour = getResources().getColor(R.color.rich_text_link);

          // The span only receives taps because the view gets LinkMovementMethod further down.
          final ClickableSpan clickableStyle = createClickableStyle(span.getLinkUrl());
          sb.setSpan(clickableStyle, begin, end, SPAN_INCLUSIVE_EXCLUSIVE);
          sb.setSpan(new ForegroundColorSpan(linkColour), begin, end, SPAN_INCLUSIVE_EXCLUSIVE);
          sb.setSpan(new UnderlineSpan(), begin, end, SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (hasMention) {
          final int linkColour = getResources().getColor(R.color.rich_text_link);
          sb.setSpan(new ForegroundColorSpan(linkColour), begin, end, SPAN_INCLUSIVE_EXCLUSIVE);
        }
      }

      final boolean isHeader = block instanceof RichTextDocument.HeaderBlock;
      // Bold covers the whole header text, on top of any per-span styles.
      if (isHeader) {
        // add some extra styling
        sb.setSpan(new StyleSpan(Typeface.BOLD), 0, sb.length(), SPAN_INCLUSIVE_EXCLUSIVE);
      }

      // leftPaddingDp is reset to 0, so the quote branch sets the padding from scratch.
      if (block instanceof RichTextDocument.QuoteBlock) {
        leftPaddingDp = 0;

        // add spacing for the quote
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
          // QuoteSpan can't take a stripe width and gap before API 28, just add some padding instead
          leftPaddingDp += 2 + 8;
        } else {
          final int lineColour = getResources().getColor(R.color.rich_text_quote_line);
          final QuoteSpan quote = new QuoteSpan(lineColour, dp(2), dp(8));
          sb.setSpan(quote, 0, sb.length(), SPAN_INCLUSIVE_EXCLUSIVE);
        }
      }

      // Indent grows 28dp per level after an initial 8dp. For example, indent 2 gives 8 + 28 * 2 =
      // 64dp of left padding.
      if (block instanceof RichTextDocument.ListItemBlock) {
        // indent the list item by its nesting level
        leftPaddingDp = LIST_INDENT_INITIAL_DP + LIST_INDENT_DP * (((RichTextDocument.ListItemBlock) block).getIndent());
        renderListItem(sb, (RichTextDocument.ListItemBlock) block);
      }

      if (block instanceof RichTextDocument.OrderedListItemBlock) {
        renderOrderedListItem(sb, (RichTextDocument.OrderedListItemBlock) block);
      }

      // most blocks need padding between them, but not all ...

      if (prevBlock != null && needsPaddingBetweenBlocks(prevBlock, block)) {
        topPaddingDp += PARAGRAPH_PADDING_DP;
      }

      final AppCompatTextView view = new AppCompatTextView(getContext());
      view.setTextColor(getResources().getColor(R.color.text));
      // Pixel units with a density-only conversion mean the system font scale does not change
      // these sizes.
      view.setTextSize(COMPLEX_UNIT_PX, dp(PARAGRAPH_TEXT_SIZE_DP));
      view.setLineHeight(dp(PARAGRAPH_LINE_HEIGHT_DP));
      view.setMovementMethod(LinkMovementMethod.getInstance());
      // Children get the edit listener too, so tapping anywhere on the text can start editing.
      view.setOnClickListener(startEditRichTextActivityOnClickListener);
      view.setText(sb);

      if (isHeader) {
        // Levels other than 1 to 3 keep the paragraph size and line height set above.
        final int level = ((RichTextDocument.HeaderBlock) block).getLevel();
        // style for the header level
        switch (level) {
          case 1:
            view.setTextSize(COMPLEX_UNIT_PX, dp(HEADER1_TEXT_SIZE_DP));
            view.setLineHeight(dp(HEADER1_LINE_HEIGHT_DP));
            break;
          case 2:
            view.setTextSize(COMPLEX_UNIT_PX, dp(HEADER2_TEXT_SIZE_DP));
            view.setLineHeight(dp(HEADER2_LINE_HEIGHT_DP));
            break;
          case 3:
            view.setTextSize(COMPLEX_UNIT_PX, dp(HEADER3_TEXT_SIZE_DP));
            view.setLineHeight(dp(HEADER3_LINE_HEIGHT_DP));
            break;
        }
      }

      // Consecutive code blocks get no gap and no inner padding where they meet, so their
      // backgrounds join into one box. For example, a paragraph followed by a code block moves the
      // 8dp gap to the paragraph's bottom padding. The code block then gets 11dp of top padding
      // and 12dp of bottom padding unless another code block follows.
      if (block instanceof RichTextDocument.CodeBlock) {
        // move any gap above the code block to the bottom of the previous view, so the code background starts at the text
        if (topPaddingDp != 0) {
          prevView.setPadding(
              prevView.getPaddingLeft(),
              prevView.getPaddingTop(),
              prevView.getPaddingRight(),
              prevView.getPaddingBottom() + dp(topPaddingDp));
          topPaddingDp = 0;
        }

        if (prevBlock instanceof RichTextDocument.CodeBlock) {
          topPaddingDp = 0;
        } else {
          topPaddingDp = CODE_BLOCK_PADDING_DP - 1;
        }
        if (nextBlock instanceof RichTextDocument.CodeBlock) {
          bottomPaddingDp = 0;
        } else {
          bottomPaddingDp = CODE_BLOCK_PADDING_DP;
        }
        leftPaddingDp = CODE_BLOCK_PADDING_DP;
        rightPaddingDp = CODE_BLOCK_PADDING_DP;

        // do any code-specific styling we like here ...
        view.setTypeface(Typeface.create("monospace", Typeface.NORMAL));
        view.setTextSize(COMPLEX_UNIT_PX, dp(CODE_BLOCK_TEXT_SIZE_DP));
        view.setLineHeight(dp(CODE_BLOCK_LINE_HEIGHT_DP));
        view.setBackgroundColor(getResources().getColor(R.color.rich_text_code_background));
      }

      // Padding is applied last, so the code-block branch can override the values chosen above.
      view.setPadding(dp(leftPaddingDp), dp(topPaddingDp), dp(rightPaddingDp), dp(bottomPaddingDp));

      addView(view);
      prevView = view;
    }
  }

  // no padding between two headers or between two code blocks
  private static boolean needsPaddingBetweenBlocks(RichTextDocument.Block prev, RichTextDocument.Block curr) {
    // Returns false only for header after header or code after code.
    return !(
        (prev instanceof RichTextDocument.HeaderBlock && curr instanceof RichTextDocument.HeaderBlock) ||
        (prev instanceof RichTextDocument.CodeBlock && curr instanceof RichTextDocument.CodeBlock)
    );
  }

  private int dp(int px) {
    return Math.round(px * getResources().getDisplayMetrics().density);
  }

  private ClickableSpan createClickableStyle(String originalLinkUrl) {
    // by default, view link
    return new ClickableSpan() {
      @Override
      public void onClick(View view) {
        final String linkUrl = originalLinkUrl.startsWith("http") ? originalLinkUrl : ("http://" + originalLinkUrl);
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl));
        getContext().startActivity(intent);
      }
    };
  }

  private void renderListItem(
      final SpannableStringBuilder sb,
      final RichTextDocument.ListItemBlock block) {
    final Drawable bullet;
    // Checkbox drawables keep their own colours. Plain bullets cycle through four shapes by indent
    // modulo 4 and are tinted with the text colour.
    if (block.getKind() == RichTextDocument.ListItemKind.Checked) {
      bullet = getResources().getDrawable(R.drawable.checkbox_full);
    } else if (block.getKind() == RichTextDocument.ListItemKind.Unchecked) {
      bullet = getResources().getDrawable(R.drawable.checkbox_empty);
    } else {
      switch (block.getIndent()%4) {
        case 0:
          bullet = getResources().getDrawable(R.drawable.bullet_1);
          break;
        case 1:
          bullet = getResources().getDrawable(R.drawable.bullet_2);
          break;
        case 2:
          bullet = getResources().getDrawable(R.drawable.bullet_3);
          break;
        case 3:
          bullet = getResources().getDrawable(R.drawable.bullet_4);
          break;
        default:
          // should never happen ...
          throw new ArithmeticException("unreachable");
      }

      final int textColor = getResources().getColor(R.color.text);
      // mutate() gives this drawable its own state, so the colour filter does not spread to other
      // uses of the same resource.
      bullet.mutate().setColorFilter(textColor, PorterDuff.Mode.SRC_IN);
    }

    // draw the bullet to the left of the rest of the paragraph
    final int indentPx = dp(LIST_BULLET_PADDING_DP);
    // Draws the bullet at the start of the paragraph with a 12dp gap before the text.
    sb.setSpan(new DrawableMarginSpan(bullet, indentPx), 0, sb.length(), SPAN_INCLUSIVE_EXCLUSIVE);
  }

  private void renderOrderedListItem(final SpannableStringBuilder sb, final RichTextDocument.OrderedListItemBlock block) {
    String bullet;
    // The numbering style cycles by indent modulo 3: decimal, then letters, then roman numerals.
    // For example, indent 4 gives letters. A negative indent gives a negative remainder and
    // reaches the default branch, which throws.
    switch (block.getIndent()%3) {
      case 0:
        bullet = block.getNumber() + ".";
        break;
      case 1:
        bullet = renderAlphabetNumber(block.getNumber()) + ".";
        break;
      case 2:
        bullet = renderRomanNumber(block.getNumber()) + ".";
        break;
      default:
        // should never happen ...
        throw new ArithmeticException("unreachable");
    }

    final Paint bulletPaint = new Paint();
    bulletPaint.setColor(getResources().getColor(R.color.text));
    bulletPaint.setTextSize(dp(PARAGRAPH_TEXT_SIZE_DP));
    bulletPaint.setTextAlign(Paint.Align.RIGHT);
    bulletPaint.setAntiAlias(true);

    final int indentation = block.getIndent();
    // Both the drawable's first size argument and the margin grow 28dp per indent level. The
    // margin is always 12dp larger, for example 51dp and 63dp at indent 1.
    final TextDrawable drawable = new TextDrawable(bullet, dp(LIST_INDENT_DP * indentation + 23), dp(17), bulletPaint);
    // draw the bullet to the left of the rest of the paragraph
    final int indentPx = dp(indentation * LIST_INDENT_DP + 35);
    sb.setSpan(new DrawableMarginSpan(drawable, indentPx), 0, sb.length(), SPAN_INCLUSIVE_EXCLUSIVE);
  }

  // alphabetic numbers for ordered lists ...
  static final char[] ALPHABET = new char[]{'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r','s','t','u','v','w','x','y','z'};
  /**
   * Bijective base 26: 1 is "a", 26 is "z", 27 is "aa". Trace 28: n=27 gives r=1 and appends "b",
   * then n becomes 26/26-1=0 and appends "a", which reverses to "ab". Numbers below 1 throw.
   */
  private static String renderAlphabetNumber(final int number) {
    if (number < 1) {
      throw new IllegalArgumentException("Expected a positive number.");
    }

    final StringBuilder builder = new StringBuilder();

    // adjust for array index
    int n = number - 1;
    while (true) {
      int r = n % ALPHABET.length;
      builder.append(ALPHABET[r]);
      // Subtracting r makes n an exact multiple of 26 before the division. The decrement then
      // shifts to the next digit's zero-based index.
      n -= r;
      if (n == 0) {
        break;
      }
      n /= ALPHABET.length;
      n --;
    }

    return builder.reverse().toString();
  }

  /**
   * The two tables are paired by index in ascending order and include the subtractive pairs. The
   * loop below walks them greedily from the largest value.
   */
  private static final int[] ROMAN_NUMERAL_VALUE = new int[]{1, 4, 5, 9, 10, 40, 50, 90, 100, 400, 500, 900, 1000};
  private static final String[] ROMAN_NUMERAL = new String[]{"i", "iv", "v", "ix", "x", "xl", "l", "xc", "c", "cd", "d", "cm", "m"};
  /**
   * Trace 14: every value above 10 gives a zero quotient, 10 appends "x" leaving 4, 9 and 5 append
   * nothing, and 4 appends "iv", giving "xiv". Zero or negative numbers return an empty string.
   */
  private static String renderRomanNumber(final int number) {
    final StringBuilder builder = new StringBuilder();

    int n = number;
    int i = ROMAN_NUMERAL_VALUE.length - 1;
    // The loop cannot run past index 0, because dividing by the final value 1 leaves no remainder.
    while (n > 0) {
      final int x = n / ROMAN_NUMERAL_VALUE[i];
      n = n % ROMAN_NUMERAL_VALUE[i];
      for (int j = 0; j < x; j++) {
        builder.append(ROMAN_NUMERAL[i]);
      }
      i--;
    }

    return builder.toString();
  }
}
