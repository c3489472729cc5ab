/*
 * Gets the fragment-scoped NewsViewModel for the news list through Mavericks: invoking the
 * function with a state factory asks MavericksViewModelProvider for a view model of viewModelClass
 * with NewsViewState as its state type. The file-level opt-in allows the call to the internal
 * _fragmentArgsProvider.
 */
@file:OptIn(com.airbnb.mvrx.InternalMavericksApi::class)

package com.quadevik.mitevel.news.main

import com.airbnb.mvrx._fragmentArgsProvider
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.quadevik.mitevel.news.category.NewsViewModel
import com.quadevik.mitevel.news.category.NewsViewState
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass
import toast.ToastUtils

/**
 * 需要定义的参数有:
 * VM： VM的Class对象
 * fragment: fragment 的Instance
 * VMINLINED: VM 的Class对象，它的类名用作 viewModel 的 key
 * */
class NewsListFragmentSpecialInlinedFragmentViewModelDefaultClosure(
    private val viewModelClass: KClass<NewsViewModel>,
    private val fragment: Fragment,
    private val viewModelClassInlined: KClass<NewsViewModel>,
) :
    Lambda<MavericksViewModel<NewsViewState>>(1),
    (MavericksStateFactory<NewsViewModel, NewsViewState>) -> MavericksViewModel<NewsViewState> {
    override fun invoke(stateFactory: MavericksStateFactory<NewsViewModel, NewsViewState>): MavericksViewModel<NewsViewState> {
        // The context joins the hosting activity, the fragment's arguments and the fragment
        // itself; requireActivity throws if the fragment is not attached yet.
        return MavericksViewModelProvider.get(
            viewModelClass = viewModelClass.java,
            stateClass = NewsViewState::class.java,
            viewModelContext = FragmentViewModelContext(
                fragment.requireActivity(),
                fragment._fragmentArgsProvider(),
                fragment
            ),
            key = viewModelClassInlined.java.name,
            initialStateFactory = stateFactory
        )
    }

}
