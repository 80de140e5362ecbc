package unnamed;

/**
 * Adds no behaviour: the reply carries only rc, user_msg and service. The distinct type is what
 * ChatInviteRequest creates.
 */
public final class ChatInviteResponse extends ServiceRequest {}
