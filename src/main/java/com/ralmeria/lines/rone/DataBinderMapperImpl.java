package com.ralmeria.lines.rone;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data-binding mapper for this module that declares no layouts of its own: the tag map and layout
 * lookup are empty, so getDataBinder always returns null and getLayoutId always returns 0.
 * Bindings are resolved through the two dependency mappers from collectDependencies. The only
 * variable-name entry maps id 0 to "_all".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Empty, so get returns the default 0 for every layout id and the tag checks below never
     * throw.
     */
    private static final SparseIntArray requiresTagMap = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two mappers added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is registered; SparseArray.get returns null for any other id.
        return BrIdHolder.brIdNames.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Zero for every layout because the map is empty, so this falls through to null.
        int tag = requiresTagMap.get(layoutId);
        if (tag > 0) {
            final Object tagObj = view.getTag();
            if (tagObj == null) {
                throw new RuntimeException("view must have a tag");
            }

        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // Checked first so view[0] below is never read from a null or empty array.
        if (view == null || view.length == 0) {
            return null;
        }
        int tag = requiresTagMap.get(layoutId);
        if (tag > 0) {
            final Object tagObj = view[0].getTag();
            if (tagObj == null) {
                throw new RuntimeException("view must have a tag");
            }

        }
        return null;
    }


    @Override
    public int getLayoutId(String tag) {
        // HashMap would accept a null key, but null is answered with 0 directly.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
        // A missing key unboxes to nothing, so absence is reported as 0, meaning no layout.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Nested holder so the name table is built only when the class is first used.
     */
    private static class BrIdHolder {
        static final SparseArray<String> brIdNames = new SparseArray<String>(1);

        static {
            brIdNames.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);

    }
}
