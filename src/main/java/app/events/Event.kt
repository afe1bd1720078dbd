/*
 * Event type built from a payload that may be null.
 */
package app.events

class Event(payload: Any?)
