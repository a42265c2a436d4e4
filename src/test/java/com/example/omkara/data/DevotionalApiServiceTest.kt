/*
 * Checks the path that DevotionalApiService requests by pointing it at a local HTTP server that
 * echoes the raw request path back as the page body.
 */
package com.example.omkara.data

import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.net.InetSocketAddress

class DevotionalApiServiceTest {
    @Test
    fun fetchesTheGodPageWithThePathEncodedName() {
        // Port 0 lets the system pick a free port, which is read back through server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = "<html>${exchange.requestURI.rawPath}</html>".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val service = DevotionalApiService.create("http://127.0.0.1:${server.address.port}/")
            val page = runBlocking { service.getGodPageHtml("sai baba") }
            assertEquals("<html>/devotional/sai%20baba</html>", page)
        } finally {
            server.stop(0)
        }
    }
}
