/*
 * Renders a RichTextDocument by adding one AppCompatTextView child per block to this layout, or
 * only the first block in single-line preview mode. For each block, renderDocument turns the
 * block's spans into a SpannableStringBuilder with style spans, then adds quote, bullet or number
 * margin spans and header, code and padding styling based on the block type and its neighbours.
 * setText re-renders only when it gets a different document reference, and setTextColor forces a
 * re-render by clearing that reference. The app blanket and preview flag are read during
 * rendering, so they must be set before setText to take effect; the edit permission is read at
 * click time.
 */
package com.telsavik.airtable.common.ui.views;

import static android.graphics.Typeface.BOLD;
import static android.graphics.Typeface.ITALIC;
import static android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.telsavik.airtable.R;
import com.telsavik.airtable.util.ui.TextDrawable;
import com.telsavik.airtable.model.lib.api.AppBlanket;
import com.telsavik.airtable.model.lib.api.RichTextDocument;
import com.telsavik.airtable.model.lib.column.columndataproviders.CollaboratorColumnDataProvider;

import java.util.function.Consumer;

public class RichTextView extends LinearLayout {

  // Block-wide styling:
  /* package */ static final int CODE_BLOCK_PADDING_DP = 12;
  /* package */ static final int LIST_BULLET_WIDTH_DP = 15;
  /* package */ static final int LIST_BULLET_PADDING_DP = 12;
  /* package */ static final int QUOTE_BLOCK_LINE_WIDTH_DP = 2;
  /* package */ static final int QUOTE_BLOCK_PADDING_DP = 8;
  /* package */ static final int PARAGRAPH_PADDING_DP = 8;

  // Text styling:
  /* package */ static final int PARAGRAPH_TEXT_SIZE_DP = 16;
  /* package */ static final int PARAGRAPH_LINE_HEIGHT_DP = 19;

  /* package */ static final int CODE_BLOCK_TEXT_SIZE_DP = 15;
  /* package */ static final int CODE_BLOCK_LINE_HEIGHT_DP = 21;

  /* package */ static final int HEADER1_TEXT_SIZE_DP = 36;
  /* package */ static final int HEADER1_LINE_HEIGHT_DP = 42;
  /* package */ static final int HEADER2_TEXT_SIZE_DP = 28;
  /* package */ static final int HEADER2_LINE_HEIGHT_DP = 33;
  /* package */ static final int HEADER3_TEXT_SIZE_DP = 24;
  /* package */ static final int HEADER3_LINE_HEIGHT_DP = 28;

  /* package */ static final char[] ALPHABET =
      "abcdefghijklmnopqrstuvwxyz".toCharArray();
  /* package */ static final int LIST_INDENT_DP = 28;
  /* package */ static final int LIST_INDENT_INITIAL_DP = 8;
  /**
   * Ascending values paired by index with ROMAN_NUMERAL; the subtractive pairs (4, 9, 40 ...) let
   * renderRomanNumber convert greedily from the largest entry down.
   */
  private static final int[] ROMAN_NUMERAL_VALUE = {
      1,
      4,
      5,
      9,
      10,
      40,
      50,
      90,
      100,
      400,
      500,
      900,
      1000,
  };
  /**
   * Must stay the same length and order as ROMAN_NUMERAL_VALUE.
   */
  private static final String[] ROMAN_NUMERAL = {
      "i",
      "iv",
      "v",
      "ix",
      "x",
      "xl",
      "l",
      "xc",
      "c",
      "cd",
      "d",
      "cm",
      "m",
  };

  /**
   * Holds the caller's listener wrapped in the canEdit check; read at click time by
   * onClickListenerWrapper.
   */
  private View.OnClickListener startEditRichTextActivityOnClickListener;
  private Consumer<Boolean> textTruncatedListener;
  /**
   * Compared by reference in setText to skip re-rendering the same document.
   */
  private RichTextDocument currentDocument = null;
  private boolean canEdit = true;
  private boolean isSingleLinePreview = false;
  private AppBlanket appBlanket;
  /**
   * Installed on every child view during rendering and looks up the current edit listener only
   * when clicked, so an edit listener set after rendering still reaches existing children.
   */
  private final View.OnClickListener onClickListenerWrapper = new View.OnClickListener() {
    @Override public void onClick(View v){
      if (startEditRichTextActivityOnClickListener != null) {
        startEditRichTextActivityOnClickListener.onClick(v);
      }
    }
  };
  /**
   * Field initializers run after the superclass constructor, so resources are available here.
   */
  private int textColor = getResources().getColor(R.color.aero_foreground_default);

