/*
 * Top-level TLS helpers used by both Retrofit providers. Every property builds a new object on
 * each read. trustManager is the platform default X509 manager initialised from the default key
 * store, and trustSSLSocketFactory wraps that manager in a TLS context. The two hostname verifiers
 * differ only in whether the host must equal API_DOMAIN.
 */
package com.welsalia.common.net

import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

val trustSSLSocketFactory: SSLSocketFactory
    get()  {
        try {
            val sslContext = SSLContext.getInstance("TLS")
            // OkHttp takes the socket factory together with the trust manager, so both are built
            // from the same default manager.
            sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
            return sslContext.socketFactory
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

val trustManager: X509TrustManager
    get() {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        // first() throws NoSuchElementException if the factory returns no X509 manager.
        return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

val verifyHostnameVerifier: HostnameVerifier
    get() {
        return HostnameVerifier { hostname: String, session: SSLSession ->
            hostname == Url.API_DOMAIN && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
        }
    }

val withoutVerifyHostnameVerifier: HostnameVerifier
    get() {
        return HostnameVerifier { hostname: String, session: SSLSession ->
            HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
        }
    }
