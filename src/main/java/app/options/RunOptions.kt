package app.options

/** What a decode asks for, under the name the bitmap decoder's runner was compiled to. */
typealias RunOptions = decoding.DecodeOptions
