/*
 * Wraps a single Runnable as its action property.
 */
package app.tasks

class QueuedTask(val action: Runnable)
