package gateway;

import android.app.Activity;
import android.os.Bundle;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the payment gateway, an outside service that can't be had here: its payment page
 * (this activity, started for a result with the payment's id) and its record of paid payments.
 * It answers every payment unpaid (result 102). Only a test's own call to setPaid(true) lets it
 * take payments: it then records the payment as paid and answers RESULT_OK.
 */
public final class PaymentGatewayActivity extends Activity {
    public static final int RESULT_UNPAID = 102;
    private static final Set<String> PAID = ConcurrentHashMap.newKeySet();
    private static volatile boolean takesPayments;

    /**
     * For tests only.
     */
    public static void setPaid(boolean paid) {
        takesPayments = paid;
    }

    public static boolean isPaid(String paymentId) {
        return PAID.contains(paymentId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String paymentId = getIntent().getStringExtra("paymentId");
        if (takesPayments && paymentId != null) {
            PAID.add(paymentId);
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_UNPAID);
        }
        finish();
    }
}
