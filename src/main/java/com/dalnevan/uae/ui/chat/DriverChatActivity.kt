/*
 * Runs a chat screen over a Sendbird group channel. It opens the channel from a URL passed in the
 * intent, lists up to 100 earlier messages, and reloads that list after each incoming message and
 * after each sent text or location message. Text input drives the send button and a typing timer.
 * An attach menu offers camera, gallery and location, each gated by a runtime permission request
 * whose result is routed back by request code. Non-GIF images are downscaled, re-encoded as JPEG
 * with the original EXIF orientation and sent as file messages, which are appended locally at once
 * and then settled by the send callback.
 */
package com.dalnevan.uae.ui.chat

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.LocationManager
import android.media.ExifInterface
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.message.ThumbnailSize
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.UserMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.android.params.PreviousMessageListQueryParams
import com.sendbird.android.SendbirdChat
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ActivityDriverChatBinding
import com.dalnevan.uae.fragment.AppDialog
import com.dalnevan.uae.fragment.CameraPermissionDeniedDialogFragment
import com.dalnevan.uae.fragment.LocationPermissionDeniedDialogFragment
import com.dalnevan.uae.fragment.ReadWriteExternalPermissionDeniedDialogFragment
import com.dalnevan.uae.util.Logger2
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.UserSession
import com.dalnevan.uae.util.PickerUtils

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import kotlin.math.max

import ui.base.activity.ViewBindingActivity

import chat.ui.ChatMessageAdapter as PaymentHandler

import chat.FileInfoHelper as FileInfoUtils

import app.extensions.PermissionHelper
import app.extensions.setGone as hide
import app.extensions.setVisibleOrGone

/**
 * Acts as the MessageActionListener of the PaymentHandler it creates, so taps on file messages
 * reach onFileMessageClick; the other listener callbacks are empty.
 */
class DriverChatActivity : ViewBindingActivity<ActivityDriverChatBinding>(), PaymentHandler.MessageActionListener {

    // üîπ Model data
    private var driverName: String? = null
    /**
     * Channel URL read from the intent in readIntentExtras and used by connectChannel to fetch the
     * channel.
     */
    private var sendbirdUrl: String? = null

    // üîπ Sendbird / UI
    private var channel: com.sendbird.android.channel.GroupChannel? = null
    /**
     * Created lazily on the first successful history load and then reused; it is null until then,
     * so every use goes through ?. .
     */
    private var adapter: PaymentHandler? = null
    private var currentPhotoPath: String? = null
    /**
     * The file the camera writes into. onCameraResult turns it into a file Uri, so it must hold
     * from openCamera until the camera result arrives.
     */
    private var photoFile: File? = null
    /**
     * FileProvider Uri for photoFile that is handed to the camera; assigned in openCamera just
     * before launch.
     */
    private lateinit var photoUri: Uri

    /**
     * Replaced by a new Timer after every text change, because a cancelled java.util.Timer cannot
     * schedule again; first created in setupViews.
     */
    private lateinit var typingTimer: Timer
    /**
     * True while the image preview overlay is shown; onBackPressed checks it so that back closes
     * the overlay instead of leaving the screen.
     */
    private var previewVisible = false

    // üîπ Permission request codes
    private val CAMERA_PERMISSION_REQUEST = 100
    /**
     * Distinct request codes let onRequestPermissionsResult route each result to the camera,
     * gallery or location handlers.
     */
    private val STORAGE_PERMISSION_REQUEST = 101
    private val LOCATION_PERMISSION_REQUEST = 102

