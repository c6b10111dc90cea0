/*
 * Turns touches on a view into placing and reshaping one annotation. A single tap drops a point,
 * while a drag made before anything is placed draws a box. After placement, a drag that starts
 * near the point moves it, and one that starts near a box corner resizes that corner. The state
 * lives in annotationAdded, hasBox, cornerDown, originalTouchPoint and validRect, and
 * startAddingAnnotation resets it for the next annotation. Each candidate position must pass
 * isLocationOutOfBounds before onClick, onUpdateLocation or onDrag is called.
 */
package com.telsavik.airtable.activity.detail.attachment.addannotation

import android.content.Context
import android.graphics.PointF
import android.graphics.RectF
import android.view.GestureDetector
import android.view.GestureDetector.SimpleOnGestureListener
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class AddAnnotationOnTouchListener(
  context: Context,
  private val touchTolerance: Int,
  private val minBoxSize: Int,
  private val isLocationOutOfBounds: (x1: Float, y1: Float, x2: Float, y2: Float) -> Boolean,
  private val onClick: (x: Float, y: Float) -> Unit,
  private val onUpdateLocation: (x: Float, y: Float) -> Unit,
  private val onDrag: (rect: RectF) -> Unit,
  private val onDragComplete: () -> Unit,
) : View.OnTouchListener {

  private enum class Corner {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT;
  }

  private var gestureDetector = GestureDetector(
    context,
    object : SimpleOnGestureListener() {
      override fun onSingleTapUp(p0: MotionEvent): Boolean {
        return true
      }
    }
  )

  private var cornerDown = null as Corner?
  private var originalTouchPoint = PointF(0f, 0f)
  /**
   * The last accepted box; a corner drag keeps the opposite edges from here.
   */
  private var validRect = RectF(0f, 0f, 0f, 0f)
  private var hasBox = false
  private var annotationAdded = false

  fun startAddingAnnotation() {
    annotationAdded = false
    cornerDown = null
    hasBox = false
  }

  override fun onTouch(v: View, event: MotionEvent): Boolean {
    // The detector reports true for a tap-up, and that is only acted on while nothing is placed. A
    // tap returns early, so the UP branch below never fires onDragComplete for it.
    if (!annotationAdded && gestureDetector.onTouchEvent(event)) {
      v.performClick()
      if (!isLocationOutOfBounds(event.x, event.y, event.x, event.y)) {
        // With hasBox false, later drags that start near this point move the point instead of
        // resizing a box.
        hasBox = false
        annotationAdded = true
        originalTouchPoint = PointF(event.x, event.y)
        onClick(event.x, event.y)
        return true
      }
    }

    if (event.actionIndex > 1) {
      // only handle touches with a pointer index of 0 or 1
      return true
    }

    when (event.action) {
      MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
        onTouchDown(event.x, event.y)
      }
      MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> {
        if (annotationAdded) {
          // Once placed, lifting only releases the held corner or point.
          cornerDown = null
        } else {
          // Releasing or cancelling the first drag fixes the box and reports completion.
          annotationAdded = true
          hasBox = true
          onDragComplete()
        }
      }
      MotionEvent.ACTION_MOVE -> {
        if (annotationAdded) {
          onDragAnnotation(event.x, event.y)
        } else {
          // The rect is normalised so that left is at most right; for example, an origin of
          // (100,200) moved to (40,260) gives (40,200,100,260).
          val newRect = RectF(
            min(event.x, originalTouchPoint.x),
            min(event.y, originalTouchPoint.y),
            max(event.x, originalTouchPoint.x),
            max(event.y, originalTouchPoint.y),
          )
          checkAndUpdateRect(newRect.left, newRect.top, newRect.right, newRect.bottom)
        }
      }
      MotionEvent.ACTION_CANCEL -> {
        if (annotationAdded) {
          cornerDown = null
        } else {
          annotationAdded = true
          hasBox = true
          onDragComplete()
        }
      }
    }

    return true
  }

  private fun onTouchDown(screenX: Float, screenY: Float) {
    if (isLocationOutOfBounds(screenX, screenY, screenX, screenY)) {
      return
    }
    if (!annotationAdded) {
      originalTouchPoint = PointF(screenX, screenY)
    } else if (hasBox) {
      cornerDown = getTouchedCornerIfAny(screenX, screenY)
    } else if (abs(originalTouchPoint.x - screenX) < touchTolerance &&
      abs(originalTouchPoint.y - screenY) < touchTolerance
    ) {
      // TOP_LEFT here only acts as a non-null marker, so the move branch relocates the point.
      cornerDown = Corner.TOP_LEFT
    } else {
      cornerDown = null
    }
  }

  private fun onDragAnnotation(newScreenX: Float, newScreenY: Float) {
    // A null cornerDown, meaning the touch started away from the point or corner, makes moves do
    // nothing.
    cornerDown?.also {
      if (hasBox) {
        when (it) {
          Corner.TOP_LEFT -> checkAndUpdateRect(
            newScreenX,
            newScreenY,
            validRect.right,
            validRect.bottom,
          )
          Corner.TOP_RIGHT -> checkAndUpdateRect(
            validRect.left,
            newScreenY,
            newScreenX,
            validRect.bottom,
          )
          Corner.BOTTOM_LEFT -> checkAndUpdateRect(
            newScreenX,
            validRect.top,
            validRect.right,
            newScreenY,
          )
          Corner.BOTTOM_RIGHT -> checkAndUpdateRect(
            validRect.left,
            validRect.top,
            newScreenX,
            newScreenY,
          )
        }
      } else {
        if (!isLocationOutOfBounds(newScreenX, newScreenY, newScreenX, newScreenY)) {
          originalTouchPoint = PointF(newScreenX, newScreenY)
          onUpdateLocation(newScreenX, newScreenY)
        }
      }
    }
  }

  private fun checkAndUpdateRect(left: Float, top: Float, right: Float, bottom: Float) {
    // Both sides must be strictly larger than minBoxSize. A rejected box leaves validRect as it
    // was and emits nothing.
    if ((right - left) > minBoxSize && (bottom - top) > minBoxSize &&
      !isLocationOutOfBounds(left, top, right, bottom)
    ) {
      validRect = RectF(left, top, right, bottom)
      onDrag(validRect)
    }
  }

  private fun getTouchedCornerIfAny(screenX: Float, screenY: Float): Corner? {
    val xLeftDiff = abs(validRect.left - screenX)
    val xRightDiff = abs(validRect.right - screenX)
    val yTopDiff = abs(validRect.top - screenY)
    val yBottomDiff = abs(validRect.bottom - screenY)

    // The left edge wins only if it is strictly closer than the right; top versus bottom is tested
    // the same way. With box (0,0,100,100), tolerance 20 and a touch at (90,5), the right edge is
    // 10 away and the top 5 away, giving TOP_RIGHT.
    return when {
      xLeftDiff < xRightDiff && xLeftDiff < touchTolerance -> when {
        yTopDiff < yBottomDiff && yTopDiff < touchTolerance -> Corner.TOP_LEFT
        yBottomDiff < touchTolerance -> Corner.BOTTOM_LEFT
        else -> null
      }
      xRightDiff < touchTolerance -> when {
        yTopDiff < yBottomDiff && yTopDiff < touchTolerance -> Corner.TOP_RIGHT
        yBottomDiff < touchTolerance -> Corner.BOTTOM_RIGHT
        else -> null
      }
      else -> null
    }
  }
}
