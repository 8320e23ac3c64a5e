package com.calnevia.live.core

import android.content.res.AssetManager
import android.os.Build
import android.util.Base64
import com.auth0.jwt.JWT
import com.auth0.jwt.algorithms.Algorithm
import crypto.decodePemKey
import org.tensorflow.lite.Interpreter
import sdk.PureLiveLivenessSDK
import app.util3.JwtVerifier
import java.io.File
import java.nio.ByteBuffer
import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec

object NativeLibWrapper {

    /**
     * Loads the native library.
     */
    @JvmStatic
    fun loadNativeLibrary() {
        // Every external function in this object needs this call first, or the JVM throws
        // UnsatisfiedLinkError when one is invoked.
        System.loadLibrary(LIB_NAME)
    }

    fun createInterpreter(filename : String) : Interpreter {
        // The native decryption needs the loaded library, so loadNativeLibrary must run before
        // this.
        return decryptAsset(PureLiveLivenessSDK.requireContext.assets, filename)
    }

    fun verifyActivation(activationToken: String, publicKeyStr: String?) {
        // Falls back to the built-in key when none is given
        val publicKey = publicKeyStr?.let {
            decodePemKey(it)
        } ?: getJWTToken()
        // Both branches must yield Base64 of an X.509-encoded key, since the string is decoded and
        // wrapped in X509EncodedKeySpec.
        val keySpecX509 = X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT))
        val pubKey = KeyFactory.getInstance("RSA")
        val publicKeyDecrypted = pubKey.generatePublic(keySpecX509)
        // API 26 and above verify through the auth0 JWT library, while older versions use
        // JwtVerifier; both take the same RSA key.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The issued-at claim is not checked. A bad signature or other failed check throws,
            // because the function returns nothing and has no other way to report failure.
            JWT.require(Algorithm.RSA256(publicKeyDecrypted as RSAPublicKey, null))
                .ignoreIssuedAt()
                .build()
                .verify(activationToken)
        } else {
            JwtVerifier().verify(activationToken, publicKeyDecrypted as RSAPublicKey)
        }
    }

    fun checkVirtualEnvironment(filesDir: File): Boolean {
        return isVirtualEnvironmentDetected(filesDir.absolutePath)
    }

    /**
     * Decrypts [data] in native code.
     *
     * @param data Encrypted data.
     * @return Raw data.
     */
    fun decryptData(data: ByteArray): ByteArray {
        // This always uses mode 0; encryptData uses mode 1 and encryptDataRaw uses mode 0.
        return decryptByteArray(data, 0)
    }

    /**
     * Encrypts [data] in native code with mode 1.
     *
     * @param data Raw data
     * @return Encrypted data
     */
    fun encryptData(data: ByteArray): ByteArray {
        return encryptByteArray(data, 1)
    }
    /**
     * Encrypts [data] in native code with mode 0.
     *
     * @param data Raw data
     * @return Encrypted data
     */
    fun encryptDataRaw(data: ByteArray): ByteArray {
        return encryptByteArray(data, 0)
    }

    external fun sampleNV12(imageNV12: ByteArray, rawBuffer: ByteArray, bufferOffset: Int, sampleSize: Int, packSize: Int): Boolean

    external fun extractPlaneCropped(source: ByteBuffer, sourceWidth: Int, sourceHeight: Int, sourcePixelStride: Int, rowStride: Int,
                                     sourceCropX: Int, sourceCropY: Int, byteBufferPlane: ByteArray, sourceCropWidth: Int, sourceCropHeight: Int, planeOffset: Int): Boolean

    external fun copyPlane(
        plane: ByteArray,
        planeWidth: Int,
        planeHeight: Int,
        rowStride: Int,
        byteBufferPlane: ByteBuffer,
        bufferOffset: Int,
        bufferHeight: Int,
        bufferRowStride: Int,
        bufferPixelStride: Int
    ): Boolean

    external fun putPairsSwapped(
        byteBufferUvSwapped: ByteBuffer,
        offset: Int,
        rawBufferV: ByteArray,
        remaining: Int,
        rowStride: Int,
    ): Boolean


    /** Decrypts the model asset [filename] and creates an interpreter for it. */
    private external fun decryptAsset(assetManager: AssetManager, filename: String): Interpreter

    /** Returns the built-in Base64 public key used to verify activation tokens. */
    private external fun getJWTToken(): String

    /**
     * Decrypts [data] in native code; [pi] selects the mode.
     */
    private external fun decryptByteArray(data: ByteArray, pi: Int): ByteArray

    /**
     * Encrypts [data] in native code; [pi] selects the mode.
     */
    private external fun encryptByteArray(data: ByteArray, pi: Int): ByteArray

    /** Checks whether the app runs in a virtual environment, judged by [path].
     * @return true if a virtual environment is detected.
     */
    private external fun isVirtualEnvironmentDetected(path: String): Boolean

    private const val LIB_NAME = "oz_native"
}
