package com.quadevik.mitevel.user.message

import androidx.activity.t_2
import app.api.UserApi
import com.fenmero.framework.frame.mvi.MviViewModel
import com.quadevik.mitevel.base.BaseEffect
import com.quadevik.mitevel.base.db.DBManager
import com.quadevik.mitevel.base.network.ApiHolder
import com.quadevik.mitevel.login.export.LoginService
import com.quadevik.mitevel.user.export.data.MessageInfoV2
import com.quadevik.mitevel.user.export.data.MessageStatus
import com.quadevik.mitevel.user.export.data.MessageType
import message.offset.MessageOffset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import message.MessageRequest
import network.ApiResult
import mitevel.store.AppPrefs

open class MessageViewModel(initState: MessageState) :
    MviViewModel<MessageState, MessageAction, BaseEffect>(initState) {
    private val messageType = MessageType.NOTIFICATION.type
    private val loginService: LoginService by lazy { t_2.g(LoginService::class.java) as LoginService }
    val userApi: () -> UserApi by ApiHolder(UserApi::class.java)

    /**
     * Open so subclasses can pick the type. Every query, update and request in this class is keyed
     * on its result.
     */
    open fun getMessageType(): Int {
        return messageType
    }

    /**
     * 从本地缓存加载消息，并全部标记为已读
     */
    private fun getLocalMessageData(page: Int, more: Boolean) {
        withState { state ->
            var list: List<MessageInfoV2>? = null
            // Both this method and loadData treat only 1 as a refresh. handleAction passes 2 for
            // every load-more, so any value other than 1 means "older than the current tail".
            if (page == 1) {
                list = DBManager.messageDao?.getMessages(getMessageType())
            } else {
                // The cursor for older messages is the time of the last shown message. With
                // nothing shown it falls back to 0L.
                val id = if (state.messages.isEmpty()) {
                    0L
                } else {
                    state.messages.last().time
                }
                list = DBManager.messageDao?.getMessagesBefore(getMessageType(), id)
            }
            val newList = arrayListOf<MessageInfoV2>()
            // Page 1 replaces the list; any other page appends the older rows after what is
            // already shown.
            if (page != 1) {
                newList.addAll(state.messages)
            }
            list?.let {
                newList.addAll(it)
            }
            val ids = arrayListOf<Long>()
            newList.forEach {
                //全部设置为已阅读
                ids.add(it.messageId)
            }
            // Every message now in the list is marked read, including ones already shown from
            // earlier pages, so opening a page clears unread status for all of them in the
            // database.
            DBManager.messageDao?.updateStatus(MessageStatus.Read.status, getMessageType(), ids)
            setState {
                this.copy(
                    messages = newList,
                    page = page, isLoaded = true, hasMore = more,
                    isLoading = false
                )
            }
        }
    }

    /**
     * 先加载本地缓存，再从网络拉取消息
     */
    private suspend fun loadData(page: Int) {
        //1、优先从本地缓存中获取数据
        getLocalMessageData(page, true)
        //2、异步从网络中请求拉取数据
        if (page == 1) {
            // A refresh asks for messages newer than the stored max. With no stored page info this
            // is 0L.
            val pageInfo = DBManager.messageDao?.getPageInfo(getMessageType(), loginService.userId)
            val message = userApi().getMessages(
                MessageRequest(max = pageInfo?.max ?: 0L, type = getMessageType())
            )
            // On a failed result nothing is reloaded. The first local read has already set
            // isLoading to false and hasMore to true.
            if (message is ApiResult.Success) {
                message.response.data?.apply {
                    //插入新拉取的数据
                    DBManager.messageDao?.insertMessages(*lists.toTypedArray())
                    // The stored page info (offset and max per user and type) becomes the cursor
                    // for the next request of either kind.
                    DBManager.messageDao?.insertPage(
                        MessageOffset(
                            loginService.userId,
                            offset,
                            max,
                            getMessageType()
                        )
                    )
                    /**
                     * 如果从网络返回的数据条数等于最大值，表示下一页还要更多数据
                     */
                    getLocalMessageData(page, lists.size == 10)
                    //统计最新的阅读情况
                    when (getMessageType()) {
                        MessageType.NOTIFICATION.type -> {
                            // The stored version only moves forward when the server returns a
                            // positive max larger than the value read back. A zero or smaller max
                            // leaves it unchanged.
                            if (this.max > 0 && AppPrefs().readMessageVersion < this.max) {
                                AppPrefs().readMessageVersion = this.max
                            }
                        }

                        MessageType.REPLY.type -> {
                            if (this.max > 0 && AppPrefs().replyReadMessageVersion < this.max) {
                                AppPrefs().replyReadMessageVersion = this.max
                            }
                        }

                        MessageType.LIKE.type -> {
                            if (this.max > 0 && AppPrefs().likeReadMessageVersion < this.max) {
                                AppPrefs().likeReadMessageVersion = this.max
                            }
                        }
                    }
                }
            }
        } else {
            // Load-more asks from the stored offset instead of the max.
            val pageInfo = DBManager.messageDao?.getPageInfo(getMessageType(), loginService.userId)
            val message = userApi().getMessages(
                MessageRequest(pre = pageInfo?.offset ?: 0L, type = getMessageType())
            )
            if (message is ApiResult.Success) {
                message.response.data?.apply {
                    //插入新拉取的数据
                    DBManager.messageDao?.insertMessages(*lists.toTypedArray())
                    DBManager.messageDao?.insertPage(
                        MessageOffset(
                            loginService.userId,
                            offset,
                            max,
                            getMessageType()
                        )
                    )
                    /**
                     * 如果从网络返回的数据条数等于最大值，表示下一页还要更多数据
                     */
                    getLocalMessageData(page, lists.size == 10)
                    //统计最新的阅读情况
                    when (getMessageType()) {
                        MessageType.NOTIFICATION.type -> {
                            if (this.max > 0 && AppPrefs().readMessageVersion < this.max) {
                                AppPrefs().readMessageVersion = this.max
                            }
                        }

                        MessageType.REPLY.type -> {
                            if (this.max > 0 && AppPrefs().replyReadMessageVersion < this.max) {
                                AppPrefs().replyReadMessageVersion = this.max
                            }
                        }

                        MessageType.LIKE.type -> {
                            if (this.max > 0 && AppPrefs().likeReadMessageVersion < this.max) {
                                AppPrefs().likeReadMessageVersion = this.max
                            }
                        }
                    }
                }
            }
        }
    }

    override fun handleAction(action: MessageAction) {
        when (action) {
            is MessageAction.Refresh -> {
                // isLoading is set before the background load starts. The load's state update
                // inside getLocalMessageData clears it.
                setState {
                    copy(
                        isLoading = true
                    )
                }
                withState {
                    // Runs on IO because the DAO calls and the network request happen inside
                    // loadData.
                    viewModelScope.launch(Dispatchers.IO) {
                        loadData(1)
                    }
                }
            }

            is MessageAction.LoadMore -> {
                setState {
                    copy(
                        isLoading = true
                    )
                }
                withState {
                    viewModelScope.launch(Dispatchers.IO) {
                        loadData(2)
                    }
                }
            }
        }
    }
}
