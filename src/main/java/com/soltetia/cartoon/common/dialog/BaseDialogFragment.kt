/*
 * Base for dialog fragments that pair a ViewModel with a ViewBinding. onCreateView gets the
 * binding from the subclass, then the ViewModel, then runs initView, initListener, createObserver,
 * initEvent and initData in that order. onStart sizes and places the dialog window through the
 * width, height and gravity hooks. The binding is cleared in onDestroyView. A subclass joins an
 * event-bus channel by returning its key from onRegisterEvent.
 */
package com.soltetia.cartoon.common.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.soltetia.cartoon.viewmodel.BaseViewModel
import com.soltetia.cartoon.base.ext.getVmClazz
import com.jeremyliao.liveeventbus.LiveEventBus

abstract class BaseDialogFragment<VM : BaseViewModel, VB : ViewBinding> : DialogFragment() {

    /**
     * This is assigned in onCreateView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var mViewModel: VM

    /**
     * 可以在子类通过viewBinding拿到控件对象
     */
    protected var mViewBinding: VB? = null

    /**
     * 宿主Activity
     */
    protected var mActivity: FragmentActivity? = null
    protected var mFragment: Fragment? = null

    @LayoutRes
    protected open fun getLayoutId(): Int = 0

    /**
     * A hook may return a pixel size or a negative LayoutParams constant; onStart treats 0 as
     * WRAP_CONTENT.
     */
    protected open fun getWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    protected open fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    protected open fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing theme 0 keeps the default theme for the no-title style.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = createViewBinding()
        // This runs before every init hook, so createObserver and initData can use mViewModel.
        mViewModel = createViewModel()
        // When the binding is null, the root is null: initView is skipped and the dialog gets no
        // content view.
        val view = mViewBinding?.root
        mFragment = this
        mActivity = activity
        view?.let { initView(it) }
        initListener()
        createObserver()
        initEvent()
        initData()
        return view
    }

    override fun onDestroyView() {
        // The fragment can outlive its view, so code that runs after this must treat mViewBinding
        // as null.
        mViewBinding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Without a dialog or a window, none of these settings are applied.
        dialog?.window?.let {
            val wl = it.attributes
            // For example, getWidth() returning MATCH_PARENT (-1) is kept as -1, while returning 0
            // becomes WRAP_CONTENT.
            wl.width = if (getWidth() != 0) getWidth() else ViewGroup.LayoutParams.WRAP_CONTENT
            wl.height = if (getHeight() != 0) getHeight() else ViewGroup.LayoutParams.WRAP_CONTENT
            wl.gravity = getGravity()
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Returning a non-empty key subscribes this dialog to that LiveEventBus channel; returning
     * null or an empty string subscribes to nothing.
     */
    protected open fun onRegisterEvent(): String? {
        return null
    }

    /**
     * Exceptions thrown here are caught and printed by initEvent, so they do not propagate.
     */
    protected open fun onReceiveEvent(data: Any?) {

    }

    /**
     * Description : 初始化事件 需要在初始化view下面
     */
    private fun initEvent() {
        // onRegisterEvent is called twice and must return the same key both times, because the !!
        // depends on this check.
        if (!TextUtils.isEmpty(onRegisterEvent())) {
            LiveEventBus.get<Any>(onRegisterEvent()!!).observe(this, Observer {
                try {
                    onReceiveEvent(it)
                } catch (throwable: Exception) {
                    throwable.printStackTrace()
                }
            })
        }
    }

    /**
     * Description :创建ViewModel
     */
    private fun createViewModel(): VM {
        // ViewModelProvider(this) scopes the instance to this fragment's ViewModelStore, so it
        // survives configuration changes; the class comes from getVmClazz with an unchecked cast.
        return ViewModelProvider(this).get(getVmClazz(this) as Class<VM>)
    }

    /**
     * Description : ViewModel绑定生命周期感受者
     */
    protected open fun createObserver() {

    }

    /**
     * Description : 绑定ViewBinding
     */
    abstract fun createViewBinding(): VB?

    /**
     * Description : 设置初始化相关配置
     */
    protected open fun initView(view: View) {

    }

    /**
     * Description : 设置监听
     */
    protected open fun initListener() {

    }

    /**
     * Description : 初始化数据
     */
    protected abstract fun initData()

    /**
     * Description : 使用反射绑定ViewBinding
     */
    @Suppress("UNCHECKED_CAST")
    protected inline fun <reified T : ViewBinding> bindingView(): T {
        // This finds the generated static inflate(LayoutInflater); a binding class without that
        // overload throws NoSuchMethodException.
        val inflate = T::class.java.getDeclaredMethod(
            "inflate", LayoutInflater::class.java
        )
        // The receiver is null because the method is static, and the fragment's layoutInflater
        // requires it to be attached to a host.
        return inflate.invoke(null, layoutInflater) as T
    }
}
