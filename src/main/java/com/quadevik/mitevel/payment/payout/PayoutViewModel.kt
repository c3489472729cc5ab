/*
 * Turns BindPhoneAction values from the payout screen into PayoutState changes and BaseEffect
 * events. Most handlers first apply data cached in PaymentLocalStorage so the screen fills at
 * once, then launch a request through paymentApi that refreshes the state and rewrites the cache.
 * Wallet, product and withdraw work is delegated to loadWalletInfo, loadProductList and withdraw,
 * which reach back into the state through updateState. The bind requests wrap each call in a
 * ShowLoadingEvent and FinishEvent pair.
 */
package com.quadevik.mitevel.payment.payout

import android.util.Log
import com.google.gson.JsonObject
import app.typetoken.TypeToken
import com.fenmero.framework.frame.mvi.MviViewModel
import com.fenmero.framework.frame.utils.getGson
import com.quadevik.mitevel.base.BaseEffect
import com.quadevik.mitevel.base.network.ApiHolder
import com.quadevik.mitevel.payment.data.PhoneBean
import com.quadevik.mitevel.payment.data.ProductItemBean
import com.quadevik.mitevel.payment.data.WithdrawPaymentType
import com.quadevik.mitevel.payment.repository.PaymentLocalStorage
import com.quadevik.mitevel.payment.repository.UserPaymentRepository
import com.quadevik.mitevel.user.export.UserService
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import network.ApiResponse
import network.ApiResult
import ud.PaymentApi
import app.payment.BindPhoneListsResult
import app.payment.BindPhoneRequest
import app.payment.BindPhoneResult
import router.RouterHelper
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers

