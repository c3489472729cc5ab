/*
 * Finds a process name by reading the first line of that pid's /proc cmdline file.
 */
package com.fenmero.framework.frame.utils

import java.io.BufferedReader
import java.io.FileReader
import ioutil.AssetReader

object ProcessUtil {

    /** This process's name once resolved; written by LocaleManagerImpl under this class's lock. */
    @Volatile
    var processName: String? = null

    fun getProcessNameByPid(pid: Int): String? {
        var fileReader: FileReader? = null
        var bufferReader: BufferedReader? = null
        try {
            fileReader = FileReader("/proc/$pid/cmdline")
            bufferReader = BufferedReader(fileReader)
            // Trimming every char up to a space also strips the NUL bytes that end cmdline
            // entries; any exception, including a missing file, yields null.
            return bufferReader.readLine().trim { it <= ' ' }
        } catch (th: Exception) {
            return null
        } finally {
            AssetReader.close(bufferReader)
            AssetReader.close(fileReader)
        }
    }
}
