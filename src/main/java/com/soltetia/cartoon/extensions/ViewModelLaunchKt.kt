/*
 * Launches a coroutine in a BaseViewModel's viewModelScope, runs the block on the given context
 * (Default unless passed), and hands its result or thrown error to one of two callbacks back on
 * the scope's dispatcher.
 */
package com.soltetia.cartoon.extensions

import androidx.lifecycle.viewModelScope
import com.soltetia.cartoon.viewmodel.BaseViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 带成功、失败回调的协程
 */
fun <T> BaseViewModel.launch(
    block: () -> T,
    success: (T) -> Unit = {},
    error: (Throwable) -> Unit = {},
    context: CoroutineContext = Dispatchers.Default
) {
    viewModelScope.launch {
        // runCatching also catches cancellation, so a cancelled scope can reach error.
        runCatching {
            withContext(context) { block() }
        }.onSuccess(success).onFailure(error)
    }
}

/**
 * 带成功、失败回调的协程，block 为挂起函数
 */
fun <T> BaseViewModel.launchSuspend(
    block: suspend () -> T,
    success: (T) -> Unit = {},
    error: (Throwable) -> Unit = {},
    context: CoroutineContext = Dispatchers.Default
) {
    viewModelScope.launch {
        runCatching {
            withContext(context) { block() }
        }.onSuccess(success).onFailure(error)
    }
}
