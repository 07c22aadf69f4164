/*
 * Koin modules that wire the app's view models to the network API. netModule supplies one shared
 * MainApi built by RetrofitServiceProvider, and each factory in viewModelModule pulls the
 * Application, and most also pull that MainApi, when a screen asks for its view model, so both
 * modules and an Application binding must be loaded.
 */
package com.mellavel.ework.di

import android.app.Application
import com.mellavel.ework.data.net.MainApi
import com.mellavel.ework.data.net.RetrofitServiceProvider
import com.mellavel.ework.module.document.DocumentViewModel
import com.mellavel.ework.module.home.HomeTabViewModel
import com.mellavel.ework.module.home_page.HomePageViewModel
import com.mellavel.ework.module.home_page.check_file.CheckFileViewModel
import com.mellavel.ework.module.home_page.load_data.LoadDataViewModel
import com.mellavel.ework.module.home_page.qq_course.QQCourseViewModel
import com.mellavel.ework.module.home_page.wechat_course.WechatCourseViewModel
import com.mellavel.ework.module.mine.MineViewModel
import com.mellavel.ework.module.mine.member.MemberViewModel
import android.os.Bundle
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

object AppModule {

    val viewModelModule= module {
        // The Bundle is a runtime parameter, so callers must pass it with parametersOf when
        // requesting this view model.
        viewModel { (bundle: Bundle) ->
            CheckFileViewModel(
                get<Application>(),
                get<MainApi>(),
                bundle
            )
        }
        viewModel {
            LoadDataViewModel(
                get<Application>(), get<MainApi>()
            )
        }
        viewModel {
            WechatCourseViewModel(
                get<Application>(), get<MainApi>()
            )
        }
        viewModel {
            QQCourseViewModel(
                get<Application>(), get<MainApi>()
            )
        }
        viewModel {
            MemberViewModel(
                get<Application>(), get<MainApi>()
            )
        }
        // Both get() types are inferred from DocumentViewModel's constructor parameters.
        viewModel { DocumentViewModel(get(),get()) }

        viewModel {
            HomePageViewModel(
                get<Application>(),
                get<MainApi>()
            )
        }
        viewModel {
            MineViewModel(
                get<Application>(),
                get<MainApi>()
            )
        }
        viewModel {
            HomeTabViewModel(
                get<Application>()
            )
        }

    }


    val netModule = module{
        // single builds the provider once, on first request, and every view model reuses that
        // MainApi.
        single { RetrofitServiceProvider().appMainApi }
    }

}
