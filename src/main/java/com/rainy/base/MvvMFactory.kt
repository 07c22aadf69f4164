/*
 * Contract for screens that create their own ViewModel of type VM and then do their data binding.
 */
package com.rainy.base

interface MvvMFactory<VM> {

    fun createViewModel(): VM

    fun doDataBind()

}
