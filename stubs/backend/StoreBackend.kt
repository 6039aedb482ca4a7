/*
 * Stand-in for the store's backend server, sign-in included: one plain in-process store that the
 * data sources call. It keeps what it is given and answers from that.
 */
package backend

import com.elnevik.storefrontapp.data.store.models.EnumStoreMode
import com.elnevik.storefrontapp.data.store.models.EnumStoreTheme

class StoreBackend {
    // region Store
    var storeMode = EnumStoreMode.FASHION
    var storeTheme = EnumStoreTheme.FASHION
    // endregion

    // region Sign-in
    // endregion

    // region Custom fields
    // endregion

    // region Addresses
    // endregion
}
