/*
 * Checks the app's Retrofit response converter against two server envelopes, feeding raw JSON
 * bodies straight through the factory's converter with no network call. A recording ErrorHandler
 * collects every exception the converter reports. The test can therefore tell success from failure
 * both by the returned ApiResult and by what the handler heard.
 */
package app.network.gson

import com.fenmero.framework.frame.network.ErrorHandler
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import network.ApiException
import network.ApiResponse
import network.ApiResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit

/** The app's response converter turns the server's envelope into its ApiResult. */
class NetworkGsonConverterFactoryTest {
    private data class Item(val name: String = "")

    private val reported = mutableListOf<ApiException?>()
    private val factory = NetworkGsonConverterFactory(Gson(), object : ErrorHandler {
        override fun handleError(apiException: ApiException?) {
            reported.add(apiException)
        }
    })
    private val type = object : TypeToken<ApiResult<ApiResponse<Item>>>() {}.type
    /**
     * The base URL is needed only to build the Retrofit instance passed to the factory; no request
     * is made.
     */
    private val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1/").build()

    private fun convert(json: String): Any? = factory.responseBodyConverter(type, emptyArray(), retrofit)
        .convert(json.toResponseBody("application/json".toMediaType()))

    @Test
    fun codesOtherThan200AreFailuresThatTheErrorHandlerHears() {
        val ok = convert("""{"code":200,"msg":"","data":{"name":"a"}}""")
        assertEquals("a", ((ok as ApiResult.Success<*>).response as ApiResponse<*>).data.let { (it as Item).name })
        // A code 200 envelope must not reach the error handler at all.
        assertTrue(reported.isEmpty())

        val refused = convert("""{"code":401,"msg":"please log in","data":{}}""")
        assertEquals(401, (refused as ApiResult.Failure<*>).error.serverCode)
        assertEquals("please log in", refused.error.msg)
        // The handler heard exactly one exception, carrying the same server code 401 as the
        // returned Failure.
        assertEquals(listOf(401), reported.map { it?.serverCode })
    }
}
