package kl

import com.squareup.picasso.Picasso

/** Starts image loads through Picasso's shared instance. */
class u_2 private constructor(private val picasso: Picasso) {

    fun e(path: String?): a0_2 = a0_2(picasso.load(path))

    companion object {
        @JvmStatic
        fun d(): u_2 = u_2(Picasso.get())
    }
}
