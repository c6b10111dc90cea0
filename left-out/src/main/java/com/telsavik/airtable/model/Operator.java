/*
 * Describes one filter operator: its JSON value, a display label and the kind of value it compares
 * against. Static helpers classify a FilterComparisonValueType and map it to the Column.ColumnType
 * used for the comparison input. needsToManuallyUpdateCellValue then separates the three plain
 * column types from all the others.
 */
package com.telsavik.airtable.model;

import com.google.gson.annotations.SerializedName;

public class Operator {
	
	public enum FilterComparisonValueType {
		@SerializedName("text") TEXT,
		@SerializedName("number") NUMBER,
		@SerializedName("checkbox") CHECKBOX,
		@SerializedName("singleSelect") SINGLE_SELECT,
		@SerializedName("multiSelect") MULTI_SELECT,
		@SerializedName("attachmentFileType") ATTACHMENT_FILE_TYPE,
		@SerializedName("date") DATE,
		@SerializedName("dateWithin") DATE_WITHIN,
		@SerializedName("singleCollaborator") SINGLE_COLLABORATOR,
		@SerializedName("multiCollaborator") MULTI_COLLABORATOR,
		@SerializedName("rating") RATING,
		@SerializedName("empty") EMPTY
	}

	public String jsonValue;
	public String humanReadableValue;
	public FilterComparisonValueType comparisonValueType;

	public Operator() {
	}

	/**
	 * True for both DATE and DATE_WITHIN; the next two checks tell those two apart.
	 */
	public static boolean isDateOrDateWithinFilterComparisonValueType(FilterComparisonValueType type) { 
		return type == FilterComparisonValueType.DATE || type == FilterComparisonValueType.DATE_WITHIN;
	}
	public static boolean isDateFilterComparisonValueType(FilterComparisonValueType type){
		return type == FilterComparisonValueType.DATE;
	}
	public static boolean isDateWithinFilterComparisonValueType(FilterComparisonValueType type){
		return type == FilterComparisonValueType.DATE_WITHIN;
	}
	public static boolean isEmptyFilterComparisonValueType(FilterComparisonValueType type){
		return type == FilterComparisonValueType.EMPTY;
	}
	public static boolean isAttachmentFiletypeComparisonValueType(FilterComparisonValueType type){
		return type == FilterComparisonValueType.ATTACHMENT_FILE_TYPE;
	}

	/**
	 * A null input gives null. ATTACHMENT_FILE_TYPE, DATE, DATE_WITHIN and EMPTY fall to the
	 * default and also give null, so callers must handle a null result. SINGLE_SELECT maps to
	 * SELECT and SINGLE_COLLABORATOR to COLLABORATOR.
	 */
	public static Column.ColumnType getColumnTypeFromFilterComparisonValueType(FilterComparisonValueType filterComparisonValueType) {
		if (filterComparisonValueType == null) {
			return null;
		}

		switch(filterComparisonValueType) {
			case TEXT: return Column.ColumnType.TEXT;
			case NUMBER: return Column.ColumnType.NUMBER;
			case CHECKBOX: return Column.ColumnType.CHECKBOX;
			case SINGLE_SELECT: return Column.ColumnType.SELECT;
			case MULTI_SELECT: return Column.ColumnType.MULTI_SELECT;
			case SINGLE_COLLABORATOR: return Column.ColumnType.COLLABORATOR;
			case MULTI_COLLABORATOR: return Column.ColumnType.MULTI_COLLABORATOR;
			case RATING: return Column.ColumnType.RATING;
			default: return null;
		}
	}

	/**
	 * True for every column type except TEXT, NUMBER and RATING, and also for null. For example,
	 * SELECT gives true and NUMBER gives false.
	 */
	public static boolean needsToManuallyUpdateCellValue(Column.ColumnType columnType) {
		return columnType != Column.ColumnType.TEXT && columnType != Column.ColumnType.NUMBER && columnType != Column.ColumnType.RATING;
	}

}
