package auth

import android.widget.EditText

/**
 * Puts one character of a code into its field.
 */
object CodeDigitSetter {
    fun setDigit(value: String, positionIndex: Int, editTextToSet: EditText) {
        // positionIndex must lie within value, or StringIndexOutOfBoundsException is thrown.
        editTextToSet.setText(value[positionIndex].toString())
    }
}
