package router

import android.app.Application
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/** The app's way into ARouter: routes by path, routed services by type, injection of @Autowired. */
object RouterHelper {
    @JvmStatic
    fun getInstance(): RouterHelper = this

    @JvmStatic
    fun instance(): RouterHelper = this

    @JvmStatic
    fun init(app: Application) = RouterInitializer.init(app)

    @JvmStatic
    fun build(path: String): Postcard = ARouter.getInstance().build(path)

    /** Opens the route at [path]; returns the service for a service path. */
    @JvmStatic
    fun navigation(path: String): Any? = build(path).navigation()

    /** The routed service that implements [service], or null when none is routed. */
    @JvmStatic
    fun <T> navigation(service: Class<out T>): T? {
        val path = RouterInitializer.providers.entries.firstOrNull { service.isAssignableFrom(it.value) }?.key
            ?: return null
        @Suppress("UNCHECKED_CAST")
        return build(path).navigation() as T?
    }

    @JvmStatic
    fun inject(target: Any) = ARouter.getInstance().inject(target)

    @JvmStatic
    fun autowire(target: Any) = inject(target)
}
