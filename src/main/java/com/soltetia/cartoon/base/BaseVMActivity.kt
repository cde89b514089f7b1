/*
 * Supplies an activity base that takes its content view from the root of a view binding each
 * subclass declares.
 */
package com.soltetia.cartoon.base

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding

abstract class BaseVMActivity : BaseActivity() {

    protected abstract val mViewBinding: ViewBinding

    /**
     * The binding is inflated on first access via the binding class's static
     * inflate(LayoutInflater); NONE skips locking.
     */
    protected inline fun <reified T : ViewBinding> bindingView() = lazy(LazyThreadSafetyMode.NONE) {
        val method = T::class.java.getDeclaredMethod("inflate", LayoutInflater::class.java)
        val viewBinding = method.invoke(null, layoutInflater)
        viewBinding as T
    }


    override fun getLayoutView(): View = mViewBinding.root


    override fun getLayoutId(): Int = 0


}
