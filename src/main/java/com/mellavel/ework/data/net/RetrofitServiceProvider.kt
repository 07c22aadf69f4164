/*
 * Each read of appMainApi calls genRetrofitClient and create again to build a MainApi.
 */
package com.mellavel.ework.data.net

import com.welsalia.common.net.AhzyRetrofitServiceProvider

class RetrofitServiceProvider : AhzyRetrofitServiceProvider() {

    val appMainApi: MainApi
        get() = genRetrofitClient(
        ).create(MainApi::class.java)

}
