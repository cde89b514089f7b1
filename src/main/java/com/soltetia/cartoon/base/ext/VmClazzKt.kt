/*
 * Returns the first type argument of the direct generic superclass as a Class.
 */
package com.soltetia.cartoon.base.ext

import java.lang.reflect.ParameterizedType

/**
 * 取 obj 直接父类的第一个泛型参数（ViewModel 的类）。
 */
fun getVmClazz(obj: Any): Class<*> {
    return (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
}
