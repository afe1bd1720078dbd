// Stand-in for Facebook AppEventsLoggerImpl.
package s2

class j_2
