package auth

/**
 * Text action mode without paste.
 */
typealias NoPasteActionModeCallback = verification.PasteBlockingCallback
