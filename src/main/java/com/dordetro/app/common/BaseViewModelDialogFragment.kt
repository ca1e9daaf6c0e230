package com.dordetro.app.common

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import kotlin.reflect.KClass
import kq.c_2
import ui.element.b_2

abstract class BaseViewModelDialogFragment<VMC : c_2, out VM : b_2, N : e8.a_2> : DialogFragment(), e8.a_2 {

    /**
     * The cast is unchecked. The value is resolved only once, on first access.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewModelLazy = lazy { createController().d() as VM }

    val viewModel: VM by viewModelLazy

    protected abstract fun createController(): VMC

    override fun i() {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The m(null) call in onDestroy undoes this.
        createController().m(this)
        // j() runs only on first creation, not when the dialog is recreated from saved state.
        if (savedInstanceState == null) {
            createController().j()
        }
    }

    override fun onDestroy() {
        createController().m(null)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        createController().k()
    }

    override fun onResume() {
        super.onResume()
        createController().f()
    }

    protected fun obtainViewModel(requestedClass: KClass<*>): c_2 =
            lq.a_2.a_6.a(this, null).get(requestedClass.java) as c_2

    protected fun obtainViewModelWithData(requestedClass: KClass<*>, navigationData: Any?): c_2 {
        // Without navigation data, this falls back to the plain lookup.
        navigationData ?: return obtainViewModel(requestedClass)

        return lq.a_2.a_6.a(this, navigationData).get(requestedClass.java) as c_2
    }

    companion object

}
