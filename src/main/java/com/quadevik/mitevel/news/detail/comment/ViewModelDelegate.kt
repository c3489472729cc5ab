/*
 * Acts as the property-delegate provider for the reply fragment's CommentViewModel. On
 * provideDelegate it passes the fragment, the property, the view model class, a
 * ViewModelKeyLambda, the state class and the factory closure to
 * ApiExceptionMapper.ViewModelDelegateFactory.create, then returns the Lazy it gets back.
 */
@file:OptIn(com.airbnb.mvrx.InternalMavericksApi::class)

package com.quadevik.mitevel.news.detail.comment

import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import androidx.fragment.app.Fragment
import com.quadevik.mitevel.news.detail.comment.CommentViewModel as CommentReplyViewModel
import com.quadevik.mitevel.webview.jsbridge.manager.ApiExceptionMapper
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * viewModelClass and keyClass are typed KClass<*>, but provideDelegate treats viewModelClass as a
 * CommentViewModel subclass.
 */
class ViewModelDelegate(
    val viewModelClass: KClass<*>,
    val viewModelFactory: CommentReplyFragmentSpecialInlinedFragmentViewModelDefaultClosure,
    val keyClass: KClass<*>,
) : MavericksDelegateProvider<Fragment, CommentReplyViewModel>() {
    override fun provideDelegate(
        thisRef: Fragment,
        property: KProperty<*>,
    ): Lazy<CommentReplyViewModel> {
        // Both casts are unchecked, so nothing here verifies that the classes fit. A wrong class
        // would surface later, not at this point.
        return ApiExceptionMapper.ViewModelDelegateFactory.create(
            thisRef,
            property,
            @Suppress("UNCHECKED_CAST") (viewModelClass as KClass<out CommentReplyViewModel>),
            ViewModelKeyLambda(keyClass),
            CommentState::class,
            @Suppress("UNCHECKED_CAST") (viewModelFactory as (MavericksStateFactory<CommentReplyViewModel, CommentState>) -> CommentReplyViewModel)
        )
    }
}
