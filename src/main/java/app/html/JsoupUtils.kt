package app.html

import kotlin.jvm.internal.o_2
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.parser.ParseErrorList
import org.jsoup.parser.e_2
import org.jsoup.parser.f_2
import org.jsoup.parser.g_2
import org.jsoup.select.c_2
import java.io.StringReader
import java.net.MalformedURLException
import java.net.URI
import java.net.URL

/**
 * 过滤HTML
 */
fun clean(bodyHtml: String, whitelist: ni.b_2, outputSettings: Document.OutputSettings): String {
    //过滤
    val dirty = f_2.a(bodyHtml)
    val cleaner = ni.a_2(whitelist)
    val g = dirty.g
    o_2.k(g)
    // The output is a new html/head/body skeleton. Content is copied into it only from the dirty
    // input.
    val clean = Document(g)
    val body = Element(g_2.a("html"), clean.g, null)
    clean.E(body)
    val head = Element(g_2.a("head"), body.g, null)
    body.E(head)
    val body2 = Element(g_2.a("body"), body.g, null)
    body.E(body2)

    // When X returns null, the empty skeleton is serialised unchanged.
    if (Document.X(dirty) != null) {
        val org = Document.X(dirty)
        val cln = Document.X(clean)
        c_2.a(cleaner.a_3(org, cln), org)
    }

    //设置文档的输出设置
    clean.j = outputSettings
    val element = Document.X(clean)
    return element.P()
}

/**
 * 根据URL创建连接
 */
fun parseUrl(urlStr: String): li.b_2 {
    val con = li.b_2()
    o_2.j(urlStr, "Must supply a valid URL")
    val req = con.a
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
        req.a = URL(fixedUrl)
    } catch (e: MalformedURLException) {
        throw IllegalArgumentException("Malformed URL: $urlStr", e)
    }
    return con
}

/**
 * 使用本地文本文档解析Html
 */
fun parse(html: String): Document {
    val treeBuilder = org.jsoup.parser.c_2()
    // Uses an empty base URI and records no parse errors.
    treeBuilder.c(StringReader(html), "", ParseErrorList.noTracking(), e_2.c)
    treeBuilder.g()
    return treeBuilder.c
}
