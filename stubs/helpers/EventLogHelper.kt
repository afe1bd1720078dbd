// Stand-in for Facebook codeless CodelessLoggingEventListener (crash-shield key).
package helpers

class EventLogHelper