  public RichTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setOnEditClickListener(View.OnClickListener listener) {
    // canEdit is checked on each click, so setCanEdit takes effect without re-registering the
    // listener.
    startEditRichTextActivityOnClickListener = (view) -> {
      if (canEdit) {
        listener.onClick(view);
      }
    };
    setOnClickListener(startEditRichTextActivityOnClickListener);
  }

  public void setTextTruncatedListener(Consumer<Boolean> textTruncatedListener) {
    this.textTruncatedListener = textTruncatedListener;
  }

  public void setCanEdit(boolean canEdit) {
    this.canEdit = canEdit;
  }

  public void setTextColor(@NonNull String textColor) {
    // Color.parseColor throws IllegalArgumentException for strings it cannot parse; the color then
    // stays unchanged and no re-render happens.
    this.textColor = Color.parseColor(textColor);
    // Rerender with new color
    var document = currentDocument;
    // Clearing the cached reference makes setText see a different document and rebuild; a null
    // document just stays empty.
    currentDocument = null;
    setText(document);
  }

  public void setText(@Nullable RichTextDocument richTextDocument) {
    // A document mutated in place but passed again is not re-rendered, because only the reference
    // is compared.
    if (richTextDocument != currentDocument) {
      removeAllViews();

      currentDocument = richTextDocument;
      if (richTextDocument != null) {
        renderDocument(richTextDocument);
      }
    }
  }

  /**
   * Used only to resolve mention names while rendering.
   */
  public void setAppBlanket(AppBlanket appBlanket) {
    this.appBlanket = appBlanket;
  }

  /**
   * Only read during rendering, so changing it later has no effect until the next re-render.
   */
  public void setIsSingleLinePreview(boolean isSingleLinePreview) {
    this.isSingleLinePreview = isSingleLinePreview;
  }

