// Stand-in for ReLinker SystemLibraryLoader.
package O4

class e_2
