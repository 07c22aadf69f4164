/*
 * Declares an empty interface that adds no members or behavior.
 */
package com.rainy.impl

interface BaseImpl
