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

    /** The Application ARouter starts routes from when a caller gives no context. */
    private val context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
        .apply { isAccessible = true }

    @JvmStatic
    @Synchronized
    fun init(app: Application) {
        if (initialized) {
            // A process has one Application; a host that makes a new one in the same process
            // (each test of a Robolectric run) hands it on, so routes opened without a context
            // start from the Application that is running, not from the first one.
            if (context.get(null) !== app) context.set(null, app)
            return
        }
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
        // ARouter finds a service by its interface's name (ARouter.navigation(Service::class.java))
        // in the providers index that its generated ARouter$$Providers classes fill: fill it likewise.
        @Suppress("UNCHECKED_CAST")
        val providersIndex = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("providersIndex")
            .apply { isAccessible = true }.get(null) as MutableMap<String, RouteMeta>
        for (meta in routes.filter { it.type == RouteType.PROVIDER }) {
            meta.destination.interfaces.filter { it != IProvider::class.java && IProvider::class.java.isAssignableFrom(it) }
                .forEach { providersIndex[it.name] = meta }
        }
        initialized = true
    }
}
