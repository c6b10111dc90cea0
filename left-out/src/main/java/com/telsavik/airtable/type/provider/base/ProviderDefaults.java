package com.telsavik.airtable.type.provider.base;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telsavik.airtable.R;
import com.telsavik.airtable.app.AirtableApp;
import com.telsavik.airtable.model.api.ColumnType;
import com.telsavik.airtable.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class ProviderDefaults {

	/**
	 * The default narrow cell width in dips.
	 */
	public static final int CELL_WIDTH_NARROW_DIPS = 75;

	/**
	 * The default wide cell width in dips.
	 */
	public static final int CELL_WIDTH_WIDE_DIPS = 140;

	private static final StringUtils stringUtils = new StringUtils();

	/**
	 * @return 'safely' stringify or return empty string
	 */
	public static String safeStringify(JsonElement rawValue) {
		// A null value or one that is not a primitive makes getAsString throw, and both end up as
		// an empty string here.
		String strVal = "";

		try {
			strVal = rawValue.getAsString();
		} catch (Exception e) {
			// value conversion unsuccessful, return an empty string
			return "";
		}
		return strVal;
	}

	public static JsonElement defaultConvertJavaRepresentationToJsonElement(Object rawValue) {
		// A new Gson per call uses default settings, so null serializes to a JSON null element.
		return new Gson().toJsonTree(rawValue);
	}

	public static TextView simpleTextCardView(Context ctxt, CharSequence value) {
		// Returns null for null or empty text, so callers must handle a missing card view.
		if (TextUtils.isEmpty(value)) {
			return null;
		}

		TextView tv = new TextView(ctxt);
		// Whitespace is collapsed so multi-line values stay readable on the single line below.
		tv.setText(stringUtils.collapseWhitespace(value.toString()));

		// Single line, ellipsized at the end.
		tv.setLines(1);
		tv.setEllipsize(TextUtils.TruncateAt.END);

		// The dimension is already in pixels, hence the PX unit rather than SP.
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ctxt.getResources().getDimension(R.dimen.card_view_data_text_size));
		LinearLayout.LayoutParams params = getDefaultCardLayoutParams();
		tv.setLayoutParams(params);

		return tv;
	}

	public static TextView simpleTextDetailView(Context ctxt, CharSequence value) {
		TextView valueTextView = new TextView(ctxt);
		// Unlike the card view, the detail view keeps the raw text, including line breaks.
		valueTextView.setText(value);

		LinearLayout.LayoutParams layoutParams = getDefaultDetailLayoutParams();
		valueTextView.setLayoutParams(layoutParams);

		valueTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ctxt.getResources().getDimension(R.dimen.detail_view_text_size));
		return valueTextView;
	}

	public static LinearLayout.LayoutParams getDefaultCardLayoutParams() {
		return new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT
		);
	}

	public static LinearLayout.LayoutParams getDefaultDetailLayoutParams() {
		return new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT
		);
	}

	/**
	 * Obtain a column config preview text view with the sample prefix and some sample data.
	 *
	 * @param sampleData sample data to provide in the preview view
	 * @return a base textview
	 */
	public static TextView getTextColumnConfigPreview(
			Context ctx,
			FrameLayout parent,
			CharSequence sampleData) {
		// Inflated without attaching, so the caller adds the view to parent; parent only supplies
		// layout params.
		TextView sampleTextView = (TextView) LayoutInflater.from(ctx).inflate(R.layout.column_config_preview_textview, parent, false);
		String sampleDataPrefix = ctx.getString(R.string.column_config_sample_prefix);
		SpannableStringBuilder ssb = new SpannableStringBuilder();
		// Result reads as the sample prefix string followed directly by the sample data, for
		// example prefix then "12:30".
		ssb.append(sampleDataPrefix);
		ssb.append(sampleData);
		sampleTextView.setText(ssb);
		return sampleTextView;
	}


	/**
	 * Obtain a column config preview image view with the given image resource.
	 *
	 * @param res the image resource
	 * @return an imageview with resource applied.
	 */
	public static ImageView getImageColumnConfigPreview(
			Context ctx,
			FrameLayout parent,
			int res) {
		ImageView imageView = (ImageView) LayoutInflater.from(ctx).inflate(R.layout.column_config_preview_imageview, parent, false);
		imageView.setImageResource(res);
		return imageView;
	}

	/**
	 * Resolved through the app-wide component, so the app must be initialized first.
	 */
	public static BaseColumnTypeProvider getResultColumnTypeProvider(ColumnType resultantColumnType) {
		return AirtableApp.getInstance().getComponent()
				.getColumnTypeProvider(resultantColumnType);
	}
}
