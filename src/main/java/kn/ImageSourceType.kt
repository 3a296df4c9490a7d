package kn

/** OkHttp's URL, an image request's data type that the loader maps to its string. */
typealias ImageSourceType = okhttp3.HttpUrl
