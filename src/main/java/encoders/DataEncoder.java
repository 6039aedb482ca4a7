package encoders;

/**
 * Encodes requests for a transport; json.JsonEncoder writes them as JSON.
 */
public interface DataEncoder {
}
