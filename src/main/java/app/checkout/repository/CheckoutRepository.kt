package app.checkout.repository

import com.elnevik.storefrontapp.data.checkout.CheckoutDataSource
import com.elnevik.storefrontapp.data.product.models.CustomField

/**
 * The checkout's data, over the checkout data source.
 */
class CheckoutRepository(private val checkoutDataSource: CheckoutDataSource) {
    /**
     * The custom fields the checkout asks the buyer to fill.
     */
    fun getCustomFields(): List<CustomField> = checkoutDataSource.getCustomFields()
}
