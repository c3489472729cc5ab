package assets

import android.content.Context

/** The text of a file under src/main/assets, or null when it is missing or unreadable. */
fun Context.readAsset(path: String): String? =
    runCatching { assets.open(path).bufferedReader().use { it.readText() } }.getOrNull()
