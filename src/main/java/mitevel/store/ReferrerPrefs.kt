/*
 * Stores Google Play install referrer fields as MMKV-backed strings that default to empty, under
 * the same id that AppPrefs uses.
 */
package mitevel.store

import com.fenmero.framework.frame.storage.mmkv.MMKVOwner as MMKVStore
import com.fenmero.framework.frame.storage.mmkv.mmkvString

class ReferrerPrefs : MMKVStore {

    override val id = "mitevel.app"

    //GP referrer 地址来源
    var gpReferrerContent by mmkvString("")
    var gpReferrerSource by mmkvString("")
    var gpReferrerCampaign by mmkvString("")
    var gpReferrerMedium by mmkvString("")
    var gpReferrerUrl by mmkvString("")

}
