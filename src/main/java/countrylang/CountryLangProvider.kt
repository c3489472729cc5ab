package countrylang

import com.fenmero.framework.frame.storage.mmkv.MMKVOwner
import com.fenmero.framework.frame.storage.mmkv.mmkvBool
import com.quadevik.mitevel.base.local.AppLocalConfigManager
import com.quadevik.mitevel.base.local.data.CountryLangEntity

/**
 * The user's country and language as the screens ask for it: the current one, and whether the
 * user has confirmed a region on the first-run chooser (later starts skip the chooser).
 */
class CountryLangProvider : MMKVOwner {
    override val id: String = "mitevel.region"

    var regionConfirmed: Boolean by mmkvBool(false)

    fun current(): CountryLangEntity = AppLocalConfigManager.currentCountryLang

    /** A country is known, detected or chosen. */
    val isValid: Boolean
        get() = current().country.isNotEmpty()

    fun hasSelectedRegion(): Boolean = regionConfirmed && isValid
}
