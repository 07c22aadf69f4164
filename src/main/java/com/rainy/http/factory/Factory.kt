/*
 * Base type whose subclasses get an Android Context through onCreate for setup.
 */
package com.rainy.http.factory

import android.content.Context

abstract class Factory {
    /**
     * 初始化
     */
    abstract fun onCreate(context: Context)
}
