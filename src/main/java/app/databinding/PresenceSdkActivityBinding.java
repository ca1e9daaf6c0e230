/*
 * Layout binding without variables: it resolves two views by id, a toolbar and a frame container,
 * and exposes them as fields. Every override reports nothing pending and binds nothing, so the
 * only runtime work is the view lookup done once in the constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

/**
 * Binding of presence_sdk_activity: the toolbar and the container the tickets events fragment is
 * put in. It binds no variables.
 */
public class PresenceSdkActivityBinding extends ViewDataBinding {
  /**
   * Maps view ids to slots in the bindings array: the toolbar to 1 and the container to 2, with 0
   * left for the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.sdk_container, 2);
  }

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout sdkContainer;

  public PresenceSdkActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root plus the two id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private PresenceSdkActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.toolbar = (Toolbar) bindings[1];
    this.sdkContainer = (FrameLayout) bindings[2];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // A pass is still scheduled, but executeBindings has nothing to draw.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable id is accepted, so every call returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
