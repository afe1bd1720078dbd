// Stand-in for media3 SubtitleParser.OutputOptions.
package v1

class k
