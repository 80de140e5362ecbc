package unnamed;

/**
 * Adds no behaviour: the reply carries only rc, user_msg and service. The distinct type is what
 * ChatTopicRequest creates.
 */
public final class ChatTopicResponse extends ServiceRequest {}
