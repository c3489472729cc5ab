/*
 * Builds a string of exactly the characters in the given array, for use wherever a (CharArray) ->
 * CharSequence function is expected.
 */
package com.quadevik.mitevel.base.local.location

object CountryCodeToEmojiFlag: (CharArray) -> CharSequence {

    override fun invoke(cs: CharArray): CharSequence {
        return String(cs)
    }

}
