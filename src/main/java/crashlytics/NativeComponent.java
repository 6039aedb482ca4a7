package crashlytics;

/**
 * Crashlytics' native (NDK) crash-reporting component.
 */
public interface NativeComponent {
}
