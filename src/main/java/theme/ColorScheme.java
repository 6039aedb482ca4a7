/*
 * Supplies fixed colours as ARGB ints, one plain getter per role, and none of them depends on
 * theme or state. The class and its methods are open, so a subclass can override any of them.
 */
package theme;

/**
 * The store's colours, as the bindings and screens read them.
 */
public class ColorScheme {
    public int getErrorColor() {
        return 0xFFC62828;
    }

    public int getStrokeColor() {
        return 0xFF9E9E9E;
    }

    public int getLabelColor() {
        return 0xFF424242;
    }

    public int getEditTextHintColor() {
        return 0xFF757575;
    }

    public int getTextColor() {
        return 0xFF212121;
    }

    public int getButtonColor() {
        return 0xFF6A1B9A;
    }

    public int getSurfaceColor() {
        return 0xFFFFFFFF;
    }

    public int getButtonTextColor() {
        return 0xFFFFFFFF;
    }

    public int getDividerColor() {
        return 0xFFBDBDBD;
    }

    /**
     * Returns the same value as getEditTextHintColor.
     */
    public int getHintColor() {
        return 0xFF757575;
    }

    public int getDisabledBoxColor() {
        return 0xFFEEEEEE;
    }
}
