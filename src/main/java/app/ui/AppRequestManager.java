/*
 * Request manager whose builders and default options are the app's subclasses. as() constructs
 * AppRequestBuilder directly, and the other builder methods cast the superclass result. u() wraps
 * options that are not already AppRequestOptions before handing them on.
 */
package app.ui;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class AppRequestManager extends RequestManager {

    public AppRequestManager(Glide glide, o6.e_2 treeNode, o6.h_2 retriever, Context context) {
        super(glide, treeNode, retriever, context);
    }

    @Override
    public AppRequestBuilder k() {
        return (AppRequestBuilder) super.k();
    }

    @Override
    public AppRequestBuilder load(String string) {
        return (AppRequestBuilder) super.load(string);
    }

    // Plain options are wrapped so that the stored options are always AppRequestOptions.
    @Override
    protected void u(r6.f_2 options) {
        if (options instanceof AppRequestOptions) {
            super.u(options);
        } else {
            // The given options go into a new AppRequestOptions through a, and that new object is
            // what reaches the superclass.
            super.u((new AppRequestOptions()).a(options));
        }
    }

    @Override
    public AppRequestBuilder as(Class resourceClass) {
        return new AppRequestBuilder(
                this.a,
                this,
                resourceClass,
                this.c);
    }

    @Override
    public AppRequestBuilder c() {
        return (AppRequestBuilder) super.c();
    }

}
