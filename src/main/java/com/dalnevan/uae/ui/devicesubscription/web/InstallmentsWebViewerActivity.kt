/*
 * Hosts a WebView that loads a redirect URL taken from the launching intent and reports the
 * outcome back to the caller. onCreate inflates the layout and then runs setupWebView; if the
 * registration details or their redirect URL are missing, nothing is loaded. The WebViewClient
 * watches navigations for fail and success markers and finishes with a matching result. The
 * WebChromeClient answers web file inputs with a chooser of gallery images plus an optional camera
 * capture. The pending callback and the camera file path live in fields between onShowFileChooser
 * and onActivityResult, which delivers the picked Uri and clears the callback.
 */
package com.dalnevan.uae.ui.devicesubscription.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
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
import com.dalnevan.uae.activity.VirginBaseActivity
import com.dalnevan.uae.databinding.ActivityInstallmentsWebViewerBinding
import com.dalnevan.uae.domain.models.instalment.InstallmentRegistrationDetails
import java.io.File
import java.io.IOException
import java.text.DateFormat
import java.util.Date

class InstallmentsWebViewerActivity : VirginBaseActivity() {

    /**
     * Must match a FileProvider authority declared by the app, or FileProvider.getUriForFile
     * throws IllegalArgumentException.
     */
    private val authority = "com.dalnevan.uae.provider"
    private lateinit var binding: ActivityInstallmentsWebViewerBinding
    /**
     * The WebView's pending file-input request. It is set in onShowFileChooser and answered and
     * cleared in onActivityResult, and only one is kept at a time.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * "file:"-prefixed path of the latest temporary photo, used as the result when the picker
     * returns no data string.
     */
    private var cameraImagePath: String? = null


    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // Uses the typed getParcelableExtra on API 33+ and a cast before that, so a wrong type
        // gives null just as a missing extra does.
        val installmentRegistrationDetails: InstallmentRegistrationDetails? = when {
            intent == null -> null
            Build.VERSION.SDK_INT >= 33 -> intent.getParcelableExtra(
                "EXTRA_INSTALLMENT_REG_DETAILS", InstallmentRegistrationDetails::class.java)
            else -> intent.getParcelableExtra<Parcelable>(
                "EXTRA_INSTALLMENT_REG_DETAILS") as? InstallmentRegistrationDetails
        }

        // The non-null copy is captured by the WebViewClient below and returned to the caller on
        // success.
        val finalInstallmentRegistrationDetails = installmentRegistrationDetails ?: return

        val redirectUrl = installmentRegistrationDetails.redirectUrl ?: return

