package on

/** OkHttp's TLS handshake, under the name the app was compiled to. */
typealias j_2 = okhttp3.Handshake
