// Stand-in for an unidentified dialog key.
package V3

class o_2
