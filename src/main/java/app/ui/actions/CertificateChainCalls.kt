@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.actions

import java.security.cert.Certificate
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import okhttp3.HttpUrl
import okhttp3.internal.tls.CertificateChainCleaner

/** The pinner's chain cleaner (OkHttp's own, null when the pinner was built without one). */
val CertificatePinner.b: CertificateChainCleaner? get() = certificateChainCleaner

/** Cleans [chain] for [hostname] (CertificateChainCleaner.clean, host first as SwitchedAction calls it). */
fun CertificateChainCleaner.g(hostname: String, chain: List<Certificate>): List<Certificate> = clean(chain, hostname)

/** The address's URL and the URL's host. */
val Address.i: HttpUrl get() = url
val HttpUrl.d: String get() = host

/** The handshake's peer certificates. */
fun Handshake.a(): List<Certificate> = peerCertificates
