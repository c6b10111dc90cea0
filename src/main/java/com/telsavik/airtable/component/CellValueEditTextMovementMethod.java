package com.telsavik.airtable.component;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.ArrowKeyMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * We set the cell value text view and cell value edit texts to have this movement method.
 * When touchEvents get filtered to the TextView, its movement method is checked to see
 * if the touch should be handled by this.  If onTouchEvent returns true, then the event
 * will be marked as handled.  If it returns false, then the touch event will be sent through
 * to the parent per normal processing in views.
 * <p>
 * It's a bit confusing because TextViews both a movement method to enable touch events, and
 * also a text view links mode to call a specific movement method which handles any spans
 * inside of the EditText that are linkable.
 * <p>
 * Notably, EditText internally sets an ArrowKeyMovementMethod as its default internal method,
 * which is intentional.  If you don't set a custom onTouchEvent to handle
 * everything, touch events (even to the background of the EditText view) will not be
 * processed and everything will be handled in a weird way.
 */
public class CellValueEditTextMovementMethod extends ArrowKeyMovementMethod {
    /**
     * Lazily created shared instance; holds no per-widget state, so one object serves every cell
     * text view.
     */
    private static CellValueEditTextMovementMethod sInstance;

    public static MovementMethod getInstance() {
        // The check and assignment are not synchronized, so this is meant to be called from the UI
        // thread only.
        if (sInstance == null)
            sInstance = new CellValueEditTextMovementMethod();
        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {
            // Determine the text index from where the user action occurred.
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Touch coordinates are relative to the view, so padding is subtracted and scroll
            // added to map them into layout space before looking up a character offset.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();
            // Assumes the widget has been laid out; getLayout() is null before the first layout
            // pass.
            Layout layout = widget.getLayout();
            int off = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            // Find if this index is part of a link.
            ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
            // A touch on a link consumes both DOWN and UP, so the arrow-key base class never moves
            // the cursor into the span.
            if (links.length != 0) {
                // Trigger the link when a click occurs.
                // In an edit text, the item must first be selected to be triggered.
                if (action == MotionEvent.ACTION_UP) {
                    // Only the first span at the offset is used when several overlap.
                    links[0].onClick(widget);
                } else if (action == MotionEvent.ACTION_DOWN) {
                    // Set the selection starting and ending at this span.
                    // This will set the cursors around the span, so that if you
                    // were to press backspace or delete, the entire span would be deleted.
                    Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]));
                }
                // Other actions, such as MOVE and CANCEL, always fall through to the parent even
                // while over a link.
                return true;
            }
        }
        // If there is nothing to do, let the parent implementation handle it.
        return super.onTouchEvent(widget, buffer, event);
    }
}
