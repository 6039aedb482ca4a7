package com.elnevik.storefrontapp.data.product.models

/**
 * How a custom field is filled: free text, one option, several check boxes (within the field's
 * limits), a date, or check boxes of which only one stays selected.
 */
enum class EnumCustomFields {
    /**
     * For text and date, the value sent is the text itself rather than option ids.
     */
    UI_TEXT,
    UI_RADIO,
    UI_CHECKBOX,
    UI_DATE,
    UI_EXCLUSIVE
}
