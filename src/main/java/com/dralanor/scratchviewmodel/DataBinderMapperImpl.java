/*
 * Data binding mapper with no layouts of its own: both getDataBinder methods return null,
 * getLayoutId resolves nothing, and the base adapters mapper is reported as its only dependency.
 * Binding id 0 is the only id named, as "_all".
 */
package com.dralanor.scratchviewmodel;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray requiredTagIds = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // requiredTagIds holds no entries, and SparseIntArray.get returns 0 for a missing key, so this
    // check does not throw.
    if (requiredTagIds.get(layoutId) > 0 && view.getTag() == null) throw new RuntimeException("view must have a tag");
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read.
    if(views == null || views.length == 0) return null;
    if (requiredTagIds.get(layoutId) > 0 && views[0].getTag() == null)
      throw new RuntimeException("view must have a tag");
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids other than 0 are absent, and SparseArray.get returns null for them.
    return BrStringsHolder.brStrings.get(localId);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag, or one absent from layoutIds, yields 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdsHolder.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static abstract class BrStringsHolder {
    static final SparseArray<String> brStrings = new SparseArray<String>(1);
    static {
      brStrings.put(0, "_all");
    }
  }

  private static abstract class LayoutIdsHolder {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
