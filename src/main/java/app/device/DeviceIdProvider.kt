/*
 * Produces a device id on the first read of deviceId and keeps it in the backing field for later
 * reads. A non-empty id already in DeviceIdStore wins. Otherwise the id is an MD5 of the Android
 * id, a serial number probed from system properties, the model, the total memory and a fixed
 * suffix. If neither an Android id nor a serial is found, it is an MD5 of a random UUID instead.
 * The derived id is written back to DeviceIdStore so later instances read it rather than recompute
 * it, and androidId, serialNumber and totalMemory cache their lookups on the instance.
 */
package app.device

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.provider.Settings
import com.fenmero.framework.frame.utils.ContextUtils
import com.fenmero.framework.frame.utils.CategoryKeys as HashUtils
import storage.DeviceIdStore
import java.util.UUID

class DeviceIdProvider {
    var androidId: String? = null
    var serialNumber: String? = null
    /**
     * -1 marks the memory as not yet read; any other value is reused as it is.
     */
    var totalMemory: Long = -1L
    var deviceId: String? = null
        get() {
            System.currentTimeMillis()
            if (field == null) {
                val storedId = DeviceIdStore().storedDeviceId
                // An empty stored id is treated like a missing one, so a new id is derived.
                if (storedId != null && storedId != "" && storedId.isNotEmpty()) {
                    field = DeviceIdStore().storedDeviceId
                } else {
                    System.currentTimeMillis()
                    if (androidId == null) {
                        androidId =
                            Settings.System.getString(ContextUtils.getAppContext().contentResolver, "android_id")
                    }
                    // A missing Android id becomes an empty string so the hash input never
                    // contains the text null.
                    val androidIdValue = androidId ?: ""
                    var storedValue: String? = ""

                    System.currentTimeMillis()
                    System.currentTimeMillis()

                    if (serialNumber == null) {
                        var serialno: String? = null;
                        // Try the known serial number properties in turn
                        try {
                            // The properties are tried in order, and each null result becomes
                            // empty so the next one is tried, with Build.SERIAL as the last
                            // resort. A value of unknown from any step stops the chain, since it
                            // is not empty, and is then turned into null.
                            val systemProperties = Class.forName("android.os.SystemProperties");
                            val getMethod = systemProperties.getMethod("get", String::class.java);
                            serialno = getMethod.invoke(systemProperties, "gsm.sn1") as? String;
                            if (serialno == null) {
                                serialno = "";
                            }
                            if (serialno == "") {
                                serialno = getMethod.invoke(systemProperties, "ril.serialnumber") as? String;
                                if (serialno == null) {
                                    serialno = "";
                                }
                            }
                            if (serialno == "") {
                                serialno = getMethod.invoke(systemProperties, "ro.serialno") as? String;
                                if (serialno == null) {
                                    serialno = "";
                                }
                            }
                            if (serialno == "") {
                                serialno = getMethod.invoke(systemProperties, "sys.serialnumber") as? String;
                                if (serialno == null) {
                                    serialno = "";
                                }
                            }
                            if (serialno == "") {
                                serialno = Build.SERIAL;
                            }
                            if (serialno == "unknown") {
                                serialno = null;
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace();
                            serialno = null;
                        }

                        serialNumber = serialno;
                    }

                    var serial = serialNumber ?: "";
                    System.currentTimeMillis();
                    System.currentTimeMillis();

                    var MODEL = Build.MODEL;

                    var memory = totalMemory;
                    if (memory == -1L) {
                        val memoryInfo = ActivityManager.MemoryInfo()
                        val activityManager =
                            ContextUtils.getAppContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager;
                        activityManager.getMemoryInfo(memoryInfo);
                        memory = memoryInfo.totalMem
                        totalMemory = memory
                    }

                    // Example: Android id "abc", no serial, model "X" and 4000 bytes of memory
                    // hash the string "abcX4000com.quadevik.mitevel".
                    if (androidIdValue.isNotEmpty() || serial.isNotEmpty()) {
                        System.currentTimeMillis();
                        field = HashUtils.md5(androidIdValue + serial + MODEL + memory + "com.quadevik.mitevel");
                    }

                    // Fall back to a random id when no device identifier is available
                    if (field == null || field == "" || field!!.isEmpty()) {
                        // The random input gives a different id each time this branch runs, so
                        // storing it below is what keeps it stable.
                        field = HashUtils.md5(
                            UUID.randomUUID().toString() + MODEL + System.currentTimeMillis() + "com.quadevik.mitevel"
                        );
                    }
                    if (field != null) {
                        storedValue = field
                    }

                    DeviceIdStore().storedDeviceId = storedValue
                }
            }
            System.currentTimeMillis();
            return field
        }
}
