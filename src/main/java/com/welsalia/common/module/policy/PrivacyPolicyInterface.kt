/*
 * One-method callback, so a Kotlin lambda can implement it directly.
 */
package com.welsalia.common.module.policy

fun interface PrivacyPolicyInterface {
    fun onPrivacyPolicy()
}
