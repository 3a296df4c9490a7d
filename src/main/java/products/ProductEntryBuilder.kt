package products

import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.x_2

/** Builds one product of a product-details query from its id and type ("subs" or "inapp"). */
class ProductEntryBuilder {
    var productId: String? = null
    var productType: String? = null

    fun build(): x_2 = x_2(
        QueryProductDetailsParams.Product.newBuilder().setProductId(productId!!).setProductType(productType!!).build()
    )
}
