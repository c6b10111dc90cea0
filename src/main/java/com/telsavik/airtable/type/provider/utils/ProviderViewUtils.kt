/*
 * Builds the small Android views used to show cell values and column settings: compact card text,
 * full-width detail text, a collaborator entry and configuration previews. Card views get
 * wrap-content LinearLayout params, and detail views match the parent's width, so both are meant
 * to be added to a LinearLayout. The collaborator view looks the id up in the given AppBlanket
 * and, when it finds a placeholder, shows the enterprise user's details if the repository has that
 * user. The preview builders inflate layout resources and leave attaching them to the caller.
 */
package com.telsavik.airtable.type.provider.utils

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.utils.StringUtils
import com.telsavik.airtable.component.view.CollaboratorDetailItemView
import com.telsavik.airtable.core.lib.basevalues.UserId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.EnterpriseRepository
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.AppBlanketIndividualCollaboratorInfo
import com.telsavik.airtable.model.lib.api.PermissionLevel

object ProviderViewUtils {
	/**
	 * These widths are in dp, and nothing in this object converts them to pixels.
	 */
	const val CELL_WIDTH_NARROW_DIPS: Int = 75
	const val CELL_WIDTH_WIDE_DIPS: Int = 140
	const val CELL_WIDTH_CHECKBOX_DIPS: Int = 50

	fun getCollaboratorItemView(
		context: Context,
		userId: String,
		appBlanket: AppBlanket?,
		enterpriseRepository: EnterpriseRepository,
		textSizePx: Float
	): View? {
		// Without an AppBlanket no collaborator can be looked up, so null is returned and no view
		// is created.
		if (appBlanket == null) return null
		val collaboratorInfoFromId = appBlanket.getCollaboratorInfoByCollaboratorId(userId).let { collaboratorInfo ->
			if (collaboratorInfo is AppBlanketIndividualCollaboratorInfo && collaboratorInfo.isPlaceholder()) {
				// If the user behind a placeholder can be found, show their info instead.
				val realUser = enterpriseRepository.getUser(userId.assertModelIdType<UserId>())
				if (realUser != null) {
					// The rebuilt info takes the real user's id, name, email and picture, but its
					// permission level is set to NONE rather than taken from the placeholder.
					AppBlanketIndividualCollaboratorInfo(
						id = realUser.id,
						firstName = realUser.firstName,
						lastName = realUser.lastName,
						email = realUser.email,
						profilePicUrl = realUser.profilePicUrl,
						permissionLevel = PermissionLevel.NONE
					)
				} else {
					// If the repository has no user for this id, the placeholder's own info is
					// shown.
					collaboratorInfo
				}
			} else {
				collaboratorInfo
			}
		}
		val resources = context.resources
		val forM = textSizePx
		// The deactivated flag is passed both to the constructor and to setProfilePicAndName
		// below.
		val userItem = CollaboratorDetailItemView(
			context,
			CollaboratorDetailItemView.TYPE_DISPLAY,
			collaboratorInfoFromId.isDeactivated
		)
		// The size is applied in pixels, so the caller must pass a value that has already been
		// converted.
		userItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, forM)
		val unknown = resources.getString(
			R.string.collaborator_field_unknown_user
		)
		userItem.layoutParams = getDefaultCardLayoutParams()
		userItem.setProfilePicAndName(collaboratorInfoFromId, unknown, collaboratorInfoFromId.isDeactivated)
		return userItem
	}

	fun getDefaultCardLayoutParams(): LinearLayout.LayoutParams {
		return LinearLayout.LayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT,
			ViewGroup.LayoutParams.WRAP_CONTENT
		)
	}

	fun simpleTextCardView(context: Context, string: CharSequence): TextView? {
		// Empty text gives no view, so callers must handle null, but text made only of whitespace
		// still produces a view.
		if (TextUtils.isEmpty(string)) return null
		val textView: TextView = TextView(context)
		val displayText = StringUtils.collapseWhitespace(string.toString())
		textView.text = displayText
		// Card text is held to a single line and cut with an ellipsis at the end.
		textView.setLines(1)
		textView.ellipsize = TextUtils.TruncateAt.END
		// getDimension already returns pixels, so the size is set in pixel units with no further
		// scaling.
		textView.setTextSize(
			TypedValue.COMPLEX_UNIT_PX,
			context.resources.getDimension(R.dimen.card_view_data_text_size)
		)
		textView.layoutParams = getDefaultCardLayoutParams()
		return textView
	}

	/**
	 * Unlike the card variant, null or empty text still yields a view, and the text is shown
	 * unchanged over as many lines as it needs.
	 */
	fun simpleTextDetailView(context: Context, string: CharSequence?): TextView {
		val textView: TextView = TextView(context)
		textView.text = string
		textView.layoutParams = getDefaultDetailLayoutParams()
		textView.setTextSize(
			TypedValue.COMPLEX_UNIT_PX,
			context.resources.getDimension(R.dimen.detail_view_text_size)
		)
		return textView
	}

	fun getDefaultDetailLayoutParams(): LinearLayout.LayoutParams {
		return LinearLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.WRAP_CONTENT
		)
	}

	fun getImageColumnConfigPreview(
		context: Context,
		parent: FrameLayout,
		@DrawableRes imgResourceId: Int
	): ImageView {
		// Passing the parent with attachToRoot false builds FrameLayout params from the layout
		// file without adding the view, so the caller must add it.
		val previewView = LayoutInflater.from(context)
			.inflate(R.layout.column_config_preview_imageview, parent, false) as ImageView
		previewView.setImageResource(imgResourceId)
		return previewView
	}

	fun getTextColumnConfigPreview(context: Context, parent: FrameLayout, text: CharSequence): TextView {
		val previewView = LayoutInflater.from(context)
			.inflate(R.layout.column_config_preview_textview, parent, false) as TextView
		// The given text becomes the argument of the sample-prefix string resource, not the whole
		// text shown.
		previewView.text = context.getString(R.string.column_config_sample_prefix, text)
		return previewView
	}
}
