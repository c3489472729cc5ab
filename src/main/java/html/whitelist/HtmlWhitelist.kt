/*
 * Decides whether an HTML attribute may stay on a tag. It uses per-tag sets of allowed keys,
 * required exact values and allowed URL schemes, with the pseudo-tag ":all" as a shared fallback.
 * Names are wrapped in small typed classes whose equality depends on both class and name.
 * isValidAttribute checks the key set first, then the required values built by attributesOf, then
 * retries once with ":all".
 */
package html.whitelist

import org.jsoup.nodes.Attribute
import org.jsoup.nodes.Attributes
import org.jsoup.nodes.Element
import org.jsoup.internal.Normalizer

class HtmlWhitelist {

    abstract class WhitelistName {
        val name: String?

        constructor(_name: String?) {
            // Null names are rejected here, which is why AttributeName.name can be dereferenced
            // with !! elsewhere.
            checkNotNull(_name)
            name = _name
        }

        final override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null) return false
            // Exact class match means TagName("a") and AttributeName("a") are not equal.
            if (javaClass != other.javaClass) return false
            val _name = (other as WhitelistName).name
            return name == _name
        }

        final override fun hashCode(): Int {
            val prime = 31
            var result = 1
            // Example: name "a" hashes to 97, giving 31 * 1 + 97 = 128.
            result = prime * result + (name?.hashCode() ?: 0)
            return result
        }

        final override fun toString() = name.toString()
    }

    class TagName(tag: String) : WhitelistName(tag)

    class AttributeName(attribute: String) : WhitelistName(attribute)

    class AnyTagName protected constructor() : WhitelistName(null)

    class ProtocolName protected constructor() : WhitelistName(null)

    /** Set of allowed tags. */
    val tags: HashSet<TagName> = HashSet<TagName>()

    /** Map of tag -> allowed attribute keys. */
    val attributeNames: HashMap<TagName, MutableSet<AttributeName>> = HashMap()

    /** Map of tag -> attribute key -> value the attribute must have. */
    val protocolMap: HashMap<TagName, MutableMap<AttributeName, ProtocolName>> = HashMap()

    /** Map of tag -> attribute key -> allowed protocols of the attribute value. */
    val enforcedAttributes: HashMap<TagName, MutableMap<AttributeName, MutableSet<AnyTagName>>> = HashMap()

    /**
     * Returns a fresh Attributes holding the required value for each attribute key of the tag, or
     * an empty one when the tag has none.
     */
    fun attributesOf(tag: String): Attributes {
        val attrs = Attributes()
        val tagName = TagName(tag)
        if (protocolMap.containsKey(tagName)) {
            val attributeProtocols = protocolMap[tagName]!!
            for (e in attributeProtocols.entries) {
                attrs.put(e.key.name!!, e.value.name)
            }
        }
        return attrs
    }

    fun isValidAttribute(tag: String, element: Element, attribute: Attribute): Boolean {
        val tagName = TagName(tag)
        val key = attribute.key
        val attrName = AttributeName(key)
        if (attributeNames.containsKey(tagName) && attributeNames[tagName]!!.contains(attrName)) {
            if (enforcedAttributes.containsKey(tagName)) {
                val attrMap = enforcedAttributes[tagName]!!
                if (attrMap.containsKey(attrName)) {
                    val allowedProtocols = attrMap[attrName]!!
                    val value: String = run {
                        val orgVal = element.absUrl(key)
                        // jsoup's absUrl yields an empty string when the value cannot be resolved
                        // against the base URI, so the raw value is used then.
                        return@run if (orgVal.length > 0) orgVal else attribute.value
                    }
                    // The value is written back (on the attribute and in its parent) before the
                    // scheme check, so it changes even when the check fails.
                    attribute.setValue(value)
                    return allowedProtocols.any {
                        val scheme = it.name
                        // The "#" entry admits in-page anchors only: "#top" passes, but "# top"
                        // fails because it contains whitespace.
                        if (scheme == "#") {
                            value.startsWith("#") && !value.matches(".*\\s.*".toRegex())
                        } else {
                            Normalizer.lowerCase(value).startsWith("$scheme:")
                        }
                    }
                }
                return true
            }
            return true
        }

        // A key that is not in the allowed set can still pass when the tag requires an exact,
        // case-sensitive value for it.
        if (protocolMap[tagName] != null) {
            val rels = attributesOf(tag)
            if (rels.hasKey(key)) {
                val possibleValue = rels.get(key)
                return possibleValue == attribute.value
            }
        }

        // Recursion ends at ":all", so a key unknown to both the tag and ":all" is rejected.
        return when (tag) {
            ":all" -> false
            else -> isValidAttribute(":all", element, attribute)
        }
    }
}
