/*
 * An AppCompatActivity base that adds no behaviour of its own.
 */
package com.welsalia.base.arch

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity()
