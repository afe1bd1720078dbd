// Stand-in for ReLinker's Logger.
package S0

interface c_2
