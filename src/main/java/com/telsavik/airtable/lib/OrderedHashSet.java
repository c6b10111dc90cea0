package com.telsavik.airtable.lib;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

//Keeps elements in insertion order in a list, alongside a hash set for fast lookup.
public class OrderedHashSet<E> {

    private final Set<E> mSet;
    private final List<E> mList;

    public OrderedHashSet() {
        mSet = new HashSet<>();
        mList = new ArrayList<>();
    }

    /**
     * Duplicates are not rejected. The list gains another copy while the set holds one, and
     * remove() drops only the first list copy.
     */
    public void add(E obj) {
        mSet.add(obj);
        mList.add(obj);
    }

    public void remove(E obj) {
        mSet.remove(obj);
        mList.remove(obj);
    }

    public void clear() {
        mSet.clear();
        mList.clear();
    }

    public boolean contains(E obj) {
        return mSet.contains(obj);
    }

    /**
     * Returns the live backing list, so changes made through it bypass the set.
     */
    public List<E> getElements()
    {
        return mList;
    }
}
