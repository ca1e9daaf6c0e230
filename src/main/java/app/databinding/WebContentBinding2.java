/*
 * Loads a CardDetailsLayout's HTML description into a WebView. setModel and the observable
 * callbacks set bits in a dirty mask and request a rebind. executeBindings snapshots and clears
 * the mask, reads the model's description, re-registers it, takes its text and hands that string
 * to loadHtmlWithScript. The model is watched at local field 1 and its description at local field
 * 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters;
import app.carddetails.CardDetailsLayout;
import app.model.state.TextModel;

public class WebContentBinding2 extends WebViewBinding {

  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable private static final SparseIntArray sViewsWithIds = null;

  /**
   * Bits: 0x1 description changed, 0x2 model changed, 0x4 full invalidation; -1 forces a full
   * first pass.
   */
  private long mDirtyFlags = -1L;

  public WebContentBinding2(
      @Nullable final DataBindingComponent bindingComponent, @NonNull final View[] root) {
    // The roots come as an array; mapBindings fills one slot, the WebView.
    this(
        bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private WebContentBinding2(
      final DataBindingComponent bindingComponent,
      final View[] root,
      final Object[] bindings) {
    // root[0] is the bound root, and bindings[0] is the WebView exposed as webView.
    super(bindingComponent, root[0], 2, (WebView) bindings[0]);
    webView.setTag(null);
    // Uses the array overload, so the whole root array is tagged, not just the first view.
    setRootTag(root);
    invalidateAll();
  }

  private boolean onModelChanged(final CardDetailsLayout model, final int fieldId) {
    switch (fieldId) {
      case 0:
        {
          synchronized (this) {
            mDirtyFlags |= 0x2L;
          }
          return true;
        }
    }
    return false;
  }

  private boolean onTextChanged(final TextModel model, final int fieldId) {
    switch (fieldId) {
      case 0:
        {
          synchronized (this) {
            mDirtyFlags |= 0x1L;
          }
          return true;
        }
    }
    return false;
  }

  public void setModel(@Nullable final CardDetailsLayout Model) {
    updateRegistration(1, Model);
    this.mData = Model;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final CardDetailsLayout model = mData;
    TextModel htmlModelDescription = null;
    String htmlString = null;

    // All three bits share one mask because the single output depends on both observables. A null
    // model or a null description leaves htmlString null, and null is still passed to
    // loadHtmlWithScript.
    if ((dirtyFlags & 0x7L) != 0) {

      if (model != null) {
        // read model.htmlDescription
        htmlModelDescription = model.getHtmlDescription();
      }
      // Moves the local field 0 listener to the current description, or drops it when the
      // description is null.
      updateRegistration(0, htmlModelDescription);

      if (htmlModelDescription != null) {
        // read model.htmlDescription.text
        htmlString = htmlModelDescription.getText();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      BindingAdapters.loadHtmlWithScript(this.webView, htmlString);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets 0x4, which the 0x7 mask in executeBindings includes.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // 0 is the description text and 1 the model, matching the updateRegistration calls.
    switch (localFieldId) {
      case 0:
        return onTextChanged((TextModel) object, fieldId);
      case 1:
        return onModelChanged((CardDetailsLayout) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    boolean variableSet = true;
    // Only variable id 5 is accepted; others return false.
    if (5 == variableId) {
      setModel((CardDetailsLayout) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
