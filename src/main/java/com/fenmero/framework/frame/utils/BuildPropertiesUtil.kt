/*
 * Loads the system partition's build.prop into props once, when the object is first used. A read
 * failure is logged and leaves props holding whatever was read, which is nothing if the file could
 * not be opened. The stream is closed either way.
 */
package com.fenmero.framework.frame.utils

import android.os.Environment
import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.Properties

object BuildPropertiesUtil {

    val props = Properties()

    init {
        var fis: FileInputStream? = null
        try {
            val buildPropFile = File(Environment.getRootDirectory(), "build.prop")
            fis = FileInputStream(buildPropFile)
            props.load(fis)
        } catch (e: IOException) {
            Log.e("BuildPropertiesUtil", "failed to create BuildProperties$e")
        } finally {
            fis?.let {
                try {
                    it.close()
                } catch (ioe: IOException) {
                }

            }
        }
    }
}
