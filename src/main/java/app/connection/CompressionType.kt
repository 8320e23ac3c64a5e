/*
 * Lists the compression kinds with their integer codes: 0 for none and 1 for gzip.
 */
package app.connection

internal enum class CompressionType(val code: Int) {

	NONE(0x00),

	GZIP(0x01);
}
