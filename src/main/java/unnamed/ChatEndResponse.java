package unnamed;

/**
 * Adds no behaviour: the reply carries only rc, user_msg and service. The distinct type is what
 * ChatEndRequest creates.
 */
public final class ChatEndResponse extends ServiceRequest {}
