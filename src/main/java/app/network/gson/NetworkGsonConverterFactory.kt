/*
 * Supplies Retrofit with the two converters above, sharing one Gson and an optional error handler.
 * Request bodies of any type get a Gson adapter for that type. For responses, an ApiResult<X>
 * return type is unwrapped so the adapter parses X, and the response converter then wraps the
 * parsed value back into an ApiResult.
 */
package app.network.gson

import network.ApiResult
import com.google.gson.reflect.TypeToken
import com.google.gson.Gson
import com.fenmero.framework.frame.network.ErrorHandler
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class NetworkGsonConverterFactory(
    private val gson: Gson,
    private val errorListener: ErrorHandler?
) :
    Converter.Factory() {

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>?,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        val adapter = gson.getAdapter(TypeToken.get(type) as TypeToken<Any>)
        return GsonRequestBodyConverter(gson, adapter)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        // ApiResult<X> is parsed as X and wrapped by the converter
        val adapter = gson.getAdapter(TypeToken.get(if (getRawType(type) == ApiResult::class.java) {
            // For example, ApiResult<ApiResponse<User>> yields the upper bound ApiResponse<User>
            // as the type to parse.
            getParameterUpperBound(0, type as ParameterizedType)
        } else type) as TypeToken<Any>)
        return GsonResponseBodyConverter<Any>(gson, errorListener, adapter)
    }

}
