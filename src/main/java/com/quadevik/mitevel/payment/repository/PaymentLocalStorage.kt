/*
 * Keeps payment data in the MMKV store with id "mitevel.app": products and bound phones as
 * strings, plus a long firstRegDialog.
 */
package com.quadevik.mitevel.payment.repository

import com.fenmero.framework.frame.storage.mmkv.MMKVOwner
import com.fenmero.framework.frame.storage.mmkv.mmkvLong
import com.fenmero.framework.frame.storage.mmkv.mmkvString

class PaymentLocalStorage : MMKVOwner {

    override val id: String
        get() = "mitevel.app"

    /**
     * Each property reads and writes MMKV on access; "" or 0 comes back when nothing was saved.
     */
    var localProducts: String by mmkvString("")

    var localBindPhones: String by mmkvString("")

    var firstRegDialog: Long by mmkvLong(0L)

}
