// Stand-in for a media encoder format request.
package media

class FormatRequest
