// Stand-in for the face-liveness SDK's XmpPacket (absent from the tree): an XMP metadata text.
package xmpmeta

class XmpPacket(val xml: String)
