package unnamed;

/**
 * Adds no behaviour: the reply carries only rc, user_msg and service. The distinct type is what
 * EmailMarkRequest creates.
 */
public final class EmailMarkResponse extends ServiceRequest {}
