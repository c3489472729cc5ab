/*
 * Lets ARouter turn object parameters into JSON and back. Each call goes straight to the app's
 * shared Gson, and nothing is kept between calls.
 */
package router

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.SerializationService
import com.fenmero.framework.frame.utils.getGson
import java.lang.reflect.Type

/** ARouter's object parameters (withObject, @Autowired objects) as JSON, through the app's Gson. */
@Route(path = "/router/json")
class JsonSerializationService : SerializationService {
    override fun init(context: Context?) {}

    override fun <T : Any?> json2Object(input: String?, clazz: Class<T>?): T = getGson().fromJson(input, clazz)

    override fun object2Json(instance: Any?): String = getGson().toJson(instance)

    /**
     * This overload takes a Type instead of a Class, so a generic target such as a list of some
     * class keeps its element type.
     */
    override fun <T : Any?> parseObject(input: String?, clazz: Type?): T = getGson().fromJson(input, clazz)
}
