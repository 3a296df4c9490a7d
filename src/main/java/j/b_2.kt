package j

/** The pooling-container library's listener, under the name that compiled code spells out in full. */
typealias b_2 = androidx.customview.poolingcontainer.PoolingContainerListener
