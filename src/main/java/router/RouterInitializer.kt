package router

import android.app.Activity
import android.app.Application
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Starts ARouter with the app's route table. ARouter finds its tables by scanning the APK's dex
 * files, which a JVM host doesn't have, so the table (made from the @Route annotations at build
 * time, plus ARouter's own services) is handed to it before it starts.
 */
object RouterInitializer {
    private val arouterServices = arrayOf(
        arrayOf("/arouter/service/autowired", "com.alibaba.android.arouter.core.AutowiredServiceImpl", ""),
        arrayOf("/arouter/service/interceptor", "com.alibaba.android.arouter.core.InterceptorServiceImpl", ""),
    )

    /** Provider classes by path, for lookups by type. */
    internal val providers = LinkedHashMap<String, Class<*>>()

    @Volatile
    private var initialized = false

    @JvmStatic
    @Synchronized
    fun init(app: Application) {
        if (initialized) return
        val routes = (arouterServices + GeneratedRoutes.ROUTES).map { (path, className, params) ->
            val destination = Class.forName(className)
            val type = when {
                Activity::class.java.isAssignableFrom(destination) -> RouteType.ACTIVITY
                IProvider::class.java.isAssignableFrom(destination) -> RouteType.PROVIDER
                androidx.fragment.app.Fragment::class.java.isAssignableFrom(destination) -> RouteType.FRAGMENT
                else -> RouteType.UNKNOWN
            }
            if (type == RouteType.PROVIDER) providers[path] = destination
            val paramsType = params.split(',').filter { it.isNotEmpty() }
                .associate { it.substringBefore(':') to it.substringAfter(':').toInt() }
            RouteMeta.build(type, destination, path, path.split('/')[1], HashMap(paramsType), -1, Int.MIN_VALUE)
        }
        for ((group, metas) in routes.groupBy { it.group }) {
            LogisticsCenter.addRouteGroupDynamic(group, IRouteGroup { atlas -> metas.forEach { atlas[it.path] = it } })
        }
        ARouter.init(app)
        initialized = true
    }
}
