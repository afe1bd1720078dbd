/*
 * Carries the integer kind that Analytics records with each sent event.
 */
package app.plugin.bridge

class EventAction(val kind: Int)