  private void renderDocument(@NonNull RichTextDocument document) {
    var blocks = document.getBlocks();

    // Empty documents render nothing, and preview mode renders at most one block.
    var numBlocks = isSingleLinePreview ? Math.min(1, blocks.size()) : blocks.size();
    View previousView = null;

    for (int i = 0; i < numBlocks; i++) {
      RichTextDocument.Block block = blocks.get(i);
      // Neighbours come from the full block list, so in preview mode nextBlock may be a block that
      // is never rendered.
      final var prevBlock = i > 0 ? blocks.get(i - 1) : null;
      final var nextBlock = i < blocks.size() - 1 ? blocks.get(i + 1) : null;

      // Process spans
      SpannableStringBuilder span = new SpannableStringBuilder();
      for (RichTextDocument.Span s : block.getSpans()) {
        // startLength and endLength bracket the text appended for this span, so every style below
        // covers only that range; spans that are neither text nor mentions append nothing and get
        // empty ranges.
        int startLength = span.length();
        if (s instanceof RichTextDocument.TextSpan) {
          span.append(((RichTextDocument.TextSpan) s).getText());
        }
        boolean isMentionSpan = s instanceof RichTextDocument.MentionSpan;
        if (isMentionSpan) {
          var userId = ((RichTextDocument.MentionSpan) s).getUserId();
          // Mentions are shown as "@" followed by the collaborator name resolved through the app
          // blanket.
          span.append("@").append(CollaboratorColumnDataProvider.Companion.getCollaboratorNameFromId(
              userId,
              appBlanket,
              getResources()
          ));
        }
        int endLength = span.length();

        if (s.getBold()) {
          span.setSpan(new StyleSpan(BOLD), startLength, endLength, SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (s.getItalic()) {
          span.setSpan(new StyleSpan(ITALIC), startLength, endLength, SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // Mentions never get an underline or link, even if flagged; they are only coloured like
        // links further down.
        if (s.getUnderline() && !isMentionSpan) {
          span.setSpan(new UnderlineSpan(), startLength, endLength, SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (s.getStrike()) {
          span.setSpan(new StrikethroughSpan(), startLength, endLength, SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (s.getCode()) {
          int backgroundColor = getResources().getColor(R.color.aero_background_subtle);
          // Inline code is drawn at 0.94 of the surrounding size, in monospace, on the subtle
          // background colour.
          span.setSpan(new RelativeSizeSpan(0.94f), startLength, endLength, SPAN_INCLUSIVE_EXCLUSIVE);
          span.setSpan(new TypefaceSpan("monospace"), startLength, endLength, SPAN_INCLUSIVE_EXCLUSIVE);
          span.setSpan(new BackgroundColorSpan(backgroundColor), startLength, endLength, SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (s.getLinkUrl() != null && !isMentionSpan) {
          int linkColor = getResources().getColor(R.color.aero_hyperlink_primary);
          // The clickable span works only because each child view gets LinkMovementMethod when it
          // is created.
          span.setSpan(createClickableStyle(s.getLinkUrl()), startLength, endLength, SPAN_INCLUSIVE_EXCLUSIVE);
          span.setSpan(new ForegroundColorSpan(linkColor), startLength, endLength, SPAN_INCLUSIVE_EXCLUSIVE);
          span.setSpan(new UnderlineSpan(), startLength, endLength, SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (isMentionSpan){
          int linkColor = getResources().getColor(R.color.aero_hyperlink_primary);
          span.setSpan(new ForegroundColorSpan(linkColor), startLength, endLength, SPAN_INCLUSIVE_EXCLUSIVE);
        }
      }

      var isHeader = block instanceof RichTextDocument.HeaderBlock;
      if (isHeader) {
        // Headers are bold across the whole block, on top of any per-span styles.
        span.setSpan(new StyleSpan(BOLD), 0, span.length(), SPAN_INCLUSIVE_EXCLUSIVE);
      }

      // Process block specific
      int leftPaddingDp = 0;
      if (block instanceof RichTextDocument.QuoteBlock) {
        // Before API 28 there is no QuoteSpan with stripe width and gap, so quotes fall back to a
        // plain 10dp indent without a stripe.
        leftPaddingDp = 10;

        // If format is supported, use a quote span
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
          int color = getResources().getColor(R.color.aero_foreground_subtle);
          span.setSpan(
              new QuoteSpan(
                  color,
                  dpToPx(QUOTE_BLOCK_LINE_WIDTH_DP),
                  dpToPx(QUOTE_BLOCK_PADDING_DP)
              ),
              0,
              span.length(),
              SPAN_INCLUSIVE_EXCLUSIVE
          );
          // The QuoteSpan supplies the stripe and gap, so the fallback indent is removed.
          leftPaddingDp = 0;
        }
      }
      if (block instanceof RichTextDocument.ListItemBlock) {
        RichTextDocument.ListItemBlock listItem = (RichTextDocument.ListItemBlock) block;
        // For example, indent 2 gives 8 + 28 × 2 = 64dp of left padding.
        leftPaddingDp = LIST_INDENT_INITIAL_DP + (LIST_INDENT_DP * listItem.getIndent());

        renderListItem(span, listItem);
      }
      if (block instanceof RichTextDocument.OrderedListItemBlock) {
        renderOrderedListItem(span, (RichTextDocument.OrderedListItemBlock) block);
      }

      // Process padding
      int topPaddingDp = 0;
      // The first block gets no top gap; all other pairs get 8dp except header after header and
      // code after code.
      if (prevBlock != null && needsPaddingBetweenBlocks(prevBlock, block)) {
        topPaddingDp += PARAGRAPH_PADDING_DP;
      }

      // Create view
      var textView = new AppCompatTextView(getContext());
      textView.setTextColor(textColor);
      // Sizes are converted to pixels here and set with COMPLEX_UNIT_PX, so the system does not
      // scale them again, and the user's font scale is not applied.
      textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx(PARAGRAPH_TEXT_SIZE_DP));
      textView.setLineHeight(dpToPx(PARAGRAPH_LINE_HEIGHT_DP));
      textView.setMovementMethod(LinkMovementMethod.getInstance());
      if (isSingleLinePreview) {
        textView.setMaxLines(1);
      }
      // The child view handles its own touches for links, so it forwards taps to the edit listener
      // itself.
      textView.setOnClickListener(onClickListenerWrapper);
      textView.setText(span);

      // Process styling based on block
      int rightPaddingDp = 0;
      int bottomPaddingDp = 0;
      if (isHeader) {
        // Header levels other than 1 to 3 keep the paragraph size and are only bold.
        switch (((RichTextDocument.HeaderBlock) block).getLevel()) {
          case 1:
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx(HEADER1_TEXT_SIZE_DP));
            textView.setLineHeight(dpToPx(HEADER1_LINE_HEIGHT_DP));
            break;
          case 2:
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx(HEADER2_TEXT_SIZE_DP));
            textView.setLineHeight(dpToPx(HEADER2_LINE_HEIGHT_DP));
            break;
          case 3:
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx(HEADER3_TEXT_SIZE_DP));
            textView.setLineHeight(dpToPx(HEADER3_LINE_HEIGHT_DP));
            break;
        }
      }
      if (block instanceof RichTextDocument.CodeBlock) {
        // topPaddingDp is non-zero only when a previous block exists, so previousView is set here.
        // The gap is moved to the previous view's bottom so it falls outside this code block's
        // shaded background.
        if (topPaddingDp != 0) {
          // We have reserved padding from a prior block.
          // We can give the padding back to the prior block in some cases.
          previousView.setPadding(
              previousView.getPaddingLeft(),
              previousView.getPaddingTop(),
              previousView.getPaddingRight(),
              previousView.getPaddingBottom() + dpToPx(topPaddingDp)
          );
          topPaddingDp = 0;
        }

        // If nothing above, add a line-space top-padding.
        if(!(prevBlock instanceof RichTextDocument.CodeBlock)) {
          topPaddingDp += 11;
        }
        if(!(nextBlock instanceof RichTextDocument.CodeBlock)) {
          bottomPaddingDp = CODE_BLOCK_PADDING_DP;
        }
        // The 12dp horizontal padding replaces any quote or list indent set above.
        rightPaddingDp = CODE_BLOCK_PADDING_DP;
        leftPaddingDp = CODE_BLOCK_PADDING_DP;

        textView.setTypeface(Typeface.create("monospace", Typeface.NORMAL));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx(CODE_BLOCK_TEXT_SIZE_DP));
        textView.setLineHeight(dpToPx(CODE_BLOCK_LINE_HEIGHT_DP));
        textView.setBackgroundColor(getResources().getColor(R.color.aero_background_subtle));
      }
      // The padding values above are in dp and converted once here; the previous view's padding
      // was adjusted in pixels.
      textView.setPadding(
          dpToPx(leftPaddingDp),
          dpToPx(topPaddingDp),
          dpToPx(rightPaddingDp),
          dpToPx(bottomPaddingDp)
      );

      // Add OnPreDrawListener to get line count and determine if there is an ellipsis
      if(i == 0) {
        textView.getViewTreeObserver()
            .addOnPreDrawListener(
                () -> {
                  if (textTruncatedListener != null) {
                    textTruncatedListener.accept(isSingleLinePreview && (textView.getLineCount() > 1 || blocks.size() > 1));
                  }
                  // Returning true lets drawing continue; the listener stays registered and
                  // reports again on every pre-draw pass.
                  return true;
                }
            );
      }
      // Add to layout
      addView(textView);

      previousView = textView;
    }

    // Replaces this view's own layout params on every render with full width and content height.
    setLayoutParams(
        new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
    );
  }

  /**
   * Returns false only for a header followed by a header or a code block followed by a code block.
   */
  private static boolean needsPaddingBetweenBlocks(RichTextDocument.Block prev, RichTextDocument.Block next) {
    if (prev instanceof RichTextDocument.HeaderBlock && next instanceof RichTextDocument.HeaderBlock) {
      return false;
    }
    if (prev instanceof RichTextDocument.CodeBlock && next instanceof RichTextDocument.CodeBlock) {
      return false;
    }
    return true;
  }

  private int dpToPx(int dp) {
    // For example, at density 2.75, 15dp becomes round(41.25) = 41px.
    return Math.round(dp * getResources().getDisplayMetrics().density);
  }

  private ClickableSpan createClickableStyle(final String originalLinkUrl) {
    return new ClickableSpan() {
      @Override public void onClick(View view) {
        String linkUrl = originalLinkUrl;
        if (!linkUrl.startsWith("http")) {
          linkUrl = "http://" + linkUrl;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl));
        getContext().startActivity(intent);
      }
    };
  }

  private void renderListItem(SpannableStringBuilder span, RichTextDocument.ListItemBlock block) {
    Drawable icon;
    // Checkbox icons are used untinted, while bullets cycle through four drawables by indent and
    // are tinted with the text colour.
    if (block.getKind() == RichTextDocument.ListItemKind.Checked) {
      icon = getResources().getDrawable(R.drawable.checkbox_full);
    } else if (block.getKind() == RichTextDocument.ListItemKind.Unchecked) {
      icon = getResources().getDrawable(R.drawable.checkbox_empty);
    } else {
      // A negative indent gives a negative remainder and reaches the default branch, which throws.
      icon = switch (block.getIndent() % 4) {
        case 0 -> getResources().getDrawable(R.drawable.bullet_1);
        case 1 -> getResources().getDrawable(R.drawable.bullet_2);
        case 2 -> getResources().getDrawable(R.drawable.bullet_3);
        case 3 -> getResources().getDrawable(R.drawable.bullet_4);
        default -> throw new ArithmeticException("unreachable");
      };
      // mutate() keeps the tint from affecting other users of the same drawable resource.
      icon.mutate().setColorFilter(textColor, PorterDuff.Mode.SRC_IN);
    }
    // The icon is drawn in the paragraph's leading margin, followed by a 12dp gap before the text.
    var span1 = new DrawableMarginSpan(icon, dpToPx(LIST_BULLET_PADDING_DP));
    span.setSpan(span1, 0, span.length(), SPAN_INCLUSIVE_EXCLUSIVE);
  }

  private void renderOrderedListItem(SpannableStringBuilder span, RichTextDocument.OrderedListItemBlock block) {
    // The numbering style cycles by indent: decimal, then letters, then roman numerals. For
    // example, number 3 gives "3.", "c." and "iii." at indents 0, 1 and 2.
    String number =
        switch (block.getIndent() % 3) {
          case 0 -> block.getNumber() + ".";
          case 1 -> renderAlphabetNumber(block.getNumber()) + ".";
          case 2 -> renderRomanNumber(block.getNumber()) + ".";
          default -> throw new ArithmeticException("unreachable");
        };
    var paint = new Paint();
    paint.setColor(textColor);
    paint.setTextSize(dpToPx(PARAGRAPH_TEXT_SIZE_DP));
    // With right alignment, numbers of different widths end at the same point within the drawable.
    paint.setTextAlign(Paint.Align.RIGHT);
    paint.setAntiAlias(true);
    // For example, indent 1 gives 28 + 8 + 15 = 51dp for the number, and the margin span adds the
    // 12dp gap for 63dp in total.
    final var currTextWidth = LIST_INDENT_DP*block.getIndent() + LIST_INDENT_INITIAL_DP + 15;
    var drawable = new TextDrawable(
        number,
        dpToPx(currTextWidth),
        dpToPx(17),
        paint
    );
    var span1 = new DrawableMarginSpan(drawable, dpToPx(currTextWidth + LIST_BULLET_PADDING_DP));
    span.setSpan(span1, 0, span.length(), SPAN_INCLUSIVE_EXCLUSIVE);
  }

  /**
   * Produces bijective base-26 letters: 1 → "a", 26 → "z", 27 → "aa", 28 → "ab". Each loop strips
   * the lowest letter and subtracts one, because no letter stands for zero.
   */
  private static String renderAlphabetNumber(int count) {
    if (count < 1) {
      throw new IllegalArgumentException("Expected a positive number.");
    }

    // Tracing 27: count becomes 26, so the digit is 0 ("a"); 26 / 26 − 1 = 0 gives another "a";
    // reversing yields "aa".
    count--;
    StringBuilder sb = new StringBuilder();
    while (true) {
      int digit = count % ALPHABET.length;
      sb.append(ALPHABET[digit]);

      count -= digit;
      if (count == 0) {
        break;
      }
      count /= ALPHABET.length;
      count--;
    }

    return sb.reverse().toString();
  }

  /**
   * Greedy conversion from the largest value down; for example, 14 gives "x" and then "iv" =
   * "xiv". Zero or negative input returns an empty string. The entry for value 1 reduces count to
   * zero before the index can go below 0.
   */
  private static String renderRomanNumber(int count) {
    StringBuilder sb = new StringBuilder();
    for(int i = ROMAN_NUMERAL_VALUE.length - 1; count > 0; i--) {
      int times = count / ROMAN_NUMERAL_VALUE[i];
      count = count % ROMAN_NUMERAL_VALUE[i];
      for( ; times > 0; times--) {
        sb.append(ROMAN_NUMERAL[i]);
      }
    }

    return sb.toString();
  }
}
