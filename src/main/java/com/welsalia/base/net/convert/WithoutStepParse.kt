package com.welsalia.base.net.convert

/**
 * Marks an API method whose response body is read as it is, without unwrapping the code, data
 * and msg envelope.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class WithoutStepParse
