/*
 * Maps data binding ids for the Discovery module: it resolves no layouts itself and names six
 * binding variable ids, while lookups it cannot serve are left to the two mappers it lists as
 * dependencies.
 */
package com.dranotix.discoveryapi;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The data binding mapper of the Discovery module. It has no layouts of its own; its variables
 * are those of BR, and the discovery web view's bindings come from its dependency.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Null for every layout id, whether one view or several, as no layout belongs to this mapper.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Zero for any tag, matching the absence of own layouts.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id not among the six keys gives null, as SparseArray.get does for a missing key.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list on each call, sized for the base adapters mapper and the discovery mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dranotix.mobile.discovery.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.compactLayout, "compactLayout");
      sKeys.put(BR.isHighlighted, "isHighlighted");
      sKeys.put(BR.isTitle, "isTitle");
      sKeys.put(BR.toolbarViewModel, "toolbarViewModel");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }
}
