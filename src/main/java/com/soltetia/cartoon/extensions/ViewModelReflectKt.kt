/*
 * Reads obj's direct superclass's first type argument and casts it unchecked to VM.
 */
package com.soltetia.cartoon.extensions

import java.lang.reflect.ParameterizedType

/**
 * 通过反射获取父类的第一个泛型参数类型
 */
fun <VM> viewModelType(obj: Any): VM {
    return (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as VM
}
