/*
 * Data-binding mapper that resolves layout tags and binding ids through shared lookup maps, and
 * lists the library's base-adapters mapper as its only dependency. Both getDataBinder overloads
 * check for a view tag only on layouts marked in tagRequiredLayouts, and then return null. That
 * table starts empty, and this class adds no entries to it.
 */
package me.dradalin.cosmo.binding.adapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.config.ConfigMap;
import com.google.config.QueryTypes;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * A layout with a positive entry here requires its root view to carry a tag.
   */
  public static final SparseIntArray tagRequiredLayouts = new SparseIntArray(0);

  public DataBinderMapperImpl() {
  }

  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so unlisted layouts skip the tag check.
    if (tagRequiredLayouts.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read.
    if (views == null || views.length == 0) {
      return null;
    }
    if (tagRequiredLayouts.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public final int getLayoutId(String tag) {
    // A null tag yields 0, the same value as a tag missing from the map.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = (Integer) ConfigMap.map.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public final String convertBrIdToString(int localId) {
     // The cast assumes the shared map stores strings under these ids.
     return (String) QueryTypes.types.get(localId);
  }

  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
