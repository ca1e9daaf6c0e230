/*
 * Binds a ContentItem to a single WebView by loading the HTML text of the item's HtmlBlock.
 * setItem and the observer callbacks OR bits into dirtyFlags and request a rebind. In
 * executeBindings, any set bit re-reads the block, re-registers its observer and reloads the page.
 * Bit 1 tracks the item, 2 the block and 4 a full rebind.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.article.ContentItem;
import app.article.HtmlBlock;

public class WebViewBinding2 extends WebPageBinding2 {

    private static final IncludedLayouts includedLayouts2 = null;
    private static final SparseIntArray sparseIncludes = null;
    private long dirtyFlags;

    public WebViewBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one bound view, the WebView root at index 0; the private constructor passes 2
        // observer slots, one for the item and one for its block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts2, sparseIncludes));
    }

    private WebViewBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 2, (WebView) bindings[0]);
        dirtyFlags = -1L;
        WebView webView = this.webView;
        webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeItem(ContentItem object, int fieldId) {
        // Field id 0 sets the bit and returns true; other ids return false, and onChangeDetail
        // follows the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDetail(HtmlBlock object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public void setItem(@Nullable ContentItem viewModel) {
        // Slot 0 observes the item itself, so its notifications set bit 1; setVariable with id 5
        // routes here.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String htmlText = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ContentItem contentItem = this.viewModel;
        // Mask 7 covers all three bits, so there is no partial update. For example, a block change
        // sets bit 2, and the block is re-read from the item and the whole page reloaded.
        long j = dirtyFlags & 7;
        if (j != 0) {
            HtmlBlock detail = contentItem != null ? contentItem.getHtmlBlock() : null;
            // Slot 1 moves onto the current block, so a later change to it calls onFieldChange
            // with index 1.
            updateRegistration(1, detail);
            // A null item or a null block leaves htmlText null, and loadHtmlWithExternalLinks then
            // receives that null.
            if (detail != null) {
                htmlText = detail.getHtmlText();
            }
        }
        if (j != 0) {
            BindingAdapters.loadHtmlWithExternalLinks(this.webView, htmlText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone still passes mask 7, so the first pass loads the page even before
            // setItem is called.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        switch (index) {
            case 0:
                return onChangeItem((ContentItem) object, fieldId);
            case 1:
                return onChangeDetail((HtmlBlock) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setItem((ContentItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
