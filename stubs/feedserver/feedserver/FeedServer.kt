// Stand-in for the app's feed backend (scores.example, promo.example and the other hosts the code
// names can't be had here): a small HTTPS server on port 443 of the address stubs/hosts gives
// (127.0.0.1) that serves the files of one folder by request path (the query is ignored) and
// answers 404 for what the folder lacks. stubs/hosts maps the backend's names to that address
// (surefire's -Djdk.net.hosts.file); start()
// makes the JVM trust the server's certificate before the app builds its first client.
package feedserver

import java.io.File
import java.net.InetAddress
import java.security.KeyStore
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import okio.Buffer

object FeedServer {
    /** The folder whose files are served; may be changed while the server runs. */
    @Volatile var root = File("stubs/feeds")
    private var server: MockWebServer? = null

    @Synchronized
    fun start(folder: File = File("stubs/feeds")): MockWebServer {
        root = folder
        server?.let { return it }
        val hosts = File("stubs/hosts").readText().trim().split(Regex("\\s+"))
        val names = hosts.drop(1)
        val certificate = HeldCertificate.Builder().commonName("localhost")
            .apply { names.forEach { addSubjectAlternativeName(it) } }.build()
        val trustStore = File.createTempFile("feeds", ".p12").apply { deleteOnExit() }
        KeyStore.getInstance("PKCS12").apply {
            load(null, null)
            setCertificateEntry("feeds", certificate.certificate)
            trustStore.outputStream().use { store(it, "feeds".toCharArray()) }
        }
        System.setProperty("javax.net.ssl.trustStore", trustStore.path)
        System.setProperty("javax.net.ssl.trustStorePassword", "feeds")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        val mockServer = MockWebServer()
        mockServer.useHttps(HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false)
        mockServer.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val file = File(root, request.requestUrl!!.encodedPath.trimStart('/'))
                if (!file.isFile) return MockResponse().setResponseCode(404)
                val type = when (file.extension) {
                    "png" -> "image/png"
                    "html" -> "text/html"
                    else -> "application/json"
                }
                return MockResponse().setHeader("Content-Type", type).setBody(Buffer().write(file.readBytes()))
            }
        }
        mockServer.start(InetAddress.getByName(hosts[0]), 443)
        server = mockServer
        return mockServer
    }
}
