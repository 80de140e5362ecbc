package unnamed;

/**
 * Base of the helpers an account keeps for its service data (CreditDisplay).
 */
public abstract class Handler {
}
