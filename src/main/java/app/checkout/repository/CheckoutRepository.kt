package app.checkout.repository

import com.elnevik.storefrontapp.data.checkout.CheckoutDataSource

/**
 * The checkout's data, over the checkout data source.
 */
class CheckoutRepository(private val checkoutDataSource: CheckoutDataSource)
