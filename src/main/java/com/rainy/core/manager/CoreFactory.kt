/*
 * Supplies CoreService by asking RetrofitFactory to build an implementation of that interface.
 */
package com.rainy.core.manager

import com.rainy.core.api.CoreService
import com.rainy.http.factory.RetrofitFactory

class CoreFactory : RetrofitFactory<CoreService>() {

    override fun getService(): CoreService {
        return getService(CoreService::class.java)
    }

}
