/*
 * Parses per-event parameter rules from the fetched app settings and answers which rule value
 * applies to an event name and parameter key. loadRestrictiveRules must run first, because until
 * then the rule list is empty and every lookup returns null. Both methods lock on the rule list:
 * loading rebuilds it under the lock, and lookups copy it under the lock and scan the copy. Both
 * also return early while CrashShield flags this object, and pass any non-Exception Throwable to
 * CrashShield.
 */
package app.restrictive

import android.util.Log
import app.crash.CrashShield
import com.facebook.FacebookSdk as SdkConfig
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.Utility
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArraySet

object RestrictiveParamManager {

    private val logTag = RestrictiveParamManager::class.java.canonicalName
    private val rules: ArrayList<RestrictiveRule> = ArrayList()
    var rulesLoaded = false
    val processEventNames: MutableSet<String?> = CopyOnWriteArraySet()


    class RestrictiveRule(
        val eventName: String,
        var paramRules: Map<String, String>) {
        }

    fun loadRestrictiveRules(){
        if(CrashShield.isObjectCrashing(this))
            return
        try {
            val fetchedAppSettings: FetchedAppSettings =
                    FetchedAppSettingsManager.queryAppSettings(SdkConfig.getApplicationId(),false) ?: return
            val restrictiveParamJSON = fetchedAppSettings.restrictiveDataSetting
            if (restrictiveParamJSON == null || restrictiveParamJSON.isEmpty()) {
                return
            }
            val jsonObject = JSONObject(restrictiveParamJSON)
            // Clearing and refilling under one lock means a lookup copies either the old list or
            // the complete new one.
            synchronized(rules) {
            rules.clear()
            processEventNames.clear()
            for (key in jsonObject.keys()) {
                // getJSONObject throws for a value that is not an object; the catch below then
                // ends loading, keeping only the entries added so far.
                val eventInfoJSON = jsonObject.getJSONObject(key) ?: continue
                val restrictiveParamJSON = eventInfoJSON.optJSONObject("restrictive_param")

                val rule = RestrictiveRule(
                    key, HashMap<String, String>()
                )
                // A rule is added only when restrictive_param exists, while process_event_name is
                // checked separately. For example, purchase with restrictive_param {"value":"1"}
                // yields a rule mapping value to "1", and login with only process_event_name lands
                // only in processEventNames.
                if (restrictiveParamJSON != null) {
                    rule.paramRules = Utility.convertJSONObjectToStringMap(
                        restrictiveParamJSON
                    )
                    rules.add(rule)
                }

                if (eventInfoJSON.has("process_event_name")) {
                    processEventNames.add(key)
                }
            }
            }
        } catch (e: Exception) {
            return
        } catch (e: Throwable) {
            CrashShield.handleThrowable(this, e)
            return
        }
    }

    fun getMatchedRuleType(eventName: String?, paramKey: String?): String? {
        if (CrashShield.isObjectCrashing(this)) return null

        try {
            try {
                // Copying under the lock lets the scan run without holding it while a reload
                // replaces the list.
                val rules = synchronized(this.rules) { ArrayList(this.rules) }
                rules.let {
                    for (rule in rules) {
                        if (rule == null) continue
                        if (eventName == rule.eventName) {
                            val paramRules = rule.paramRules
                            // The first key equal to paramKey decides the result. With the
                            // purchase rule above, ("purchase", "value") gives "1" and
                            // ("purchase", "price") gives null.
                            for (rKey in paramRules.keys) {
                                if (paramKey == rKey) {
                                    return paramRules[rKey]
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Log.w(logTag, "getMatchedRuleType failed", e)
            }

            return null
        } catch (e: Throwable) {
            CrashShield.handleThrowable(this, e)
            return null
        }
    }
}
