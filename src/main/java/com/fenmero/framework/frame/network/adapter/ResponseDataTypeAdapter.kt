/*
 * Gson adapter for the ResponseData envelope. read first turns the whole JSON value into plain
 * Java values through readValue, then picks code, data, encryption and msg out of the resulting
 * map and fills in defaults. write emits the same four fields as one object. readValue's choice of
 * Int for whole numbers in range is what lets the Int casts in read succeed.
 */
package com.fenmero.framework.frame.network.adapter

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import ib.ResponseData
import java.io.IOException
import java.io.Serializable

class ResponseDataTypeAdapter(val gson: Gson) : TypeAdapter<Any>() {
    @Throws(IOException::class)
    override fun read(streamReader: JsonReader): Any {
        // A top-level array or scalar fails this cast with ClassCastException. code must be
        // present and fit in an Int, because readValue returns a Long beyond that range and the
        // cast or the !! then fails.
        val respMap: Map<*, *> = readValue(streamReader) as Map<*, *>
        val code: Int = (respMap["code"] as Int?)!!
        var data: Any? = respMap["data"]
        if (data == null) {
            data = JsonObject()
        }
        // encryption defaults to 0 only when the key is absent; if the key is present it must hold
        // a whole number in Int range.
        val encryption: Int = if (respMap.containsKey("encryption")) (respMap["encryption"] as Int) else 0
        var msg: Any? = respMap["msg"]
        if (msg == null) {
            msg = ""
        }
        // Example: {"code":200} becomes ResponseData(200, 0, an empty JsonObject, "").
        return ResponseData(code, encryption, data, msg)
    }

    @Throws(IOException::class)
    override fun write(jsonWriter: JsonWriter, o1: Any?) {
        val resp: ResponseData? = o1 as ResponseData?
        if (resp == null) {
            jsonWriter.nullValue()
            return
        }
        // Fields go out in the order code, data, encryption, msg; data and msg are written through
        // the adapter for Any.
        jsonWriter.beginObject()
        jsonWriter.name("code")
        gson.getAdapter(TypeToken.get(Int::class.java)).write(jsonWriter, resp.code)
        jsonWriter.name("data")
        gson.getAdapter(TypeToken.get(Any::class.java)).write(jsonWriter, resp.data)
        jsonWriter.name("encryption")
        gson.getAdapter(TypeToken.get(Int::class.java)).write(jsonWriter, resp.encryption)
        jsonWriter.name("msg")
        gson.getAdapter(TypeToken.get(Any::class.java)).write(jsonWriter, resp.msg)
        jsonWriter.endObject()
    }

    companion object {
        /** Supplies this adapter for [ResponseData] and nothing else. */
        val FACTORY: TypeAdapterFactory = object : TypeAdapterFactory {
            @Suppress("UNCHECKED_CAST")
            override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
                // Matches the raw type exactly, so subclasses of ResponseData get no adapter here;
                // returning null lets Gson ask its other factories.
                val adapter = if (type.rawType == ResponseData::class.java) ResponseDataTypeAdapter(gson) else null
                return adapter as TypeAdapter<T>?
            }
        }

        /**
         * Recursively reads one complete JSON value: arrays become ArrayList, objects become a
         * LinkedTreeMap that keeps key order, strings stay String, booleans stay Boolean and JSON
         * null becomes null.
         */
        @Throws(IOException::class)
        fun readValue(streamReader: JsonReader): Serializable? {
            return when (streamReader.peek()) {
                JsonToken.BEGIN_ARRAY -> {
                    val list: ArrayList<Any?> = ArrayList<Any?>()
                    streamReader.beginArray()
                    while (streamReader.hasNext()) {
                        list.add(readValue(streamReader))
                    }
                    streamReader.endArray()
                    list
                }
                JsonToken.BEGIN_OBJECT -> {
                    val map: LinkedTreeMap<String, Any?> = LinkedTreeMap<String, Any?>()
                    streamReader.beginObject()
                    while (streamReader.hasNext()) {
                        val key: String = streamReader.nextName()
                        map[key] = readValue(streamReader)
                    }
                    streamReader.endObject()
                    map
                }
                JsonToken.STRING -> streamReader.nextString()
                JsonToken.NUMBER -> {
                    val numberValue: String = streamReader.nextString()
                    // Text with a dot or an exponent becomes a Double, so "1e3" gives 1000.0.
                    // Other text is parsed as a Long and then narrowed: "42" gives Int 42, while
                    // "3000000000" stays a Long. Integers beyond Long range throw
                    // NumberFormatException.
                    if (numberValue.contains(".") || numberValue.contains("e") || numberValue.contains("E")) {
                        numberValue.toDouble()
                    } else {
                        val longValue: Long = numberValue.toLong()
                        if (longValue >= -2147483648L && longValue <= 2147483647L) {
                            numberValue.toInt()
                        } else {
                            longValue
                        }
                    }
                }
                JsonToken.BOOLEAN -> streamReader.nextBoolean()
                JsonToken.NULL -> {
                    streamReader.nextNull()
                    null
                }
                // These tokens cannot start a value, so reaching one here means the reader is at
                // the wrong position.
                JsonToken.NAME, JsonToken.END_ARRAY, JsonToken.END_DOCUMENT, JsonToken.END_OBJECT -> throw IllegalStateException()
                else -> throw IllegalStateException()
            }
        }
    }
}
