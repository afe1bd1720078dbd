// Stand-in for a location listener type delivered through ListenerHolder.
package k2

class c_2
