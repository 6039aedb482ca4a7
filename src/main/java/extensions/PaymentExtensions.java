package extensions;

import com.payment.paymentsdk.checkout.ui.PaymentSession;

import java.util.Map;

/**
 * Extensions of the payment session.
 */
public final class PaymentExtensions {
    /**
     * Static helpers only; never instantiated.
     */
    private PaymentExtensions() {
    }

    /**
     * Starts the session's payment again, as the gateway asks when it answers 100. Card or billing
     * details given replace the kept ones; null keeps them. The payment is started at most
     * maxAttempts times in all; after that the card form stays open.
     */
    public static void retryPayment(PaymentSession session, Map<String, String> cardDetails,
                                    Map<String, String> billingDetails, int maxAttempts) {
        // Details are stored even when the attempt limit stops the start below.
        if (cardDetails != null) {
            session.putDetails(cardDetails);
        }
        if (billingDetails != null) {
            session.putDetails(billingDetails);
        }
        // With maxAttempts 3, attempts 2 starts once more and attempts 3 does not. With 0 or less,
        // it never starts.
        if (session.attempts < maxAttempts) {
            session.start();
        }
    }
}
