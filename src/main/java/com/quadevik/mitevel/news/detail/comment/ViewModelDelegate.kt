package com.quadevik.mitevel.news.detail.comment

import androidx.datastore.preferences.protobuf.n_2
import androidx.fragment.app.Fragment
import com.quadevik.mitevel.news.detail.comment.CommentViewModel as CommentReplyViewModel
import com.quadevik.mitevel.webview.jsbridge.manager.ApiExceptionMapper
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class ViewModelDelegate(
    val viewModelClass: KClass<*>,
    val viewModelFactory: CommentReplyFragmentSpecialInlinedFragmentViewModelDefaultClosure,
    val keyClass: KClass<*>,
) : n_2<Fragment, CommentReplyViewModel>() {
    override fun c(
        thisRef: Fragment,
        property: KProperty<*>,
    ): Lazy<CommentReplyViewModel> {
        return ApiExceptionMapper.ViewModelDelegateFactory.create(
            thisRef,
            property,
            viewModelClass,
            ViewModelKeyLambda(keyClass),
            CommentState::class,
            viewModelFactory
        )
    }
}
