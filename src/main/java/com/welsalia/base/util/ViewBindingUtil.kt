package com.welsalia.base.util

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.io.InvalidClassException
import java.lang.reflect.ParameterizedType

/**
 * Inflates the ViewBinding named as a type argument of the component's generic superclass, looked
 * up from the component's own class upwards, through the binding's static
 * inflate(LayoutInflater, ViewGroup, boolean). The view is not attached to [container].
 *
 * @param component fragment or activity declared with its binding type, e.g. `A : Base<XBinding>`
 */
@Suppress("UNCHECKED_CAST")
@Throws(InvalidClassException::class)
fun <VB : ViewBinding> invokeInflate(component: Any, inflater: LayoutInflater, container: ViewGroup?): VB {
    val bindingClass = findViewBindingClass(component.javaClass)
        ?: throw InvalidClassException("No ViewBinding type argument found for ${component.javaClass.name}")
    val inflate = bindingClass.getMethod(
        "inflate",
        LayoutInflater::class.java,
        ViewGroup::class.java,
        Boolean::class.javaPrimitiveType
    )
    return inflate.invoke(null, inflater, container, false) as VB
}

private fun findViewBindingClass(componentClass: Class<*>): Class<*>? {
    var clazz: Class<*>? = componentClass
    while (clazz != null) {
        val superType = clazz.genericSuperclass
        if (superType is ParameterizedType) {
            val bindingClass = superType.actualTypeArguments.firstOrNull {
                it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)
            }
            if (bindingClass != null) return bindingClass as Class<*>
        }
        clazz = clazz.superclass
    }
    return null
}
