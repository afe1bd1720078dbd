// Stand-in for a media encoder codec holder.
package codec

class CodecHolder
