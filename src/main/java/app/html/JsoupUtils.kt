package app.html

import org.jsoup.Connection
import org.jsoup.Jsoup
import org.jsoup.helper.Validate
import org.jsoup.nodes.Document
import org.jsoup.parser.Parser
import org.jsoup.safety.Cleaner
import org.jsoup.safety.Safelist
import java.net.MalformedURLException
import java.net.URI
import java.net.URL

/**
 * 过滤HTML
 */
fun clean(bodyHtml: String, whitelist: Safelist, outputSettings: Document.OutputSettings): String {
    //过滤
    val dirty = Jsoup.parseBodyFragment(bodyHtml)
    val cleaner = Cleaner(whitelist)
    // The output is a new html/head/body skeleton. Content is copied into it only from the dirty
    // input's body, and only what the whitelist allows.
    val clean = cleaner.clean(dirty)

    //设置文档的输出设置
    clean.outputSettings(outputSettings)
    val element = clean.body()
    return element.html()
}

/**
 * 根据URL创建连接
 */
fun parseUrl(urlStr: String): Connection {
    Validate.notEmpty(urlStr, "Must supply a valid URL")
    val con = Jsoup.newSession()
    val fixedUrl = try {
        val url = URL(urlStr)
        // fix illegal urls
        var url2 = url
        try {
            // URI rejects spaces, so they are percent-encoded first. Any failure here keeps the
            // URL as parsed.
            val urlfix = url.toExternalForm().replace(" ", "%20")
            val uri = URI(urlfix)
            url2 = URL(uri.toASCIIString())
        } catch (e: Exception) {
        }
        url2.toExternalForm()
    } catch (e: Exception) {
        // An unparseable string passes through, so the check below reports it against the original
        // input.
        urlStr
    }
    try {
        con.url(URL(fixedUrl))
    } catch (e: MalformedURLException) {
        throw IllegalArgumentException("Malformed URL: $urlStr", e)
    }
    return con
}

/**
 * 使用本地文本文档解析Html
 */
fun parse(html: String): Document {
    // Uses an empty base URI and records no parse errors.
    return Parser.htmlParser().parseInput(html, "")
}
