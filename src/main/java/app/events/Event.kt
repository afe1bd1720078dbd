package app.events

class Event(val payload: Any?)
