package lorveno

/**
 * 广告显示器通用接口
 */
interface AdDisplayer {

    /**
     * 广告是否加载准备就绪，可以展示
     */
    fun isReady(): Boolean

    /**
     * 展示广告
     */
    fun show()
}
