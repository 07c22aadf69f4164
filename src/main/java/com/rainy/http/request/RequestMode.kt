/*
 * Defines the seven request modes as int constants; the IntDef annotation limits annotated ints,
 * such as Request.type, to these values for lint checks, and runtime retention keeps it readable
 * by reflection.
 */
package com.rainy.http.request

import androidx.annotation.IntDef

@IntDef(value = [
    RequestMode.GET,
    RequestMode.FORM,
    RequestMode.POST,
    RequestMode.PUT,
    RequestMode.DELETE,
    RequestMode.DOWNLOAD,
    RequestMode.UPLOAD])
@Retention(AnnotationRetention.RUNTIME)
annotation class RequestMode{
    companion object{
        const val GET = 1
        const val FORM = 2
        const val POST = 3
        const val PUT = 4
        const val DELETE = 5
        const val DOWNLOAD = 6
        const val UPLOAD = 7
    }
}
