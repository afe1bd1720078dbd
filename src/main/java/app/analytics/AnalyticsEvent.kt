/*
 * Carries the integer kind that Muxer queues alongside a flag.
 */
package app.analytics

class AnalyticsEvent(val kind: Int)
