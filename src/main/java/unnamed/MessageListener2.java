/*
 * Marker interface that adds no members to MailboxAccess.
 */
package unnamed;

public interface MessageListener2 extends MailboxAccess
{
}
