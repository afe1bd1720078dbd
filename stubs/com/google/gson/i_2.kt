// Stand-in for gson JsonIOException.
package com.google.gson

class i_2(message: String) : RuntimeException(message)
