/*
 * Runs the camera screen of the screenshot flow as a passive view. Clicks and lifecycle callbacks
 * go to a CameraScreenPresenter built from the theme in the fragment arguments. The presenter
 * answers through the CameraScreenView methods: it swaps the preview for the denied panel, toggles
 * the gallery button, opens the gallery or settings, and hands a chosen image to
 * UbScreenshotActivity. The presenter is attached at the end of onViewCreated and detached in
 * onDestroyView. The camera starts in onResume when camera permission is held and stops in
 * onPause.
 */
package com.usabilla.sdk.ubform.screenshot.camera

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.usabilla.sdk.ubform.screenshot.UbScreenshotActivity
import com.usabilla.sdk.ubform.screenshot.camera.view.UbCameraView
import com.usabilla.sdk.ubform.screenshot.camera.view.UbGalleryThumbnailView
import com.usabilla.sdk.ubform.sdk.form.model.UbInternalTheme

import camera.CameraPresenter
import camera.CameraScreenPresenter
import camera.CameraScreenView

import image.ImageSource

import resources.R

import utils.FileUtils
import utils.isVisible

internal class UbCameraFragment : Fragment(), CameraScreenView {
    /**
     * The presenter is created in onViewCreated, and every listener and lifecycle method below
     * dereferences it, so it must be set before any of them run.
     */
    private lateinit var presenter: CameraPresenter
    private lateinit var galleryButton: UbGalleryThumbnailView
    private lateinit var ubCameraView: UbCameraView
    private lateinit var captureButton: ImageView
    private lateinit var deniedContainer: View
    private lateinit var galleryPlaceholderButton: ImageView
    /**
     * onPictureTaken resolves this name through FileUtils before passing the captured bytes and
     * the file to the presenter, so every capture targets this one name.
     */
    private val filename = "lorrovia_picture.jpg"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.ub_fragment_camera, container, false)

    @Suppress("MagicNumber")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        galleryButton = view.findViewById<UbGalleryThumbnailView>(R.id.ub_button_gallery).apply {
            setOnClickListener {
                presenter.onGalleryClicked()
            }
        }
        ubCameraView = view.findViewById<UbCameraView>(R.id.ub_camera).apply {
            setCameraCallback(object : UbCameraView.CameraViewCallback() {
                override fun onCameraClosed(cameraView: UbCameraView) {
                }

                override fun onPreviewReady(cameraView: UbCameraView) {
                }

                override fun onPictureTaken(cameraView: UbCameraView, data: ByteArray) {
                    val path = FileUtils.getFile(requireActivity(), filename)
                    presenter.onPictureTaken(path, data)
                }
            })
        }
        deniedContainer = view.findViewById(R.id.ub_camera_access_denied_container)

        galleryPlaceholderButton = view.findViewById<ImageView>(R.id.ub_button_gallery_placeholder).apply {
            setOnClickListener {
                // The literal 2 equals REQUEST_STORAGE_PERMISSION, so the answer reaches the
                // storage branch of onRequestPermissionsResult.
                requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 2)
            }
        }
        captureButton = view.findViewById<ImageView>(R.id.ub_button_capture).apply {
            setOnClickListener {
                ubCameraView.takePicture()
            }
        }
        view.findViewById<ImageView>(R.id.ub_button_back).apply {
            setOnClickListener {
                requireActivity().onBackPressed()
            }
        }

        // The non-null assertion throws if the fragment was created without the args_theme
        // parcelable. attachView runs before onViewCreated so that the presenter already has a
        // view to call back into.
        presenter = CameraScreenPresenter(arguments?.getParcelable("args_theme")!!)
        presenter.attachView(this)
        presenter.onViewCreated()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
        // The camera stopped in onPause starts again here, once camera access is granted.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            ubCameraView.startCamera()
        }
        // Storage permission is reported on every resume, so the presenter also learns of a grant
        // given meanwhile, for example in system settings.
        val granted = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        presenter.onStoragePermissionChecked(granted)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Android delivers empty arrays when the request is interrupted, and that case is ignored.
        // Each request asks for one permission, so only the first result is read.
        if (grantResults.isNotEmpty()) {
            val result = grantResults.first()
            if (requestCode == REQUEST_CAMERA_PERMISSION) {
                // The rationale flag is passed with the result; after a denial, Android reports it
                // false once the user has chosen not to be asked again.
                shouldShowRequestPermissionRationale(Manifest.permission.CAMERA).let {
                    presenter.onPermissionResult(result, it)
                }
            }
            if (requestCode == REQUEST_STORAGE_PERMISSION) {
                shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE).let {
                    presenter.onPermissionResult(result, it)
                }
                // A storage grant goes straight on to the gallery flow that the user started by
                // tapping the placeholder.
                if (result == PackageManager.PERMISSION_GRANTED) {
                    presenter.onGalleryClicked()
                }
            }
        }
    }

    override fun onPause() {
        // The camera stops before super.onPause, pairing with the start in onResume.
        ubCameraView.stopCamera()
        super.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result for request code 1001 is consumed here, and a missing data URI
        // is skipped but still returns early. Any other result falls through to the superclass.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            data?.data?.let { presenter.onImageSelected(it) }
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with attachView in onViewCreated.
        presenter.detachView()
    }

    override fun openGallery() {
        // The as? cast makes this a no-op when the host is not a UbScreenshotActivity or the
        // fragment is detached and activity is null.
        val activity = this.activity as? UbScreenshotActivity
        activity?.openGallery()
    }

    override fun sendImageResult(uri: Uri, source: ImageSource) {
        val activity = this.activity as? UbScreenshotActivity
        activity?.onImageResult(uri, source)
    }

    override fun showCameraScreen(streaming: Boolean) {
        // The camera is set up only when streaming; otherwise the denied panel replaces the
        // preview and the capture button is disabled.
        if (streaming) {
            ubCameraView.setupCamera()
        }
        ubCameraView.isVisible(streaming)
        deniedContainer.isVisible(!streaming)
        captureButton.isEnabled = streaming
    }

    override fun startCameraFlow() {
        val permission = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        )
        // The raw PackageManager result goes to the presenter, not a boolean.
        presenter.onCameraPermissionChecked(permission)
    }

    override fun setupDeniedCameraView(theme: UbInternalTheme) {
        // view is null before onCreateView or after onDestroyView, in which case nothing is
        // styled; the nullable lookups skip any view the layout lacks.
        view?.run {
            findViewById<TextView?>(R.id.ub_camera_access_denied_title)?.apply {
                typeface = theme.titleFont()
                textSize = theme.fonts().titleSize()
            }

            findViewById<TextView?>(R.id.ub_camera_access_denied_text)?.apply {
                typeface = theme.font()
                textSize = theme.fonts().textSize()
            }

            findViewById<TextView?>(R.id.ub_camera_access_denied_button)?.apply {
                setOnClickListener {
                    // REQUEST_CAMERA_PERMISSION routes the answer to the camera branch of
                    // onRequestPermissionsResult.
                    requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA_PERMISSION)
                }
                typeface = theme.font()
                textSize = theme.fonts().textSize()
            }
        }
    }

    override fun showGalleryButton(show: Boolean) {
        if (show) {
            // The thumbnail loads only when the button is shown; otherwise the placeholder
            // appears, and its click asks for storage permission.
            galleryButton.loadLastCameraThumbnail()
        }
        galleryButton.isVisible(show)
        galleryPlaceholderButton.isVisible(!show)
    }

    override fun openSettings() {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // ACTION_APPLICATION_DETAILS_SETTINGS needs a package-scheme URI naming this app, such
            // as package:<applicationId>, to open this app's own settings page.
            val uri = Uri.fromParts(SCHEME_PACKAGE, requireActivity().packageName, null)
            data = uri
        }
        startActivity(intent)
    }

    companion object {
        private const val REQUEST_CAMERA_PERMISSION = 1
        private const val REQUEST_STORAGE_PERMISSION = 2
        private const val SCHEME_PACKAGE = "package"

        fun create() = UbCameraFragment()
    }
}
