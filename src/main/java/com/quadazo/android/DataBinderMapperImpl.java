/*
 * Data-binding mapper whose own layout table is created empty, so both getDataBinder overloads
 * return null. For layouts listed in that table, they first insist that the view carries a tag.
 * Layouts it does not build are left to the two dependency mappers. BR ids and layout tags are
 * resolved through the shared BindingTags and ResultCache tables.
 */
package com.quadazo.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.gamesdk.BindingTags;
import com.google.gamesdk.ResultCache;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Layouts this mapper knows map to positive values; SparseIntArray.get yields 0 for a missing
   * key, which the checks treat as unknown.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(0);
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Only known layouts require a tag; a missing tag throws rather than returning null.
    if (layoutIds.get(layoutId) > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] could be read.
    if(views == null || views.length == 0) {
      return null;
    }
    if (layoutIds.get(layoutId) > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added, which handle the layouts this class does not
    // build.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.quadazo.android.gamecore.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final String convertBrIdToString(int id) {
    return (String) BindingTags.tags.get(id);
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag absent from the cache.
    if(tag == null)
      return 0;
    Integer viewId = (Integer) ResultCache.cache.get(tag);
    return viewId != null ? viewId.intValue() : 0;
  }
}
