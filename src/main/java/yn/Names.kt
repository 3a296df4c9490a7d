package yn

/** okio's path and file system, under the names the app was compiled to. */
typealias w_2 = okio.Path
typealias l_2 = okio.FileSystem
