/*
 * Single-method callback that hands over its result as an untyped Object, so the receiver must
 * cast it.
 */
package com.soltetia.cartoon.module.admin.callback;

public interface ResultCallback2 {
    void onResult(Object result);
}
