package com.quadevik.mitevel.payment.repository

import com.fenmero.framework.frame.storage.mmkv.MMKVOwner
import com.fenmero.framework.frame.storage.mmkv.mmkvLong
import com.fenmero.framework.frame.storage.mmkv.mmkvString

class PaymentLocalStorage : MMKVOwner {

    /**
     * All three values are stored under this shared storage id.
     */
    override fun getId(): String = "mitevel.app"

    /**
     * Both strings default to empty when nothing is stored yet.
     */
    var localProducts: String by mmkvString(this, "")

    var localBindPhones: String by mmkvString(this, "")

    /**
     * Reads 0 until a value is written.
     */
    var firstRegDialog: Long by mmkvLong(this, 0L)

}
