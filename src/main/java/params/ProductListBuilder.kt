package params

import com.android.billingclient.api.x_2

/** The products of a product-details query; all must be of one type (the library checks it). */
class ProductListBuilder {
    private var items: List<x_2> = emptyList()

    val products: List<x_2> get() = items

    /** The same, as the premium screen names it. */
    fun setProductList(list: List<*>) = setProducts(list)

    fun setProducts(list: List<*>) {
        require(list.isNotEmpty()) { "Product list cannot be empty." }
        items = list.map { it as x_2 }
    }
}
