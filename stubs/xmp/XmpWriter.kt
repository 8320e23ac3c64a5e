// Stand-in for the face-liveness SDK's XmpWriter (absent from the tree): copies a JPEG and puts the XMP packet in
// an APP1 segment right after the start-of-image marker.
package xmp

import xmpmeta.XmpPacket
import java.io.InputStream
import java.io.OutputStream

object XmpWriter {
    private val XMP_NAMESPACE = "http://ns.adobe.com/xap/1.0/\u0000".toByteArray(Charsets.US_ASCII)

    @JvmStatic
    fun copyWithXmp(input: InputStream, output: OutputStream, packet: XmpPacket) {
        val jpeg = input.readBytes()
        val xmp = packet.xml.toByteArray(Charsets.UTF_8)
        val length = 2 + XMP_NAMESPACE.size + xmp.size
        output.write(jpeg, 0, 2)
        output.write(byteArrayOf(0xFF.toByte(), 0xE1.toByte(), (length shr 8).toByte(), length.toByte()))
        output.write(XMP_NAMESPACE)
        output.write(xmp)
        output.write(jpeg, 2, jpeg.size - 2)
    }
}
