package encoders;

/**
 * A value that an encoder cannot write.
 */
public final class EncodingException extends RuntimeException {
    /**
     * Unchecked, so it can pass through encode, which declares only IOException.
     */
    public EncodingException(String message) {
        super(message);
    }
}