    // üîπ Activity Result Launchers
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onGalleryResult(result)
        }

    /**
     * Both launchers are registered as field initializers, which meets the rule that
     * registerForActivityResult must be called before the activity is started. TakePicture writes
     * into the Uri passed to launch and reports only a success flag.
     */
    private val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            onCameraResult(success)
        }

    companion object {}

    /**
     * Fills sendbirdUrl and driverName from the intent. setupViews and connectChannel read these
     * fields, so they must be set before initData runs.
     */
    override fun readIntentExtras() {
        super.readIntentExtras()
        // üîπ Get data from intent
        sendbirdUrl = intent.getStringExtra("EXTRA_SENDBIRD_URL").toString()
        driverName = intent.getStringExtra("EXTRA_DRIVER_NAME").toString()
    }

    /* -------------------------------------------------------------------------------------------------------------
    * ---------------------------------------- Overridden Methods ------------------------------------------------
    * ------------------------------------------------------------------------------------------------------------*/

    override fun initViews() {}

    /** üîπ Real UI setup (toolbar, recyclerview, input, etc.) */
    private fun setupViews() {
        // ‚úÖ Toolbar setup
        with(binding) {
            // The driver name becomes both the activity title and the action bar title.
            title = driverName
            setStatusBarColorRes(R.color.VIRGIN_RED)
            enableHomeUpButton()
            setActionBarTitle(title)
            // ‚úÖ Message list setup
            chatRecyclerView.layoutManager = LinearLayoutManager(this@DriverChatActivity).apply {
                // stackFromEnd keeps a short history anchored to the bottom of the list, next to
                // the input field.
                stackFromEnd = true
            }
            chatRecyclerView.setHasFixedSize(true)

            // ‚úÖ Driver name text
            driverNameLabel.text = driverName

            // ‚úÖ Button click listeners
            chatActionsButton.setOnClickListener { onAttachToggleClicked(it) }
            sendMessageButton.setOnClickListener { onSendClicked(it) }
            cameraButton.setOnClickListener { onCameraClicked(it) }
            galleryButton.setOnClickListener { onGalleryClicked(it) }
            locationButton.setOnClickListener { onLocationClicked(it) }

            // Typing indicator: start typing on change, end typing after a short pause
            typingTimer = Timer()
            // Each change cancels the pending stop task, and afterTextChanged then schedules a
            // fresh one 500 ms out. Steady typing keeps pushing the stop back, so TypingStopTask
            // runs only after a half-second pause.
            chatMessageEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    typingTimer.cancel()
                    typingTimer.purge()
                    // Runs on every change once the channel is set; before the connection
                    // completes, channel is null and this call is skipped.
                    channel?.G1()

                    // Sending needs non-empty text. The disabled button is also dimmed to 40%
                    // opacity, so an empty box can never be sent.
                    sendMessageButton.isEnabled = s.isNotEmpty()
                    sendMessageButton.alpha = if (s.isNotEmpty()) 1.0f else 0.4f
                }

                override fun afterTextChanged(s: Editable) {
                    typingTimer = Timer()
                    // TypingStopTask runs on the Timer's own background thread, not on the main
                    // thread.
                    typingTimer.schedule(TypingStopTask(this@DriverChatActivity), 500)
                }
            })
            // ‚úÖ Image preview close button
            closeImagePreviewButton.setOnClickListener { onPreviewCloseClicked(binding, it) }
        }
    }

    /** üîπ Sets up the views, then starts the actual chat connection */
    override fun initData() {
        // setupViews runs first so that the layout manager and typingTimer exist before any
        // callback from connectChannel calls loadMessages or the text watcher fires.
        setupViews()
        connectChannel()
    }

    /** üî∏ Sendbird connection + live listeners */
    private fun connectChannel() {

        // ‚úÖ Connect to Sendbird channel using channel URL
        sendbirdUrl?.let {
            // The channel is stored, and its history loaded, only when the fetch returns no error,
            // a non-null channel and a true b1(). loadMessages runs inside the e1 callback after
            // this.channel is assigned, because it reads that field.
            GroupChannel.o0.c(it) { groupChannel, error ->
                if (error == null) {
                    if (groupChannel != null && groupChannel.b1())
                        groupChannel.e1 {
                            this.channel = groupChannel
                            // ‚úÖ After channel enter ‚Üí refresh UI
                            loadMessages()
                        }
                } else {
                    Logger2.logError("Sendbird :", error.message)
                }
            }
        }
        val userProfile = UserSession.getUserProfile()
        val userTAGId =  userProfile.accountNumber
        // ‚úÖ Register channel event handler for this user
        SendbirdChat.addChannelHandler(userTAGId, object : GroupChannelHandler() {
            override fun G(channel: GroupChannel) {
                super.G(channel)
                // Redraws the existing rows without refetching any messages.
                adapter?.notifyDataSetChanged()
            }

            override fun H(channel: GroupChannel) {
                super.H(channel)  // ‚úÖ Typing listener
                // Events for other channels are dropped by comparing the x() values of both
                // channels; while this.channel is still null, the comparison is against null.
                if (channel.x() != this@DriverChatActivity.channel?.x()) return
                // The label always says Customer. It is shown while R0() returns a non-empty
                // collection and hidden otherwise.
                if (channel.R0().isNotEmpty()) {
                    binding.typingIndicator.text = String.format("%s %s", "Customer", "is typing...")
                    binding.typingIndicator.visibility = View.VISIBLE
                } else {
                    binding.typingIndicator.visibility = View.GONE
                }
            }

            // Runs for every message event this handler receives, with no check that the event
            // belongs to the open channel.
            override fun k(baseChannel: com.sendbird.android.channel.BaseChannel, message: BaseMessage) {
                // Assumes every channel reaching this callback is a GroupChannel. Any other type throws
                // ClassCastException here.
                val channel = baseChannel as GroupChannel
                // ‚úÖ New message listener
                channel.h1 { }
                // Any incoming message reloads the channel's whole history, which replaces what the list held.
                loadMessages()
            }
        })
    }

    /**
     * üîπ Load all previous messages from the channel
     */
    private fun loadMessages() {
        // Does nothing until connectChannel has set channel. Each call fetches at most 100 earlier
        // messages and rebuilds the adapter from them, so it also serves as the refresh after
        // sends and incoming messages.
        channel?.let { ch ->
            // ‚úÖ Step 1: Prepare message list query
            val listQuery = ch.j(PreviousMessageListQueryParams(limit = 100))

            // ‚úÖ Step 2: Fetch messages from channel
            listQuery.c { list, error ->

                if (error == null) {
                    // ‚úÖ Step 3: Create adapter if not already created
                    if (adapter == null) {
                        // The true flag and this activity as listener are fixed at creation; later
                        // loads keep this same instance.
                        adapter = PaymentHandler(this, true)
                        adapter!!.setListener(this)

                        binding.chatRecyclerView.adapter = adapter
                    }

                    // ‚úÖ Step 4: Add messages to adapter
                    adapter?.clearMessages()
                    // Clearing first makes repeated loads replace the list rather than duplicate
                    // it; a null result list leaves the list empty, and the empty-chat view is
                    // then shown.
                    list?.forEach { message ->
                        adapter?.addMessage(message)
                    }

                    // ‚úÖ Step 5: Show/hide layout if no messages
                    binding.emptyChatContainer.setVisibleOrGone(adapter?.getMessages()?.isEmpty() != false)

                    // ‚úÖ Step 6: Scroll RecyclerView to latest message
                    scrollToLatestMessage()

                    ch.h1 { }

                    // ‚úÖ Step 8: Notify adapter that channel is ready
                    adapter?.setChannel(channel)
                }
            }
        }
    }

    /* -------------------------------------------------------------------------------------------------------------
    * -------------------------------------------- Permissions --------------------------------------------------
    * ------------------------------------------------------------------------------------------------------------*/

    private fun onCameraPermissionAllowed() {
        // Re-runs the request path, which opens the camera and toggles the attach menu once
        // requestMissing reports that every permission is granted.
        requestCameraPermissions()
    }

    /**
     * The string passed by the result handler is ignored; confirming the rationale dialog simply
     * retries the request.
     */
    private fun onCameraRationaleConfirmed(it: String) {
        PermissionHelper.showRationaleDialog(this, {
            retryCameraRequest()
        })
    }

    private fun retryCameraRequest() {
        requestCameraPermissions()
    }

    private fun showCameraDeniedDialog() {
        CameraPermissionDeniedDialogFragment.newInstance()
            .show(supportFragmentManager, CameraPermissionDeniedDialogFragment.TAG)
    }

    /**
     * After a grant, the gallery flow goes back through openGallery, which checks the permission
     * again before launching the picker; retryStorageRequest takes the same path.
     */
    private fun onStoragePermissionAllowed() {
        openGallery()
    }

    private fun onStorageRationaleConfirmed() {
        PermissionHelper.showRationaleDialog(this, {
            retryStorageRequest()
        })
    }

    private fun retryStorageRequest() {
        openGallery()
    }

    private fun showStorageDeniedDialog() {
        ReadWriteExternalPermissionDeniedDialogFragment.newInstance()
            .show(
                supportFragmentManager,
                ReadWriteExternalPermissionDeniedDialogFragment.TAG
            )
    }

    /**
     * Both the grant and the retry go through checkLocationPermissionAndShare, which sends the
     * location only once the permission is reported granted.
     */
    private fun onLocationPermissionAllowed() {
        checkLocationPermissionAndShare()
    }

    private fun onLocationRationaleConfirmed() {
        PermissionHelper.showRationaleDialog(this, {
            retryLocationRequest()
        })
    }

    private fun retryLocationRequest() {
        checkLocationPermissionAndShare()
    }

    private fun showLocationDeniedDialog() {
        LocationPermissionDeniedDialogFragment.newInstance()
            .show(
                supportFragmentManager,
                LocationPermissionDeniedDialogFragment.TAG
            )
    }

    /* -------------------------------------------------------------------------------------------------------------
    * ------------------------------------------ Message Handling ---------------------------------------------------
    * ------------------------------------------------------------------------------------------------------------*/

    private fun scrollToLatestMessage() {
        adapter?.let {
            // Scrolls to the last adapter position, where the newest appended message sits.
            binding.chatRecyclerView.layoutManager?.scrollToPosition(it.itemCount - 1)
        }
    }

    /**
     * 0 ‚ûù type detected from the file extension
     * 1 ‚ûù IMAGE
     * 2 ‚ûù VIDEO
     */
    private fun sendFileMessage(uri: Uri, sourceType: Int) {
        // Resolves the Uri through FileInfoUtils into a map holding path, mime and size, settles
        // on a MIME type, prepares the file and sends it. If the path cannot be found, the image
        // cannot be decoded or the temp file cannot be written, an error dialog appears and
        // nothing is sent. Both callers in this class pass 1.
        var outPutFile: File?
        val fileInfoHash = FileInfoUtils.getFileInfo(this, uri)

        if (fileInfoHash == null) {
            DialogUtils.showErrorDialog(
                this,
                getString(R.string.error_send_file_message),
                getString(R.string.label_please_try_againe),
                getString(R.string.btn_ok)
            ) { dialog -> dialog.dismiss() }
            return
        }

        // The map values are untyped, so path and mime are cast to String? and size later to Int.
        // For type 0 or 1, a MIME without "image" becomes image/jpeg; for type 2, one without
        // "video" becomes video/mp4. Only type 0 with an image MIME reaches the extension check:
        // for example, type 0 with image/webp and a path ending in .png gives image/png.
        val realFilePath = fileInfoHash["path"] as String?
        var mime = fileInfoHash["mime"] as String?

        if ((sourceType == 1 || sourceType == 0) && !mime!!.contains("image")) {
            mime = "image/jpeg"
        } else if (sourceType == 2 && !mime!!.contains("video")) {
            mime = "video/mp4"
        } else if (sourceType == 0 && realFilePath != null) {
            // Extension matching is case-sensitive, so a path ending in .JPG or .PNG keeps the
            // MIME chosen earlier.
            if (realFilePath.endsWith(".mp4")) mime = "video/mp4"
            else if (realFilePath.endsWith(".jpg")) mime = "image/jpg"
            else if (realFilePath.endsWith(".gif")) mime = "image/gif"
            else if (realFilePath.endsWith(".png")) mime = "image/png"
        }

        // The path is checked only after the MIME is chosen; without a file path, only the dialog
        // appears.
        if (realFilePath == null) {
            DialogUtils.showErrorDialog(
                this,
                getString(R.string.error_send_file_message),
                getString(R.string.label_please_try_againe),
                getString(R.string.btn_ok)
            ) { dialog -> dismissDialog(dialog) }

        } else {
            try {
                var fileSize = 0

                // GIFs are sent as the original file so that all their frames survive; decoding
                // through BitmapFactory would keep only the first frame.
                if (mime!!.lowercase(Locale.getDefault()).startsWith("image/gif")) {
                    outPutFile = File(realFilePath)
                    fileSize = fileInfoHash["size"] as Int
                } else if (mime.contains("image")) {
                    // Other images are decoded at reduced size and written as JPEG at quality 80
                    // into a temp file prefixed "desk" in the default temp directory. The file
                    // size is measured after writing.
                    outPutFile = File.createTempFile("desk", ".jpg")
                    // A null bitmap becomes an IOException so that it reaches the same error
                    // dialog as a failed write.
                    val scaledBitmap = decodeScaledBitmap(uri) ?: throw IOException("Undecodable image")
                    BufferedOutputStream(FileOutputStream(outPutFile)).use { out ->
                        scaledBitmap?.compress(Bitmap.CompressFormat.JPEG, 80, out)
                    }
                    fileSize = outPutFile.length().toInt()

                    //Retain the correct orientation of the image
                    val orientation = ExifInterface(realFilePath).getAttribute(
                        ExifInterface.TAG_ORIENTATION
                    )
                    // The decode and re-encode drop EXIF data, so the orientation tag read from
                    // the source path is written onto the new JPEG. Without it, rotated camera
                    // photos would display turned.
                    val newExifMetadata = ExifInterface(outPutFile.absolutePath)
                    newExifMetadata.setAttribute(
                        ExifInterface.TAG_ORIENTATION,
                        orientation
                    )
                    newExifMetadata.saveAttributes()
                } else {
                    // Non-image files, such as video, are uploaded unchanged with the size
                    // reported by FileInfoUtils.
                    outPutFile = File(realFilePath)
                    fileSize = fileInfoHash["size"] as Int
                }

                // Requests 240x240 and 320x320 thumbnails for the uploaded file.
                val thumbnailSizes: MutableList<ThumbnailSize> = java.util.ArrayList()
                thumbnailSizes.add(ThumbnailSize(240, 240))
                thumbnailSizes.add(ThumbnailSize(320, 320))

                val params =
                    FileMessageCreateParams()
                params.file = outPutFile
                params.fileName = outPutFile.name
                params.mimeType = mime
                params.fileSize = fileSize
                params.thumbnailSizes = thumbnailSizes
                params.data = ""
                params.customType = null
                var fileMessagePreSend: FileMessage? = null
                val c = channel
                if (c != null) {
                    // The returned message object is kept as the local pending copy; the send
                    // outcome arrives later in onFileMessageSent.
                    fileMessagePreSend = c.P(params) { message, error ->
                        this.onFileMessageSent(message, error)
                    }
                }
                // The picked Uri is linked to the pending message in the adapter, and the message
                // is appended at once so it shows before the upload finishes; when there is no
                // channel, nothing is appended.
                adapter?.putFileUri(fileMessagePreSend, uri)
                if (fileMessagePreSend != null) {
                    addSentMessage(fileMessagePreSend)
                }

            } catch (e: IOException) {
                e.printStackTrace()
                DialogUtils.showErrorDialog(
                    this,
                    getString(R.string.error_send_file_message),
                    getString(R.string.label_please_try_againe),
                    getString(R.string.btn_ok)
                ) { dialog -> dialog.dismiss() }
            } catch (e: NullPointerException) {
                // A NullPointerException raised inside the try is only printed; no dialog is
                // shown.
                e.printStackTrace()
            }
        }
    }

    private fun dismissDialog(dialog: AppDialog) {
        dialog.dismiss()
    }

    override fun onResendUserMessage(message: UserMessage) {
    }

    /**
     * Every file-message tap opens the image overlay first, and Picasso then loads J0() into it.
     * Load failures are ignored and leave the overlay open.
     */
    override fun onFileMessageClick(message: FileMessage) {
        // Show preview overlay
        binding.imagePreviewContainer.visibility = View.VISIBLE
        previewVisible = true

        // Load image into preview
        val imageUrl = message.J0()
        Picasso.get()
            .load(imageUrl)
            .into(binding.previewImage, object : Callback {
                override fun onSuccess() {}

                override fun onError(e: Exception?) {}
            })
    }

    override fun onBackPressed() {
        // While the preview is showing, back only hides the overlay; the next back press leaves
        // the screen.
        if (previewVisible) {
            binding.imagePreviewContainer.visibility = View.GONE
            previewVisible = false
        } else {
            super.onBackPressed()
        }
    }


    private fun onFileMessageSent(message: FileMessage?, error: Exception?) {
        if (error != null) { // Add failed message to the list
            // On failure the message's F() value is added to the adapter's hidden ids; on success
            // the returned message is passed to replaceMatching.
            adapter?.addHiddenId(message?.F())
        } else { // Update a sent message to the list
            adapter?.replaceMatching(message)
        }
    }

    private fun addSentMessage(message: com.sendbird.android.message.BaseMessage) {
        // Appends without refetching, then redraws the whole list and scrolls to the new last row.
        adapter?.appendMessage(message)
        adapter?.notifyDataSetChanged()
        scrollToLatestMessage()
    }

    /**
     * The lint permission check is suppressed because the only caller,
     * checkLocationPermissionAndShare, calls this only after ACCESS_FINE_LOCATION is reported
     * granted.
     */
    @SuppressLint("MissingPermission")
    private fun sendLocationMessage() {
        val locationManager =
            this.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Reads the cached fix from the GPS provider only, without requesting an update, so the
        // position sent is whatever was last recorded.
        val lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        if (lastLocation == null) {
            Logger2.logError("sendUserLocationMessage", "No last known location")
            return
        }

        val longitude = lastLocation?.longitude
        val latitude = lastLocation?.latitude

        // Longitude comes first, then latitude, as "lon,lat". With no last GPS fix nothing is sent.
        val locationArray = "${longitude},${latitude}"

        // The customType "location" sets these coordinate messages apart from plain text messages.
        val params = UserMessageCreateParams()
        params.message = locationArray
        params.customType = "location"

        channel?.Q(params) { message, error ->
            if (error != null) { // Error.
                Logger2.logError("sendUserLocationMessage", error.message)
            } else {
                Logger2.debug("sendUserLocationMessage", message?.t())
                // On success the whole history is reloaded instead of appending the returned
                // message.
                loadMessages()
            }
        }
    }

    private fun sendTextMessage() {
        // Sends the current input text. The box is cleared only on success, so a failed message
        // stays for another try; a success also reloads the history.
        channel?.R(binding.chatMessageEdit.text.toString()) { message, error ->
            if (error != null) {    // Error.
                Logger2.logError("sendUserMessage", error.message)
                return@R
            }
            binding.chatMessageEdit.text?.clear()
            loadMessages()
        }
    }

    /* -------------------------------------------------------------------------------------------------------------
    * -------------------------------------------- Helper Methods -----------------------------------------------
    * ------------------------------------------------------------------------------------------------------------*/

    private val fileProviderAuthority = "com.dalnevan.uae.provider"

    /**
     * Creates an empty JPEG file in the app's external Pictures directory, named JPEG_ plus a
     * yyyyMMdd_HHmmss timestamp plus the random part from createTempFile, and records its path in
     * currentPhotoPath.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir)
        currentPhotoPath = image.absolutePath
        return image
    }

    /**
     * Decodes the image in two passes: the first reads only its dimensions, the second decodes
     * pixels with a sample size chosen so the larger side approaches 1280 px. It returns null when
     * the dimensions cannot be read.
     */
    private fun decodeScaledBitmap(uri: Uri): Bitmap? {
        val input = contentResolver.openInputStream(uri)
        val bitmapOptionsBounds = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
            inDither = true
            inPreferredConfig = Bitmap.Config.ARGB_8888
        }

        // The bounds-only pass allocates no pixel memory, but it consumes the stream, which is why
        // a second stream is opened for the real decode.
        BitmapFactory.decodeStream(input, null, bitmapOptionsBounds)
        input!!.close()

        // An outWidth or outHeight of -1 means the data could not be decoded, and null is
        // returned.
        val largestSide = if (bitmapOptionsBounds.outWidth != -1 && bitmapOptionsBounds.outHeight != -1)
            max(bitmapOptionsBounds.outWidth, bitmapOptionsBounds.outHeight)
        else return null

        val desiredThumbnailSize = 1280
        // The division is integer division: a 4000 px side gives 4000 / 1280 = 3, which becomes
        // 3.0. Sides of 1280 px or less give 1.0.
        val ratio = if (largestSide > desiredThumbnailSize) (largestSide / desiredThumbnailSize).toDouble() else 1.0

        val bitmapOptions = BitmapFactory.Options().apply {
            // For example, a ratio of 3.0 gives a sample size of 2, so a 4000x3000 image decodes
            // as 2000x1500.
            inSampleSize = calculateSampleSize(ratio)
            inDither = true
            inPreferredConfig = Bitmap.Config.ARGB_8888
        }

        val bitmapInputStream = contentResolver.openInputStream(uri)
        val scaledBitmap = BitmapFactory.decodeStream(bitmapInputStream, null, bitmapOptions)
        bitmapInputStream!!.close()
        return scaledBitmap
    }

    /**
     * Rounds the factor down to a power of two, the form inSampleSize is treated in. For example,
     * 3.0 gives 2 and 5.0 gives 4; a factor below 1 floors to 0, and 1 is returned instead.
     */
    private fun calculateSampleSize(factor: Double): Int {
        val k = Integer.highestOneBit(Math.floor(factor).toInt())
        return if (k == 0) 1 else k
    }

    /* -------------------------------------------------------------------------------------------------------------
    * ---------------------------------------- UI Interaction Logic ------------------------------------------------
    * ------------------------------------------------------------------------------------------------------------*/

    private fun toggleAttachMenu() {
        // Flips the attach menu between shown and hidden, then syncs the button icon to the new
        // state.
        if (binding.chatActionsContainer.visibility == View.VISIBLE) {
            binding.chatActionsContainer.visibility = View.GONE
        } else {
            binding.chatActionsContainer.visibility = View.VISIBLE
        }
        updateAttachIcon()
    }

    /** üîπ Change icon image for attach button */
    private fun updateAttachIcon() {
        // Shows the close icon while the menu is open and the plus icon while it is hidden.
        binding.chatActionsButton.setImageResource(
            if (binding.chatActionsContainer.visibility == View.VISIBLE) {
                R.drawable.ic_close_driver_chat
            } else {
                R.drawable.ic_driver_chat_plus
            }
        )
    }

    /**
     * The camera needs CAMERA and both external storage permissions. Only when requestMissing
     * reports them all granted does it open the camera and toggle the menu; otherwise the answer
     * returns through onRequestPermissionsResult.
     */
    private fun requestCameraPermissions() {
        val granted = PermissionHelper.requestMissing(
            this, arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ),
            CAMERA_PERMISSION_REQUEST
        )

        if (granted) {
            openCamera()
            toggleAttachMenu()
        }
    }

    /**
     * Requests fine location only; once it is reported granted, it sends the last GPS fix and
     * toggles the menu.
     */
    private fun checkLocationPermissionAndShare() {
        val granted = PermissionHelper.requestMissing(
            this,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            LOCATION_PERMISSION_REQUEST
        )
        if (granted) {
            sendLocationMessage()
            toggleAttachMenu()
        }
    }

    private fun openGallery() {
        val granted = PermissionHelper.requestMissing(
            this,
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
            STORAGE_PERMISSION_REQUEST
        )

        // Returns while the permission is outstanding; onStoragePermissionAllowed calls back into
        // this method after a grant.
        if (!granted) return

        toggleAttachMenu()
        // Auto background detection is switched off while the picker is in front, so the Sendbird
        // connection is not dropped while this activity is in the background; onGalleryResult
        // switches it back on.
        SendbirdChat.setAutoBackgroundDetection(false)
        PickerUtils.launchGalleryPicker(pickImageLauncher)
    }

    private fun onGalleryResult(data: ActivityResult) {
        // Re-enabled on every result, including a cancelled pick, before the result code is
        // checked.
        SendbirdChat.setAutoBackgroundDetection(true)
        if (data.resultCode == Activity.RESULT_OK) {
            val returnValue = data.data
            val uri: Uri? = returnValue?.data
            // Gallery picks are sent with source type 1, the image type.
            sendFileMessage(uri!!, 1)
        }
    }

    private fun openCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // When no camera app can handle the intent, or the image file cannot be created, the tap
        // does nothing.
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            photoFile = try {
                createImageFile()
            } catch (e: java.io.IOException) {
                null
            }

            photoFile?.also {
                photoUri = FileProvider.getUriForFile(
                    this,
                    fileProviderAuthority,
                    it
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                // TakePicture writes the photo into photoUri, and onCameraResult later reads it
                // back through photoFile.
                takePictureLauncher.launch(photoUri)
            }
        }
    }

    private fun onCameraResult(success: Boolean) {
        if (success) {
            // Builds a file Uri directly from photoFile, which sendFileMessage then reads through
            // contentResolver and FileInfoUtils.
            val photoURI = Uri.fromFile(photoFile)
            sendFileMessage(photoURI, 1)
        }
    }

    /* -------------------------------------------------------------------------------------------------------------
    * --------------------------------------- Click Listener Methods ----------------------------------------------
    * ------------------------------------------------------------------------------------------------------------*/

    private fun onAttachToggleClicked(v: View) {
        toggleAttachMenu()
    }

    private fun onSendClicked(v: View) {
        sendTextMessage()
    }

    private fun onCameraClicked(v: View) {
        requestCameraPermissions()
    }

    private fun onGalleryClicked(v: View) {
        openGallery()
    }

    private fun onLocationClicked(v: View) {
        checkLocationPermissionAndShare()
    }

    private fun onPreviewCloseClicked(
        binding: ActivityDriverChatBinding,
        v: View
    ) {
        // Clears the flag together with hiding the overlay so that the next back press leaves the
        // screen.
        previewVisible = false
        binding.imagePreviewContainer.hide()
    }

    /* -------------------------------------------------------------------------------------------------------------
    * ---------------------------------------- Lifecycle Callbacks -------------------------------------------------
    * ------------------------------------------------------------------------------------------------------------*/

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Each branch passes the granted, rationale and denied callbacks in that order; codes
        // other than the three here go only to super.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CAMERA_PERMISSION_REQUEST) {
            PermissionHelper.handleRequestResult(
                this,
                permissions,
                grantResults,
                { onCameraPermissionAllowed() },
                {
                    // Only the camera branch uses handleRequestResult, whose rationale callback
                    // carries a string; the storage and location branches use
                    // handleRequestResultCallbacks.
                    onCameraRationaleConfirmed(it)
                },
                { showCameraDeniedDialog() }
            )
        } else if (requestCode == STORAGE_PERMISSION_REQUEST) {
            PermissionHelper.handleRequestResultCallbacks(
                this,
                permissions,
                grantResults,
                { onStoragePermissionAllowed() },
                { onStorageRationaleConfirmed() },
                { showStorageDeniedDialog() })
        } else if (requestCode == LOCATION_PERMISSION_REQUEST) {
            PermissionHelper.handleRequestResultCallbacks(
                this,
                permissions,
                grantResults,
                { onLocationPermissionAllowed() },
                { onLocationRationaleConfirmed() },
                { showLocationDeniedDialog() }
            )
        }
    }

    /* -------------------------------------------------------------------------------------------------------------
    * ------------------------------------------ Unused Listener Stubs ---------------------------------------------
    * ------------------------------------------------------------------------------------------------------------*/

    fun initViewsStub() {}
    /**
     * MessageActionListener callbacks that this screen does not act on are left empty.
     */
    override fun onLinkClick(url: String) {}
    override fun onClose() {}
    override fun onCancel() {}
    override fun onRefresh() {}
    override fun onDismiss() {}
    override fun onOpenUrl(url: String) {}
    override fun onUserMessageClick(message: UserMessage) {}

    /* -------------------------------------------------------------------------------------------------------------
    * ------------------------------------------- Inner Classes ---------------------------------------------------
    * ------------------------------------------------------------------------------------------------------------*/

    // Tells the channel that the user stopped typing
    class TypingStopTask(private val activity: DriverChatActivity) : TimerTask() {
        /**
         * Reads channel when it runs, so it acts on whichever channel is current then, or does
         * nothing if none is set.
         */
        override fun run() {
            activity.channel?.B0()
        }
    }
}
