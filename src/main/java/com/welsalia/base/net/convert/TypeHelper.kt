package com.welsalia.base.net.convert

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Keeps a full generic type: `object : TypeHelper<Map<String, String>>() {}.getType()`.
 */
abstract class TypeHelper<T> {

    fun getType(): Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
}
