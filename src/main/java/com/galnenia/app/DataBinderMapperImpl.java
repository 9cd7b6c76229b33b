/*
 * A data-binding mapper with an empty layout map; its only contribution is the single dependency
 * it lists, the base-adapters library mapper.
 */
package com.galnenia.app;

import android.databinding.DataBinderMapper;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    private static final SparseIntArray layoutIdMap = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> builders = new ArrayList<>(1);
        builders.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return builders;
    }
}
