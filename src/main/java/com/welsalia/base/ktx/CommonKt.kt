/*
 * Extensions that flip boolean holders and resolve a component's ViewModel class by walking its
 * generic superclasses through reflection, recursing upward until a class type argument whose
 * simple name ends in "ViewModel" is found or the hierarchy runs out.
 */
package com.welsalia.base.ktx

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.arch.BaseViewModel
import java.io.InvalidClassException
import java.lang.reflect.ParameterizedType
import kotlin.reflect.KClass

fun ObservableBoolean.toggle() = set(!get())

fun MutableLiveData<Boolean>.toggle() {
    // A null value counts as false, so the first toggle ends at true; observers receive two
    // updates in that case, false and then true.
    if (value == null) setValue(false)
    setValue(!(value!!))
}


/**
 * 从组件类的泛型参数中查找名称以ViewModel结尾的类型，找不到则沿父类向上查找
 */
@Suppress("UNCHECKED_CAST")
@Throws(InvalidClassException::class)
fun <VM : BaseViewModel> getViewModelKClass(component: Class<Any>): KClass<VM> {
    // A subclass declared without type arguments has a plain Class as its generic superclass, so
    // the search restarts one level up; running past the top of the hierarchy throws.
    if (component.genericSuperclass !is ParameterizedType) {
        return getViewModelKClass(component.superclass as Class<Any>?
            ?: throw InvalidClassException("The first generic type a class must be ViewBinding"))
    }
    val parameterizedType = component.genericSuperclass as ParameterizedType
    // Type arguments that are not classes, such as type variables or parameterized types, are
    // skipped.
    val type = parameterizedType.actualTypeArguments
        .firstOrNull { item -> (item as? Class<*>)?.simpleName?.endsWith("ViewModel") == true }

    // The match is by name only, not by subtype of BaseViewModel, so the cast to KClass<VM> is
    // unchecked.
    return when (type) {
        is Class<*> -> type.kotlin as KClass<VM>
        else -> {
            // 如果没有找到ViewModel泛型，则继续向父类查找
            if (component.superclass == null) {
                throw InvalidClassException("The first generic type a class must be ViewBinding")
            } else {
                getViewModelKClass<VM>(component.superclass as Class<Any>)
            }
        }
    }
}
