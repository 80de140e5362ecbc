/*
 * Stand-in for the JSR-120 Wireless Messaging API (javax.wireless.messaging), which no registry
 * serves. Only what the app calls: a received SMS.
 */
package javax.wireless.messaging;

public interface Message {
}
