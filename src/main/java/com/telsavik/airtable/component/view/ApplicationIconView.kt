/*
 * Shows an application's icon as a rounded, tinted and bordered background holding one of three
 * things: a drawable image, a glyph from a bundled icon font, or letters taken from the
 * application's name. The color-name overload of update turns names into colors and passes them to
 * the integer-color overload. That overload sets the colors and border, picks one of the three
 * modes, toggles which of the two child views is visible, and then invokes the optional callback.
 * Font sizes stored by overrideFontSizes are read only inside update, so they must be set before
 * the update they should affect.
 */
package com.telsavik.airtable.component.view

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.webkit.ValueCallback
import android.widget.FrameLayout

import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.annotation.Px
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.telsavik.airtable.R
import com.telsavik.airtable.activity.getActiveSessionEntryPoint
import com.telsavik.airtable.android.core.lib.utils.ApplicationTextIconUtils
import com.telsavik.airtable.databinding.LayoutApplicationIconBinding
import com.telsavik.airtable.model.lib.api.ApplicationIcon
import com.telsavik.airtable.model.lib.featureflag.UserFeatureFlag
import com.telsavik.airtable.model.utils.ModelUtils
import com.telsavik.airtable.util.ApplicationLegacyFontIconUtils

open class ApplicationIconView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val context = context

    /**
     * Feature flags come from the active session's entry point while the view is being built, so
     * construction needs a context that can supply one.
     */
    private val featureFlagDataProvider = context.getActiveSessionEntryPoint().featureFlagDataProvider()

    private val viewBinding = LayoutApplicationIconBinding.inflate(
        LayoutInflater.from(getContext()),
        this,
        true,
    )

    /**
     * Loaded from the app's assets once per view instance and used only by the legacy font-glyph
     * path in update.
     */
    private val iconTypeface: Typeface =
        Typeface.createFromAsset(context.assets, "fonts/ios7-style-font-icons.ttf")
    private var iconFontSizePx: Float = resources.getDimension(R.dimen.application_icon_font_size)
    private var textFontSizePx: Float = resources.getDimension(R.dimen.application_two_letters_font_size)
    private var defaultTypeface: Typeface? = null

    init {
        setBackgroundResource(R.drawable.application_icon_background)
        viewBinding.iconText.gravity = Gravity.CENTER
        viewBinding.iconText.setLines(1)
        // Captures the text view's own typeface before any update swaps in iconTypeface, so the
        // letters path can restore it later.
        if (defaultTypeface == null) {
            defaultTypeface = viewBinding.iconText.typeface
        }
    }

    /**
     * The background is cast on every read, so the background set in init, or any later
     * replacement, must be a GradientDrawable for the color and border setters to work.
     */
    private val backgroundDrawable
        get() = background as GradientDrawable

    @JvmOverloads
    fun update(
        name: String?,
        icon: String?,
        colorName: String?,
        callback: ValueCallback<Any>? = null,
    ) {
        // Passes no border here, so the delegate resets the stroke to R.color.none.
        update(
            name,
            icon,
            ModelUtils.getAppColor(context, colorName),
            ModelUtils.getAppColorOverlayTextColor(context, colorName),
            callback = callback,
        )
    }

    @JvmOverloads
    fun update(
        name: String?,
        icon: String?,
        @ColorInt backgroundColor: Int,
        @ColorInt overlayColor: Int,
        @ColorInt borderColor: Int? = null,
        callback: ValueCallback<Any>? = null,
    ) = with(viewBinding) {
        applyBackgroundColor(backgroundColor)
        iconText.setTextColor(overlayColor)
        // A missing border still sets a stroke, colored R.color.none, so a border from an earlier
        // update does not carry over.
        setBorderColor(borderColor ?: context.getColor(R.color.none))
        if (!icon.isNullOrEmpty()) {
            // The flag chooses between the drawable image and the legacy font glyph, and in both
            // cases a non-empty icon string wins over the name.
            if (featureFlagDataProvider.isUserFeatureEnabled(UserFeatureFlag.ANDROID_APPLICATION_ICONS_REFRESH)) {
                iconText.isVisible = false
                iconImage.isVisible = true

                val applicationIcon = ApplicationIcon.fromString(icon)

                val iconDrawable = ContextCompat.getDrawable(context, applicationIcon.iconRes)
                // mutate gives this view its own drawable state, so the SRC_IN tint that recolors
                // the shape to overlayColor does not reach other users of the same resource.
                iconDrawable?.mutate()?.setColorFilter(overlayColor, PorterDuff.Mode.SRC_IN)

                iconImage.setImageDrawable(iconDrawable)
            } else {
                iconText.isVisible = true
                iconImage.isVisible = false
                iconText.typeface = iconTypeface
                iconText.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconFontSizePx)
                iconText.text = ApplicationLegacyFontIconUtils.getSpannableStringForIcon(context, icon)
            }
        } else {
            iconText.isVisible = true
            iconImage.isVisible = false
            iconText.typeface = defaultTypeface
            iconText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textFontSizePx)
            // A null name is treated as empty before the letters are derived.
            iconText.text = ApplicationTextIconUtils.getLettersForAppIcon(name.orEmpty())
        }
        // Called synchronously with null once every view change above is done, so nothing is
        // passed back.
        callback?.onReceiveValue(null)
    }

    private fun applyBackgroundColor(colorInt: Int) {
        backgroundDrawable.setColor(colorInt)
    }

    private fun setBorderColor(borderColorInt: Int) {
        backgroundDrawable.setStroke(
            resources.getDimensionPixelSize(R.dimen.application_icon_border_width), borderColorInt
        )
    }

    /**
     * Only stores the sizes: the current text keeps its size until the next update applies one of
     * them.
     */
    fun overrideFontSizes(@Px iconFontSizePx: Float, @Px textFontSizePx: Float) {
        this.iconFontSizePx = iconFontSizePx
        this.textFontSizePx = textFontSizePx
    }

    /**
     * Applies at once, but the next update overwrites it with iconFontSizePx or textFontSizePx.
     */
    fun setTextSize(unit: Int, @FloatRange(from = 0.0) textSize: Float) {
        viewBinding.iconText.setTextSize(unit, textSize)
    }

    fun setTextColor(@ColorInt color: Int) {
        viewBinding.iconText.setTextColor(color)
        // Also retints whichever image is showing, mutating it first as update does, so the image
        // and text keep the same color.
        viewBinding.iconImage.drawable?.mutate()?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

}
