/*
 * Empty final class with no state or behaviour of its own.
 */
package app.auth.dispatch;

public final class ComponentMarker {
}
