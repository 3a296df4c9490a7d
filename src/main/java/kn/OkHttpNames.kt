package kn

/** OkHttp's certificate pinner, address, handshake and media type, under the names the app was compiled to. */
typealias k_2 = okhttp3.CertificatePinner
typealias a_2 = okhttp3.Address
typealias s_2 = okhttp3.Handshake
typealias x_2 = okhttp3.MediaType
