package callback

import java.util.ArrayList

/**
 * Result of a request over a list of items (for example permissions): onResult with the items and
 * whether the request was settled as a whole, onFailure with the items that failed.
 */
interface ResultCallback {
    fun onResult(items: ArrayList<*>, collapsed: Boolean)

    fun onFailure(items: ArrayList<*>)
}
