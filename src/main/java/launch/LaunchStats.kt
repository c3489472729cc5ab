package launch

import com.fenmero.framework.frame.storage.mmkv.MMKVNamespace
import com.fenmero.framework.frame.storage.mmkv.mmkvInt

/**
 * How many times the app has been started on this install; the start (AsyncInitStatStartup)
 * records each one.
 */
object LaunchStats : MMKVNamespace("mitevel.launch") {
    private var launches by mmkvInt(0)

    fun record() {
        launches += 1
    }

    fun count(): Int = launches
}