        // The page runs with JavaScript, DOM storage and database storage enabled, and with file
        // and content access allowed.
        binding.webView.settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
            databaseEnabled = true
            allowFileAccess = true
            allowContentAccess = true
        }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // This is a substring test on the whole URL, so a match in a path or query also
                // counts. Fail is checked first, so a URL that contains both markers cancels.
                if (request?.url?.toString()?.contains("installment-fail") == true) {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                    // Returning true keeps the WebView from loading the marker URL itself.
                    return true
                }
                if (request?.url?.toString()?.contains("installment-success") == true) {
                    // Echoes the same registration details back to the caller in the result
                    // intent.
                    setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra("EXTRA_INSTALLMENT_REG_DETAILS", finalInstallmentRegistrationDetails)
                    })
                    finish()
                    return true
                }
                // Any other URL gets the default handling and loads inside the WebView.
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {

                // The permission request is asynchronous. The chooser below is built in this same
                // call whatever the user answers.
                if (ContextCompat.checkSelfPermission(this@InstallmentsWebViewerActivity, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this@InstallmentsWebViewerActivity, arrayOf(android.Manifest.permission.CAMERA), 113)
                }

                // An older pending callback is answered with null before being replaced, so the
                // WebView is not left waiting on an earlier request.
                this@InstallmentsWebViewerActivity.filePathCallback?.onReceiveValue(null)
                this@InstallmentsWebViewerActivity.filePathCallback = null
                this@InstallmentsWebViewerActivity.filePathCallback = filePathCallback
                var takePictureIntent: Intent? = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                    addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                }
                // A camera option is added only when some activity can handle image capture.
                if (takePictureIntent!!.resolveActivity(packageManager) != null) {
                    var photoFile: File? = null
                    try {
                        photoFile = createImageFile()
                        takePictureIntent.putExtra("CameraImagePath", cameraImagePath)
                    } catch (ex: IOException) {
                        ex.printStackTrace()
                    }
                    when {
                        // With a temp file, the camera is told to write into it through a
                        // FileProvider Uri, and its path is remembered for onActivityResult.
                        photoFile != null -> {
                            cameraImagePath = "file:" + photoFile.absolutePath
                            takePictureIntent.putExtra(
                                MediaStore.EXTRA_OUTPUT,
                                FileProvider.getUriForFile(this@InstallmentsWebViewerActivity, authority, photoFile)
                            )
                        }
                        else -> {
                            // If the temp file could not be created, the camera option is dropped
                            // and only the gallery picker is offered.
                            takePictureIntent = null
                        }
                    }
                }
                // Gallery picker limited to openable image content.
                val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    type = "image/*"
                }
                val intentArray: Array<Intent> = when {
                    takePictureIntent != null -> arrayOf(takePictureIntent)
                    else -> arrayOf()
                }
                // The gallery intent is the chooser's main target, and the camera intent, if any,
                // is offered alongside it as an initial intent.
                val chooserIntent = Intent(Intent.ACTION_CHOOSER).apply {
                    putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
                    putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)
                }
                // Request code 13 is the value onActivityResult checks to route the picked file
                // back to the WebView.
                try {
                    startActivityForResult(
                        chooserIntent,
                        13
                    )
                } catch (e: ActivityNotFoundException) {
                    // When no activity can show the chooser, the pending state is cleared and
                    // false tells the WebView that no chooser is open.
                    this@InstallmentsWebViewerActivity.filePathCallback = null
                    cameraImagePath = null
                    Toast.makeText(this@InstallmentsWebViewerActivity, getString(R.string.label_error), Toast.LENGTH_SHORT).show()
                    return false
                }
                // True promises the WebView that filePathCallback will be answered later from
                // onActivityResult.
                return true
            }

            @Throws(IOException::class)
            private fun createImageFile(): File {
                @SuppressLint("SimpleDateFormat") val timeStamp: String =
                    java.text.SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
                val imageFileName = "JPEG_" + timeStamp + "_"
                val storageDir =
                    getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                return File.createTempFile(imageFileName, ".jpg", storageDir)
            }
        }
        binding.webView.loadUrl(redirectUrl)
    }

    /**
     * Chooses the result as follows: not OK gives null; a missing intent or data string gives the
     * remembered camera path; otherwise the returned data Uri is used. For example, a camera
     * capture that wrote to EXTRA_OUTPUT and returned no data string yields
     * Uri.parse(cameraImagePath).
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == 13) {
            if (filePathCallback != null) {
                val results = when {
                    resultCode != Activity.RESULT_OK -> null
                    intent == null -> cameraImagePath?.let {
                        arrayOf(Uri.parse(it))
                    }
                    else -> {
                        val dataString = intent.dataString
                        when {
                            dataString != null -> arrayOf(Uri.parse(dataString))
                            else -> cameraImagePath?.let { arrayOf(Uri.parse(it)) }
                        }
                    }
                }
                // The callback is answered even with null, then cleared, so the WebView can open a
                // new file chooser later.
                filePathCallback?.onReceiveValue(results)
                filePathCallback = null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setupWebView, which reaches the WebView through it.
        binding = ActivityInstallmentsWebViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupWebView()
    }
}
