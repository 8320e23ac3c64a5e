/*
 * Shows a payment page in a WebView and reports back to the caller whether the installment
 * registration succeeded. The URL comes from the redirectUrl of a parcelable registration-details
 * extra, and loading stops at whichever of two URL markers the page reaches: one finishes with
 * RESULT_OK and echoes the details back, the other finishes with RESULT_CANCELED. When the page
 * asks for a file, the chrome client opens a chooser offering gallery images and, when a capture
 * file can be created, a camera shot saved through FileProvider. The pending WebView callback is
 * kept in filePathCallback until onActivityResult resolves it for request 13 and clears it.
 */
package com.dalnevan.uae.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ActivityInstallmentsWebViewerBinding
import com.dalnevan.uae.model.SpotiiRegistrationDetails

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class InstallmentsWebViewerActivity : BaseActivity() {

    companion object {
        /**
         * Must match the authority declared for the FileProvider, otherwise getUriForFile throws
         * when building the camera output URI.
         */
        private const val FILE_PROVIDER_AUTHORITY = "com.dalnevan.uae.provider"
    }

    /**
     * Holds the WebView callback for the current file request; only one is kept at a time, and it
     * is nulled once answered so it is never answered twice.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Path of the latest camera capture file as a file-scheme string, read in onActivityResult
     * when the result intent carries no data.
     */
    private var cameraImagePath: String? = null

    private lateinit var binding: ActivityInstallmentsWebViewerBinding

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // If the extra or its redirectUrl is null, no clients are installed and no page is loaded,
        // leaving an empty WebView.
        intent.getParcelableExtra<SpotiiRegistrationDetails>("EXTRA_SPOTII_REG_DETAILS")?.let { regDetails ->
            regDetails.redirectUrl?.let { redirectUrl ->
                binding.webview.apply {
                    // region configuration
                    settings.apply {
                        javaScriptEnabled = true
                        javaScriptCanOpenWindowsAutomatically = true
                        domStorageEnabled = true
                        databaseEnabled = true
                        // File and content access are enabled so the page can work with the URIs
                        // handed back from the file chooser.
                        allowFileAccess = true
                        allowContentAccess = true
                    }
                    // endregion
                    webViewClient = object : WebViewClient() {
                        // Matching is a substring test on the whole URL, so a marker anywhere in
                        // the path or query counts, and the fail marker is checked first.
                        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                            return when {
                                request?.url?.toString()?.contains("spotii-fail") == true -> {
                                    setResult(RESULT_CANCELED)
                                    finish()

                                    true
                                }
                                // On success the same registration details that were received are
                                // returned to the caller in a fresh result intent.
                                request?.url?.toString()?.contains("spotii-success") == true -> {
                                    val intent = Intent().apply {
                                        putExtra("EXTRA_SPOTII_REG_DETAILS", regDetails)
                                    }
                                    setResult(RESULT_OK, intent)
                                    finish()

                                    true
                                }
                                else -> super.shouldOverrideUrlLoading(view, request)
                            }
                        }
                    }
                    webChromeClient = object : WebChromeClient() {
                        // Builds the camera capture intent and creates a temp file for the photo;
                        // returns null only when a camera app exists but the file could not be
                        // created.
                        private fun createCameraIntent(): Intent? {
                            var cameraIntent: Intent? = null
                            var image: File? = null
                            cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                            // Lets the camera app write into the FileProvider URI passed as
                            // EXTRA_OUTPUT.
                            cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                            if (cameraIntent.resolveActivity(packageManager) != null) {
                                // Create the File where the photo should go

                                try {
                                    image = createImageFile()
                                    cameraIntent.putExtra(
                                        "CameraImagePath",
                                        cameraImagePath
                                    )
                                } catch (ex: IOException) {
                                    ex.printStackTrace()
                                }

                                // Continue only if the File was successfully created
                                if (image != null) {
                                    // The file-scheme path is what the page receives later; the
                                    // camera itself writes through the content URI below.
                                    cameraImagePath = "file:" + image.absolutePath
                                    cameraIntent.putExtra(
                                        MediaStore.EXTRA_OUTPUT,
                                        FileProvider.getUriForFile(
                                            this@InstallmentsWebViewerActivity,
                                            FILE_PROVIDER_AUTHORITY,
                                            image
                                        )
                                    )
                                } else {
                                    // Without a target file there is no camera option, so the
                                    // chooser offers gallery images alone.
                                    cameraIntent = null
                                }
                            }
                            return cameraIntent
                        }

                        @Throws(IOException::class)
                        private fun createImageFile(): File {
                            @SuppressLint("SimpleDateFormat")
                            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
                            val imageFileName = "JPEG_" + timeStamp + "_"
                            // App-specific external pictures directory, which needs no storage
                            // permission; if it is null, createTempFile uses the default temp
                            // directory.
                            val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)

                            // The name follows the pattern JPEG_yyyyMMdd_HHmmss_ plus a generated
                            // unique part and .jpg, so two captures in the same second do not
                            // collide.
                            return File.createTempFile(
                                imageFileName,  /* prefix */
                                ".jpg",  /* suffix */
                                storageDir /* directory */
                            )
                        }

                        override fun onShowFileChooser(
                            webView: WebView?,
                            filePathCallback: ValueCallback<Array<Uri>>?,
                            fileChooserParams: FileChooserParams?
                        ): Boolean {
                            // The permission request does not block, and the chooser is still
                            // built and launched in this same call.
                            if (ContextCompat.checkSelfPermission(
                                    this@InstallmentsWebViewerActivity,
                                    Manifest.permission.CAMERA
                                )
                                != PackageManager.PERMISSION_GRANTED
                            ) {
                                ActivityCompat.requestPermissions(
                                    this@InstallmentsWebViewerActivity,
                                    arrayOf(Manifest.permission.CAMERA),
                                    113
                                )
                            }

                            // A request still pending is answered with null first so the WebView
                            // is not left waiting on it before the new callback replaces it.
                            this@InstallmentsWebViewerActivity.filePathCallback
                                ?.onReceiveValue(null)
                            this@InstallmentsWebViewerActivity.filePathCallback = null

                            this@InstallmentsWebViewerActivity.filePathCallback = filePathCallback

                            // camera
                            val cameraIntent = createCameraIntent()

                            // file system
                            val fileChooser = Intent(Intent.ACTION_GET_CONTENT).apply {
                                addCategory(Intent.CATEGORY_OPENABLE)
                                type = "image/*"
                            }

                            // The camera intent becomes an extra entry in the chooser next to the
                            // image picker.
                            val intentArray: Array<Parcelable> = if (cameraIntent != null) {
                                arrayOf(cameraIntent)
                            } else {
                                arrayOf()
                            }

                            // create the chooser
                            val chooserIntent = Intent(Intent.ACTION_CHOOSER).apply {
                                putExtra(Intent.EXTRA_INTENT, fileChooser)
                                putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)
                            }
                            // Request code 13 is the one onActivityResult checks before answering
                            // the stored callback.
                            try {
                                startActivityForResult(
                                    chooserIntent,
                                    13
                                )
                            } catch (e: ActivityNotFoundException) {
                                // Returning false means the WebView does not wait for a result, so
                                // the stored callback and camera path are dropped instead of being
                                // answered.
                                this@InstallmentsWebViewerActivity.filePathCallback = null
                                cameraImagePath = null

                                Toast.makeText(
                                    this@InstallmentsWebViewerActivity,
                                    this@InstallmentsWebViewerActivity.getString(R.string.label_error),
                                    Toast.LENGTH_SHORT
                                ).show()

                                return false
                            }

                            // Returning true tells the WebView that filePathCallback will be
                            // answered later, from onActivityResult.
                            return true
                        }
                    }

                    loadUrl(redirectUrl)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // Results for other request codes are left to the base class.
        if (requestCode != 13)
            return

        filePathCallback?.let { callback ->
            val filePathUris: Array<Uri>? = if (resultCode == RESULT_OK) {
                // Example: a gallery pick comes back with a content URI in dataString, giving a
                // one-element array; a camera shot usually comes back with no intent or no data,
                // so the stored file path is parsed instead.
                if (intent == null) {
                    // If there is no Intent, we came back from the camera
                    cameraImagePath?.let { arrayOf(Uri.parse(it)) }
                } else {
                    // If there is an Intent with data, we came back from the filesystem, otherwise from the camera
                    (intent.dataString ?: cameraImagePath)?.let { arrayOf(Uri.parse(it)) }
                }
            } else {
                // A cancelled chooser passes null, which tells the WebView that no file was
                // chosen.
                null
            }
            callback.onReceiveValue(filePathUris)
            // Cleared after answering so a later result cannot deliver a second value to the same
            // callback.
            filePathCallback = null
        }
    }

    // region default implementation
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityInstallmentsWebViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs after setContentView because setupWebView works on the bound webview.
        setupWebView()
    }
    // endregion
}