class PayoutViewModel(initialState: PayoutState) :
    MviViewModel<PayoutState, BindPhoneAction, BaseEffect>(initialState), CoroutineScope {

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the others in this scope;
     * the handlers below launch in viewModelScope instead.
     */
    override val coroutineContext: CoroutineContext = CoroutineScope(SupervisorJob() + Dispatchers.IO).coroutineContext

    /**
     * The delegated value is called as a function, paymentApi(), before each request.
     */
    internal val paymentApi by ApiHolder(PaymentApi::class.java)

    /**
     * Built on first access only.
     */
    internal val userPaymentRepository by lazy {
        UserPaymentRepository()
    }
    /**
     * Resolved when the view model is constructed; the !! throws NullPointerException if the
     * router returns no UserService, so construction fails without one.
     */
    internal val userService: UserService =
        RouterHelper.getInstance().navigation<UserService>(UserService::class.java)!!

    // Lets the loaders and reducers of this screen update the state from outside the view model
    internal fun updateState(reducer: PayoutState.() -> PayoutState) {
        setState(reducer)
    }

    override fun handleAction(action: BindPhoneAction) {
        when (action) {
            is BindPhoneAction.ConfirmAction -> {
                val walletInfo = userService.getWalletInfo()

                if (walletInfo != null) {
                    // Shows the wallet info the service already holds before the refresh below
                    // replaces it.
                    setState(WalletInfoUpdateReducer(walletInfo))
                }

                // Runs even when walletInfo was null, so the screen is refreshed whether or not a
                // cached value was shown.
                viewModelScope.launch(Dispatchers.IO) {
                    loadWalletInfo()
                }
            }
            is BindPhoneAction.WithdrawAction -> {
                val accountId = action.accountId
                val productId = action.productId
                viewModelScope.launch {
                    withdraw(accountId, productId)
                }
            }
            is BindPhoneAction.DismissAction ->{
                // The product cache is a JSON object keyed by payment type; an empty string means
                // nothing is cached, and only the airtime entry is read.
                val localProduct = PaymentLocalStorage().localProducts
                if (localProduct != ""){

                    val fromJson = getGson().fromJson(PaymentLocalStorage().localProducts, JsonObject::class.java)

                    if (fromJson != null){
                        // get returns null for a missing key, so a cache without an airtime entry
                        // leaves the product list untouched.
                        if (fromJson.get(WithdrawPaymentType.WITHDRAW_TYPE_AIRTIME.type) != null){
                            val items = fromJson
                                .get(WithdrawPaymentType.WITHDRAW_TYPE_AIRTIME.type)
                                .asJsonArray

                            val productItemList = mutableListOf<ProductItemBean>()

                            for (item in items) {
                                // Each element is parsed on its own and runCatching drops one that
                                // fails, so an array of 3 items with 1 bad entry yields a list of
                                // 2.
                                val productItem: ProductItemBean? =
                                    runCatching { getGson().fromJson(item, ProductItemBean::class.java) }.getOrNull()
                                if (productItem != null) {
                                    productItemList.add(productItem)
                                }
                            }

                            setState(ProductListUpdateReducer(WithdrawPaymentType.WITHDRAW_TYPE_AIRTIME, productItemList))
                        }
                    }

                }

                // Launched whether or not the cache produced a list, so fresh products always
                // follow the cached ones.
                viewModelScope.launch {
                    loadProductList()
                }
            }
            is BindPhoneAction.IdleAction ->{
                // An empty string marks that no bound phones are cached.
                val localBind = PaymentLocalStorage().localBindPhones

                if (localBind!= ""){

                    // The anonymous TypeToken subclass keeps the generic List<PhoneBean> type so
                    // Gson builds PhoneBean elements.
                    val phoneListToken = object : TypeToken<List<PhoneBean>>() {}
                    // A cache that fails to parse becomes null and the state is left as it was.
                    val phoneList: List<PhoneBean>? = runCatching { getGson().fromJson<List<PhoneBean>>(
                        PaymentLocalStorage().localBindPhones,
                        phoneListToken.type
                    ) }.getOrNull()
                    if (phoneList != null) {
                        setState {
                            copy(phoneBeans = phoneList)
                        }
                    }

                }

                viewModelScope.launch {
                    val result =  paymentApi().getBindPhoneList()

                    if (result is ApiResult.Success) {
                        // The payload is cast from ApiResponse.data; null data or null phones
                        // leave both the state and the cache unchanged.
                        val response = (result.value as ApiResponse<*>).data as BindPhoneListsResult?
                        if (response != null){
                            val list: List<PhoneBean>? = response.phones

                            if (list != null) {
                                // Rewriting the cache lets the next IdleAction or Callback show
                                // this list before its own request returns.
                                PaymentLocalStorage().localBindPhones = getGson().toJson(list)

                                setState {
                                    copy(phoneBeans = list)
                                }
                            }


                        }

                    }
                }

            }
            is BindPhoneAction.Callback ->{
                // The cache decides the path: empty means fetch, otherwise the cached list is
                // parsed and a fetch is used only if parsing gives null.
                val productId = action.productItem
                val callback = action.callback
                val localBind = PaymentLocalStorage().localBindPhones
                if (localBind == ""){
                    viewModelScope.launch {
                        val result =  paymentApi().getBindPhoneList()

                        if (result is ApiResult.Success) {
                            val response = (result.value as ApiResponse<*>).data as BindPhoneListsResult?

                            val list: List<PhoneBean>? = response?.phones
                            if (list != null) {
                                PaymentLocalStorage().localBindPhones = getGson().toJson(list)
                                // 更新状态
                                setState {
                                    copy(phoneBeans = list)
                                }
                                // return@launch skips the dismiss below, so the callback gets
                                // either the phone list or a dismiss, never both.
                                if (callback != null){
                                    callback.showPhoneList(productId,list)
                                    return@launch
                                }

                            }

                        }
                        // Reached when the request fails or returns no phones.
                        callback.dismiss()
                    }

                }else{

                    val phoneListToken = object : TypeToken<List<PhoneBean>>() {}
                    val phoneList: List<PhoneBean>? = getGson().fromJson(
                        PaymentLocalStorage().localBindPhones,
                        phoneListToken.type
                    )
                    if (phoneList != null) {

                        setState {
                            copy(phoneBeans = phoneList)
                        }

                        // A cached list, even an empty one, is shown without any network request.
                        callback.showPhoneList(productId,phoneList)

                    }else{
                        // Same fetch as the empty-cache path, used when the cache holds JSON that
                        // decodes to null.
                        viewModelScope.launch {
                            val result =  paymentApi().getBindPhoneList()

                            if (result is ApiResult.Success) {
                                val response = (result.value as ApiResponse<*>).data as BindPhoneListsResult?

                                val list: List<PhoneBean>? = response?.phones
                                if (list != null) {
                                    PaymentLocalStorage().localBindPhones = getGson().toJson(list)
                                    setState {
                                        copy(phoneBeans = list)
                                    }

                                    if (callback != null){
                                        callback.showPhoneList(productId,list)
                                        return@launch
                                    }
                                }

                            }
                            // Reached when this fallback request fails or returns no phones.
                            callback.dismiss()
                        }

                    }

                }

            }
            is BindPhoneAction.SendCodeAction -> {
                val code = action.code
                val phone = action.number
                viewModelScope.launch {
                    // The loading event goes out before the request, and FinishEvent is emitted on
                    // both Success and Failure.
                    effects.emit(BaseEffect.ShowLoadingEvent)

                    // Sends 0 as the first request field, where VerifyCodeAction sends the account
                    // id.
                    val result = paymentApi().bindPhone(BindPhoneRequest(0, code, phone))

                    if (result is ApiResult.Success) {
                        // FinishEvent is emitted before the payload is checked, so it is sent even
                        // when data is null.
                        effects.emit(BaseEffect.FinishEvent)
                        val response = (result.value as ApiResponse<*>).data as BindPhoneResult?

                        if (response != null){
                            Log.i("bind_phone",response.toString())

                            val list = mutableListOf<PhoneBean>()
                            // The phone list is replaced by the single phone returned, and
                            // timestamp takes its phoneID.
                            list.add(PhoneBean(response.phoneID,response.phoneCode,response.phoneNumber))

                            setState {
                                copy(isFirstTime = true, phoneBeans = list, timestamp = response.phoneID)
                            }
                        }



                    } else if (result is ApiResult.Failure) {
                        effects.emit(BaseEffect.FinishEvent)
                        setState {
                            // isLoading is flipped rather than set, so true becomes false and
                            // false becomes true on each failure.
                            copy(isFirstTime = true, isLoading = !isLoading)
                        }
                    }
                }
            }
            is BindPhoneAction.VerifyCodeAction -> {
                // Same flow as SendCodeAction except that the action's accountId is sent in the
                // request.
                val id = action.accountId
                val code = action.code
                val phone_code = action.number
                viewModelScope.launch {
                    effects.emit(BaseEffect.ShowLoadingEvent)

                    val result = paymentApi().bindPhone(BindPhoneRequest(id, code, phone_code))

                    if (result is ApiResult.Success) {
                        effects.emit(BaseEffect.FinishEvent)

                        val response = (result.value as ApiResponse<*>).data as BindPhoneResult?
                        if (response != null){
                            Log.i("bind_phone",response.toString())

                            val list = mutableListOf<PhoneBean>()
                            list.add(PhoneBean(response.phoneID,response.phoneCode,response.phoneNumber))

                            setState {
                                // As with sending a code, the bound phone replaces the whole list
                                // and its phoneID becomes the timestamp.
                                copy(isFirstTime = true, phoneBeans = list, timestamp = response.phoneID)
                            }
                        }

                    } else if (result is ApiResult.Failure) {
                        effects.emit(BaseEffect.FinishEvent)
                        setState {
                            // isLoading is toggled here too, in the same way as the SendCodeAction
                            // failure.
                            copy(isFirstTime = true, isLoading = !isLoading)
                        }
                    }
                }
            }

        }
    }

}
