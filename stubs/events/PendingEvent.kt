// Stand-in for an event waiting to be handed to its dispatcher.
package events

interface PendingEvent
