package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.article.ContentItem;
import app.article.HtmlBlock;

/**
 * Loads a ContentItem's HTML into a WebView.
 */
public class WebContentBinding4 extends WebContentBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public WebContentBinding4(DataBindingComponent bindingComponent, View root) {
        // One view slot: the WebView is the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private WebContentBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (WebView) bindings[0]
            );
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setModel((ContentItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(ContentItem Model) {
        // Local field 0 is the viewModel; field 1 is its HtmlBlock, re-registered in executeBindings.
        updateRegistration(0, Model);
        this.viewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ContentItem) object, fieldId);
            case 1 :
                return onChangeContent((HtmlBlock) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(ContentItem Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContent(HtmlBlock Content, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContentItem viewModel = this.viewModel;
        HtmlBlock content = null;
        String contentHtmlText = null;
        // 0x7 is every bit, so a viewModel swap (0x1), a content change (0x2) or a full rebind (0x4)
        // all re-read the HTML.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.content
                    content = viewModel.getHtmlBlock();
                }
                // The listener follows whichever HtmlBlock the viewModel currently holds; a null viewModel
                // clears it.
                updateRegistration(1, content);

                // htmlText itself is not observed. A new value reaches the view only when the
                // HtmlBlock reports a change on field 0 or the viewModel is replaced.
                if (content != null) {
                    // read content.htmlText
                    contentHtmlText = content.getHtmlText();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Called on every dirty pass, even when the text is unchanged. It receives null when
            // the viewModel or its content is null.
            BindingAdapters.loadHtmlWithScript(this.webView, contentHtmlText);
        }
    }
    // dirty flags: 0x1 viewModel, 0x2 content, 0x4 full rebind
    private  long mDirtyFlags = -1L;
}
