/*
 * Stand-in for the JSR-120 Wireless Messaging API (javax.wireless.messaging), which no registry
 * serves. Only what the app calls: a text SMS.
 */
package javax.wireless.messaging;

public interface TextMessage extends Message {
    String getPayloadText();
}
