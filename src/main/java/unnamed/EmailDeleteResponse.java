package unnamed;

/**
 * Adds no behaviour: the reply carries only rc, user_msg and service. The distinct type is what
 * EmailDeleteRequest creates.
 */
public final class EmailDeleteResponse extends ServiceRequest {}
