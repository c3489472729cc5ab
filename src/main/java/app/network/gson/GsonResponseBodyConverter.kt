/*
 * Parses a response body with the given TypeAdapter and wraps the outcome in an ApiResult.
 * Trailing content after the JSON value, or a null value, yields a parse or null failure. An
 * ApiResponse with code 200 succeeds; any other code becomes an ApiException that is passed to the
 * optional error handler and returned as a failure. A value of any other type is reported as a
 * parse failure.
 */
package app.network.gson

import network.ApiException
import network.ApiResponse
import network.ApiResult
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import com.fenmero.framework.frame.network.ErrorHandler
import com.fenmero.framework.frame.network.data.NetworkResJsonParseError
import com.fenmero.framework.frame.network.data.NetworkResultNullError
import okhttp3.ResponseBody
import retrofit2.Converter

class GsonResponseBodyConverter<T : Any>(
    private val gson: Gson,
    private val errorListener: ErrorHandler?,
    private val adapter: TypeAdapter<T>
) : Converter<ResponseBody, ApiResult<T>> {

    override fun convert(value: ResponseBody): ApiResult<T>? {
        val jsonReader = gson.newJsonReader(value.charStream())
        // use closes the body once parsing ends; exceptions thrown by adapter.read are not caught
        // here and propagate after closing.
        return value.use {
            val jsonResponse: T? = adapter.read(jsonReader)

            when {
                // This check comes first, so a document with extra content after the value fails
                // as a parse error even when the value read was non-null.
                jsonReader.peek() != JsonToken.END_DOCUMENT -> {
                    ApiResult.Failure(NetworkResJsonParseError())
                }
                jsonResponse == null -> {
                    ApiResult.Failure(NetworkResultNullError())
                }
                jsonResponse is ApiResponse<*> -> {

                    if(jsonResponse.code==200) ApiResult.Success(jsonResponse)
                    else {
                        // A null message becomes an empty string, e.g. code 401 with no message
                        // gives ApiException("", 401, data).
                        val apiException = ApiException((jsonResponse.message?:""), jsonResponse.code,   data = jsonResponse.data)
                        errorListener?.handleError(apiException)
                        ApiResult.Failure( apiException)
                    }


                }
                else -> {
                    ApiResult.Failure(NetworkResJsonParseError())
                }
            }
        }
    }
}
