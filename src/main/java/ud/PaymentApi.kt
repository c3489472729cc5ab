package ud

import app.payment.BindPhoneListsResult
import app.payment.BindPhoneRequest
import app.payment.BindPhoneResult
import app.payment.IncomeRequest
import app.payment.ProductListsResult
import app.payment.WithdrawOrderRequest
import app.payment.WithdrawRequest
import com.quadevik.mitevel.payment.data.IncomesResult
import com.quadevik.mitevel.payment.data.PayoutOrderBean
import com.quadevik.mitevel.payment.data.WithdrawOrdersResult
import network.ApiResponse
import network.ApiResult
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Wallet and payout endpoints: payout products, bound phones, withdrawals and the coin history.
 */
interface PaymentApi {
    /** Payout products by payment type (e.g. airtime), each type a JSON array. */
    @POST("v1/pay/productlists")
    suspend fun getProductLists(): ApiResult<ApiResponse<ProductListsResult>>

    @POST("v1/pay/bindphonelists")
    suspend fun getBindPhoneList(): ApiResult<ApiResponse<BindPhoneListsResult>>

    /** Binds a new phone (id 0) or changes a bound one. */
    @POST("v1/pay/bindphone")
    suspend fun bindPhone(@Body request: BindPhoneRequest): ApiResult<ApiResponse<BindPhoneResult>>

    /** Withdraws one product to a bound phone; the reply is the order it created. */
    @POST("v1/pay/withdraw")
    suspend fun withdraw(@Body request: WithdrawRequest): ApiResult<ApiResponse<PayoutOrderBean>>

    /** Coin income history, newest first, a page from offset. */
    @POST("v1/pay/incomes")
    suspend fun getIncomes(@Body request: IncomeRequest): ApiResult<ApiResponse<IncomesResult>>

    /** Withdrawal orders, newest first, a page from offset. */
    @POST("v1/pay/withdraworders")
    suspend fun getWithdrawOrders(@Body request: WithdrawOrderRequest): ApiResult<ApiResponse<WithdrawOrdersResult>>
}
