package config

import com.fenmero.framework.frame.storage.mmkv.MMKVOwner
import com.fenmero.framework.frame.storage.mmkv.MMKVObjectProperty
import com.fenmero.framework.frame.storage.mmkv.mmkvBool
import com.fenmero.framework.frame.storage.mmkv.mmkvLong
import com.quadevik.mitevel.base.local.data.CountryLangEntity

/**
 * The saved country and language, and when the list of offered countries was last replaced.
 */
class AppLocalSettings : MMKVOwner {
    override val id: String = "mitevel.locale"

    var savedCountryLang: CountryLangEntity? by MMKVObjectProperty(CountryLangEntity::class.java, null)

    var countryLangInitialized: Boolean by mmkvBool(false)

    var configUpdatedAt: Long by mmkvLong(0L)

    fun hasSavedCountryLang(): Boolean = savedCountryLang != null

    /** The saved country and language, or an empty one while none is saved. */
    fun loadCountryLang(): CountryLangEntity = savedCountryLang ?: NONE

    companion object {
        private val NONE = CountryLangEntity("", "", "", false)

        /** Set once this process has detected and saved a default country and language. */
        @Volatile
        var defaultLangSet: Boolean = false
    }
}
