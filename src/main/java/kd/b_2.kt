package kd

import javax.inject.Provider

/** The provider of the event transport's scheduler config ([nd.a_2]). */
interface b_2 : Provider<nd.a_2>
