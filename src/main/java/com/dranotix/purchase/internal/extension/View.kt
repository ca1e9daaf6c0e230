/*
 * Maps true to VISIBLE and false to GONE, which also frees the view's layout space.
 */
package com.dranotix.purchase.internal.extension

import android.view.View

fun View.setVisibility(visible: Boolean){
    this.visibility = if (visible) View.VISIBLE else View.GONE
}
