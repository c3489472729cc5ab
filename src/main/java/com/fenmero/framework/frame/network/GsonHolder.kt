/*
 * One shared Gson instance that refuses to serialize inner classes; NetworkManager hands it to its
 * converter factory.
 */
package com.fenmero.framework.frame.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonHolder {
    val gson: Gson = GsonBuilder().disableInnerClassSerialization().create()
}
