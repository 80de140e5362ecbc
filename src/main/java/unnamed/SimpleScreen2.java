/*
 * Final subclass of ServiceRequest that adds no members of its own.
 */
package unnamed;

public final class SimpleScreen2
extends ServiceRequest {
}
