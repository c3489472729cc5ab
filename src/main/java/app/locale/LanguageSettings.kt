/*
 * Persists language code, country and variant as string properties in storage identified by the id
 * property.
 */
package app.locale

import com.fenmero.framework.frame.storage.mmkv.MMKVOwner
import com.fenmero.framework.frame.storage.mmkv.mmkvString

class LanguageSettings : MMKVOwner
{
    var languageCode: String by mmkvString("")
    var languageCountry: String by mmkvString("")
    var languageVariant: String by mmkvString("")
    override val id: String = "mitevel.app"
}
