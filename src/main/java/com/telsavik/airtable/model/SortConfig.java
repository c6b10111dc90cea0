/*
 * Holds sort settings as an auto-sort flag plus a list of Sort entries, each tying a generated id
 * to a column and direction.
 */
package com.telsavik.airtable.model;

import com.telsavik.airtable.routing.AirtableElementUtils;

import java.util.List;

public class SortConfig {

    public static class Sort {
        public String id;
        public String columnId;
        public boolean ascending;
    }

    private boolean shouldAutoSort;
    public List<Sort> sortSet;

    public boolean shouldAutoSort() {
        return shouldAutoSort;
    }

    public void setShouldAutoSort(boolean shouldAutoSort) {
        this.shouldAutoSort = shouldAutoSort;
    }

    /**
     * Builds a sort for the given column that starts ascending and takes a fresh id from
     * AirtableElementUtils, without adding it to any sortSet.
     */
    public static Sort generateNewSort(String newColumnId) {
        Sort newSort = new Sort();
        newSort.id = AirtableElementUtils.generateSortId();
        newSort.ascending = true;
        newSort.columnId = newColumnId;
        return newSort;
    }
}
