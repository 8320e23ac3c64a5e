/*
 * Runs a chat screen with a driver over a Sendbird group channel. It fetches the channel named by
 * the intent's URL, then reloads the newest 100 messages into a ChatAdapter each time a message is
 * sent or arrives on that channel. Text, images from the camera or gallery, and the last known GPS
 * position can be sent. A file send shows a pending item at once and swaps it for the server copy
 * when the upload callback returns. The shared channel field stays unset until the fetch finishes,
 * so each send method checks it first, and a Timer per edit reports typing start and stop.
 */
package com.dalnevan.uae.feature_driver_chat.presentation

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location
import android.location.LocationManager
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.sendbird.android.BaseChannel
import com.sendbird.android.BaseMessage
import com.sendbird.android.FileMessage
import com.sendbird.android.GroupChannel
import com.sendbird.android.SendBird
import com.sendbird.android.SendBirdException
import com.sendbird.android.UserMessage
import com.sendbird.android.UserMessageParams
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.dalnevan.uae.R
import com.dalnevan.uae.activity.BaseActivity
import com.dalnevan.uae.adapter.ChatAdapter
import com.dalnevan.uae.databinding.ActivityDriverChatBinding
import com.dalnevan.uae.fragment.AppDialog
import com.dalnevan.uae.fragment.CameraPermissionDeniedDialogFragment
import com.dalnevan.uae.fragment.LocationPermissionDeniedDialogFragment
import com.dalnevan.uae.fragment.ReadWriteExternalPermissionDeniedDialogFragment
import com.dalnevan.uae.util.ActivityLauncherHelper
import com.dalnevan.uae.util.DialogUtils2
import com.dalnevan.uae.util.Logger
import com.dalnevan.uae.util.SessionManager
import permission.PermissionHelper
import files.FileInfoHelper
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * Chat activity for Sendbird messaging with driver.
 *
 * Supports:
 * - Text messages
 * - Image attachments (camera + gallery)
 * - Location sharing
 */
class DriverChatActivity : BaseActivity(), ChatAdapter.ChatActionListener {

    private lateinit var binding: ActivityDriverChatBinding

    /**
     * Created on the first successful history load in loadPreviousMessages, not in onCreate.
     */
    private lateinit var listAdapter: ChatAdapter
    /**
     * Set only inside the getChannel callback; the three send methods and TypingStopTask test
     * isInitialized before using it.
     */
    private lateinit var channel: GroupChannel
    private var photoPath: String? = null
    /**
     * The file the camera writes into; set by dispatchCameraIntent and read back by cameraLauncher
     * once capture succeeds.
     */
    private var photoFile: File? = null
    private lateinit var photoUri: Uri
    /**
     * True while the full-size image overlay is shown, so onBackPressed closes the overlay instead
     * of leaving the screen.
     */
    private var isPreviewVisible = false
    /**
     * Replaced on every text edit; its one pending task ends the typing state 500 ms after the
     * last change.
     */
    private var typingTimer: Timer? = null
    private lateinit var sendbirdUrl: String
    private lateinit var driverName: String
    /**
     * Must match the authority of the app's declared FileProvider, or getUriForFile throws.
     */
    private val fileProviderAuthority = "com.dalnevan.uae.provider"

    // Gallery launcher
    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        SendBird.setAutoBackgroundDetection(true)
        // Background detection, turned off in openGallery, has just been switched back on whatever
        // the result, so it is restored even after a cancelled picker. Only an OK result leads to
        // a send, as an image (type 1).
        if (result.resultCode == Activity.RESULT_OK) {
            val selectedImageUri = result.data?.data
            sendFile(selectedImageUri!!, 1)
        }
    }

    // Camera launcher (image capture)
    private val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { success ->
        if (success) {
            // Builds a file URI from the photoFile field rather than reusing the content URI
            // handed to the camera; both point at the same image.
            val photoUri = Uri.fromFile(photoFile)
            sendFile(photoUri, 1)
        }
    }

    /**
     * A missing extra becomes the literal text "null" through toString, so both lateinit fields
     * are set once this runs.
     */
    override fun readIntentExtras() {
        super.readIntentExtras()
        sendbirdUrl = intent.getStringExtra("EXTRA_SENDBIRD_URL").toString()
        driverName = intent.getStringExtra("EXTRA_DRIVER_NAME").toString()
    }

    override fun onReopenTicket() {
        // Not used in driver chat
    }

    override fun onBackPressed() {
        // The overlay is closed first; only a second press with no overlay leaves the activity.
        if (isPreviewVisible) {
            binding.previewContainer.visibility = View.GONE
            isPreviewVisible = false
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDriverChatBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // setupViews reads driverName, so the extras must already be read. connectSendbird runs
        // after the views exist because its callbacks write into binding.
        setupViews()
        connectSendbird()
    }

    override fun onDestroy() {
        // Cancelling stops any endTyping task still scheduled. The handler is then removed with
        // the same account-number key used to add it.
        typingTimer?.cancel()
        SendBird.removeChannelHandler(SessionManager.getInstance().accountNumber)
        super.onDestroy()
    }

    private fun setupViews() {
        val colorId = R.color.VIRGIN_RED
        title = driverName

        setStatusBarColorRes(colorId)
        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setTitle(this@DriverChatActivity.title)
        }

        val layoutManager = LinearLayoutManager(this)
        // Anchors the list to the bottom so the newest messages stay in view as items are added.
        layoutManager.stackFromEnd = true
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setHasFixedSize(true)

        // Driver name display
        binding.driverNameText.text = driverName

        // Click listeners
        binding.attachButton.setOnClickListener { onAttachClicked(it) }
        binding.sendButton.setOnClickListener { onSendClicked(it) }
        binding.cameraButton.setOnClickListener { onCameraButtonClicked(it) }
        binding.galleryButton.setOnClickListener { onGalleryButtonClicked(it) }
        binding.locationButton.setOnClickListener { onLocationButtonClicked(it) }

        // Typing indicator
        typingTimer = Timer()
        // Each edit calls onTextChanged and then afterTextChanged, so the old timer is cancelled
        // and typing restarted before a new stop task is scheduled.
        binding.messageInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {
                // Dropping the task from the previous edit means steady typing keeps the typing
                // state on.
                typingTimer!!.cancel()
                typingTimer!!.purge()
                if (::channel.isInitialized) channel.startTyping()
                // Toggle send button
                binding.sendButton.isEnabled = s.isNotEmpty()
                binding.sendButton.alpha = if (s.isNotEmpty()) 1.0f else 0.4f
            }

            override fun afterTextChanged(editable: Editable) {
                // A cancelled Timer accepts no new tasks, so a fresh one is made each time. For
                // example, edits at 0 ms and 300 ms end typing at 800 ms.
                typingTimer = Timer()
                typingTimer!!.schedule(TypingStopTask(this@DriverChatActivity), 500)
            }
        })

        // Preview dismiss
        binding.closePreviewButton.setOnClickListener { onPreviewCloseClicked(it) }
    }

    // ========================
    // Click Handlers
    // ========================

    private fun onAttachClicked(view: View) {
        toggleAttachmentMenu()
    }

    private fun onSendClicked(view: View) {
        sendTextMessage()
    }

    private fun onCameraButtonClicked(view: View) {
        // Only asks for permission; capture itself begins in openCamera.
        PermissionHelper.requestCameraPermission(this)
    }

    private fun onGalleryButtonClicked(view: View) {
        PermissionHelper.requestStoragePermission(this)
    }

    private fun onLocationButtonClicked(view: View) {
        PermissionHelper.requestLocationPermission(this)
    }

    private fun onPreviewCloseClicked(view: View) {
        isPreviewVisible = false
        binding.previewContainer.visibility = View.GONE
    }

    private fun toggleAttachmentMenu() {
        if (binding.attachMenu.visibility == View.VISIBLE) {
            binding.attachMenu.visibility = View.GONE
        } else {
            binding.attachMenu.visibility = View.VISIBLE
        }
        // Must follow the visibility change, because the icon is picked from the new state: a
        // close icon while the menu is open, a plus icon while it is shut.
        updateAttachIcon()
    }

    private fun updateAttachIcon() {
        binding.attachButton.setImageResource(
            if (binding.attachMenu.visibility == View.VISIBLE)
                R.drawable.ic_close_driver_chat
            else
                R.drawable.ic_driver_chat_plus
        )
    }

    // Permission-granted actions
    fun openCamera() {
        dispatchCameraIntent()
        // toggleAttachmentMenu flips the state, so this closes the menu only when it was open.
        toggleAttachmentMenu()
    }

    fun openGallery() {
        toggleAttachmentMenu()
        // Turned off so that leaving for the picker is not treated as the app going to background.
        // galleryLauncher turns it back on.
        SendBird.setAutoBackgroundDetection(false)
        ActivityLauncherHelper.launchGallery(galleryLauncher)
    }

    fun shareLocation() {
        sendLocation()
        toggleAttachmentMenu()
    }

    // ========================
    // Sendbird Connection
    // ========================

    private fun connectSendbird() {
        // The lambda runs asynchronously, and sends do nothing until it assigns channel. A failed
        // fetch is only logged, which leaves the screen without a channel.
        GroupChannel.getChannel(sendbirdUrl) { groupChannel: GroupChannel?, e: SendBirdException? ->
            if (e == null && groupChannel!!.k0()) {
                // Keep the channel and load its history once the call completes
                groupChannel.m0 {
                    channel = groupChannel
                    loadPreviousMessages()
                }
            } else if (e != null) {
                Logger.e("Sendbird :", e.message)
            }
        }

        // Registered under the account number; onDestroy removes it with that same key.
        SendBird.addChannelHandler(
            SessionManager.getInstance().accountNumber,
            object : SendBird.ChannelHandler() {
                override fun onMessageReceived(baseChannel: BaseChannel?, baseMessage: BaseMessage?) {
                    // Events from other channels, or from before the channel is set, are dropped.
                    // A match is marked read, and the recent history is reloaded rather than the
                    // one message being appended.
                    if (!::channel.isInitialized || baseChannel?.url != channel.url) return
                    (baseChannel as GroupChannel).markAsRead()
                    loadPreviousMessages()
                }

                override fun u(groupChannel: GroupChannel?) {
                    super.u(groupChannel)
                    listAdapter.notifyDataSetChanged()
                }

                override fun onTypingStatusUpdated(groupChannel: GroupChannel?) {
                    super.onTypingStatusUpdated(groupChannel)
                    val typingMembers = groupChannel?.b0()
                    // The label always reads "Customer is typing..." whatever the list holds; a
                    // null or empty list hides it.
                    if (typingMembers != null && typingMembers.isNotEmpty()) {
                        typingMembers[0].b()
                        val typingUser = "Customer"
                        val text = String.format("%s %s", typingUser, "is typing...")
                        binding.typingText.text = text
                        binding.typingText.visibility = View.VISIBLE
                    } else {
                        binding.typingText.visibility = View.GONE
                    }
                }
            }
        )
    }

    private fun loadPreviousMessages() {
        val previousMessageListQuery = channel.createPreviousMessageListQuery()
        // Each reload fetches only the newest 100 messages.
        previousMessageListQuery.setLimit(100)
        previousMessageListQuery.load { messages: MutableList<BaseMessage>?, e: SendBirdException? ->
            if (e == null) {
                // The adapter is built once, on the first successful load, and wired to this
                // activity as its action listener.
                if (!::listAdapter.isInitialized) {
                    listAdapter = ChatAdapter(this, true)
                    listAdapter.setListener(this)
                    binding.recyclerView.adapter = listAdapter
                }
                // Every reload re-adds the whole page; addMessageIfAbsent keeps messages already
                // listed from showing twice.
                for (message in messages!!) {
                    listAdapter.addMessageIfAbsent(message)
                }
                // Show/hide empty state
                binding.emptyLayout.visibility = if (listAdapter.messages.size > 0) View.GONE else View.VISIBLE
                scrollToBottom()
                // After drawing, the channel is marked read and handed to the adapter for read
                // receipts.
                channel.markAsRead()
                listAdapter.setReadReceiptProvider(channel)
            }
        }
    }

    // ========================
    // Send Messages
    // ========================

    private fun sendTextMessage() {
        // Nothing is sent until the channel fetch has finished.
        if (::channel.isInitialized) {
            channel.sendUserMessage(binding.messageInput.text.toString()) { userMessage: UserMessage?, e: SendBirdException? ->
                if (e != null) {
                    Logger.e("sendUserMessage", e.message)
                } else {
                    // Clearing the input fires the TextWatcher, which disables the send button
                    // again.
                    binding.messageInput.text?.clear()
                    loadPreviousMessages()
                }
            }
        }
    }

    // type: 0 = any media (resolved by extension), 1 = image, 2 = video
    private fun sendFile(uri: Uri, type: Int) {
        if (!::channel.isInitialized) return
        // A null result from FileInfoHelper shows a retry dialog and stops. Otherwise the map
        // supplies the path, the mime type and, for files sent as they are, the size.
        val fileInfo = FileInfoHelper.getFileInfo(this, uri)
        if (fileInfo == null) {
            DialogUtils2.showErrorDialog(
                this,
                getString(R.string.error_send_file_message),
                getString(R.string.label_please_try_againe),
                getString(R.string.btn_ok),
                FileErrorDismissListener()
            )
            return
        }

        val path = fileInfo["path"] as String?
        var mime = fileInfo["mime"] as String?

        if ((type == 1 || type == 0)
            && !mime!!.startsWith("image")
        ) {
            mime = "image/jpeg"
        } else if (type == 2
            && !mime!!.startsWith("video")
        ) {
            mime = "video/mp4"
        } else if ((type == 0)
            && path != null
        ) {
            mime = if (path.endsWith(".mp4")) "video/mp4" else if (path.endsWith(".jpg")) "image/jpg" else if (path.endsWith(".gif")) "image/gif" else if (path.endsWith(".png")) "image/png" else mime
        }

        // The null-path check comes after the mime step and uses its own dismiss listener.
        if (path == null) {
            DialogUtils2.showErrorDialog(
                this,
                getString(R.string.error_send_file_message),
                getString(R.string.label_please_try_againe),
                getString(R.string.btn_ok),
                NullPathDismissListener()
            )
            return
        }

        try {
            val lowerMime = mime!!.lowercase(Locale.getDefault())
            val file: File
            var name: String
            var size: Int
            var tempFile: File? = null
            // A GIF is sent as the original file with the size FileInfoHelper reported; other
            // images are re-encoded below.
            if (lowerMime.contains("gif")) {
                file = File(path)
                name = file.getName()
                size = fileInfo["size"] as Int
            } else {
                if (mime.startsWith("image")) {
                    // Re-encoded images go to a temporary .jpg in the default temp directory,
                    // which the send callback deletes.
                    file = File.createTempFile("desk", ".jpg")
                    tempFile = file
                    name = file.getName()
                    // The bitmap is downscaled by a power-of-two factor chosen from its longer
                    // side.
                    val bmp = decodeScaledBitmap(uri)
                    if (bmp != null) {
                        // Written as JPEG at quality 80; use closes the stream even if compress
                        // throws.
                        BufferedOutputStream(FileOutputStream(file)).use { out ->
                            bmp.compress(
                                Bitmap.CompressFormat.JPEG,
                                80,
                                out
                            )
                        }
                    }
                    // Read after writing, so this is the re-encoded length, not the source's.
                    size = file.length().toInt()
                    // Bitmap.compress writes no EXIF, so the orientation tag is copied from the
                    // source path into the new file to keep the image the same way up.
                    val exifInterface = ExifInterface(path)
                    val exifOrientation =
                        exifInterface.getAttribute(ExifInterface.TAG_ORIENTATION)
                    val tag = ExifInterface(file.absolutePath)
                    tag.setAttribute(ExifInterface.TAG_ORIENTATION, exifOrientation)
                    tag.saveAttributes()
                } else {
                    // Non-image media such as video is sent from its original path at the reported
                    // size.
                    file = File(path)
                    name = file.getName()
                    size = fileInfo["size"] as Int
                }
            }

            // Asks the server for square thumbnails of 240 and 320 pixels.
            val thumbnailSizes = ArrayList<FileMessage.ThumbnailSize>()
            thumbnailSizes.add(FileMessage.ThumbnailSize(240, 240))
            thumbnailSizes.add(FileMessage.ThumbnailSize(320, 320))
            // sendFileMessage returns a pending message at once. Its callback later deletes any
            // temp file and passes the result to onFileSent.
            val pendingMessage = channel.sendFileMessage(
                file, name, mime, size, "", null, thumbnailSizes
            ) { message, e ->
                tempFile?.delete()
                onFileSent(message, e)
            }
            // The local URI is linked to the pending message before it is added, so the adapter
            // has it when it draws the item.
            listAdapter.putFileUri(pendingMessage, uri)
            addMessage(pendingMessage)
        } catch (e: IOException) {
            e.printStackTrace()
            DialogUtils2.showErrorDialog(
                this,
                getString(R.string.error_send_file_message),
                getString(R.string.label_please_try_againe),
                getString(R.string.btn_ok),
                FileErrorDismissListener()
            )
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * On failure the message's requestId goes to addPending; on success the server message
     * replaces the pending one in the adapter.
     */
    private fun onFileSent(message: FileMessage, e: SendBirdException?) {
        if (e != null) {
            listAdapter.addPending(message.requestId)
        } else {
            listAdapter.replaceMessage(message)
        }
    }

    private fun sendLocation() {
        var mLocationManager = getSystemService(Activity.LOCATION_SERVICE) as LocationManager
        if (!::channel.isInitialized) return
        // No new location request is made; this reads whatever GPS fix the system has cached.
        var location: Location? = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        if (location == null) {
            Toast.makeText(this, "Current location is not available", Toast.LENGTH_SHORT).show()
            return
        }
        val lng = location?.longitude
        val lat = location?.latitude
        // Sent as "longitude,latitude", in that order, with custom type "location". It is sent
        // only when a cached GPS fix exists.
        val coordinate = "$lng,$lat"
        val params = UserMessageParams()
        params.setMessage(coordinate)
        params.setCustomType("location")
        channel.sendUserMessage(params) { userMessage: UserMessage?, e: SendBirdException? ->
            if (e != null) {
                Logger.e("sendUserLocationMessage", e.message)
            } else {
                Logger.d("sendUserLocationMessage", userMessage?.message)
                // Reloads history so the sent location appears through the same path as received
                // messages.
                loadPreviousMessages()
            }
        }
    }

    /**
     * Used for the pending file message: it appends the message, redraws the whole list and
     * scrolls to it.
     */
    private fun addMessage(message: BaseMessage) {
        listAdapter.addMessage(message)
        listAdapter.notifyDataSetChanged()
        scrollToBottom()
    }

    // ========================
    // ChatAdapter.ChatActionListener
    // ========================

    override fun onImageClicked(message: FileMessage?) {
        // Show the tapped image in the preview overlay
        message?.let {
            binding.previewContainer.visibility = View.VISIBLE
            isPreviewVisible = true
            // Loads the server copy of the file by its URL into the overlay.
            Picasso.get().load(it.url).into(binding.previewImage, PictureLoadCallback())
        }
    }

    override fun onUrlPreviewClicked(message: UserMessage?) {
        // Not used in driver chat flow
    }

    override fun onMessageClicked(message: UserMessage?) {
        // Not used in driver chat flow
    }

    override fun onChatClosed() {
        // Not used in driver chat flow
    }

    override fun onChatWithAgent() {
        // Not used in driver chat flow
    }

    override fun onRetryClicked() {
        // Not used in driver chat flow
    }

    // ========================
    // Scroll
    // ========================

    private fun scrollToBottom() {
        val layoutManager = binding.recyclerView.layoutManager
        // Called after each reload and each pending add, so the newest item stays in view.
        layoutManager?.scrollToPosition(listAdapter.itemCount - 1)
    }

    // ========================
    // Permissions (delegate to PermissionHelper)
    // ========================

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only the request code and grant results are passed on; the permissions array is not.
        PermissionHelper.handleRequestResult(this, requestCode, grantResults)
    }

    /**
     * The dialog variants of the permission-denied notices; the toast variants below show a short
     * message instead.
     */
    fun showCameraDeniedDialog() {
        CameraPermissionDeniedDialogFragment.newInstance()
            .show(supportFragmentManager, CameraPermissionDeniedDialogFragment.TAG)
    }

    fun showLocationDeniedDialog() {
        LocationPermissionDeniedDialogFragment.newInstance()
            .show(supportFragmentManager, LocationPermissionDeniedDialogFragment.TAG)
    }

    fun showStorageDeniedDialog() {
        ReadWriteExternalPermissionDeniedDialogFragment.newInstance()
            .show(supportFragmentManager, ReadWriteExternalPermissionDeniedDialogFragment.TAG)
    }

    fun showCameraDeniedToast() {
        Toast.makeText(this, "Camera permission denied", Toast.LENGTH_SHORT).show()
    }

    fun showLocationDeniedToast() {
        Toast.makeText(this, "Location permission denied", Toast.LENGTH_SHORT).show()
    }

    fun showStorageDeniedToast() {
        Toast.makeText(this, "Read external storage permission denied", Toast.LENGTH_SHORT).show()
    }

    // ========================
    // Camera helper
    // ========================

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // The timestamp runs from date to seconds. createTempFile appends a random part, so two
        // photos taken in the same second still get distinct files.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        // App-specific external Pictures directory; if it is null, createTempFile falls back to
        // the default temp directory.
        val storageDirectory = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(imageFileName, ".jpg", storageDirectory)
        // Records the absolute path of the new file.
        photoPath = image.absolutePath
        return image
    }

    private fun dispatchCameraIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // resolveActivity returns null when no app handles image capture, and then nothing
        // happens.
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            var photoFile: File? = null
            try {
                photoFile = createImageFile()
            } catch (e: IOException) {
                Toast.makeText(this, "Could not create image file", Toast.LENGTH_SHORT).show()
            }
            // The field is written even when creation failed, so a failed attempt leaves it null.
            this.photoFile = photoFile
            if (photoFile != null) {
                // FileProvider turns the file into a content URI that the camera app can write to;
                // TakePicture passes that URI as its output target.
                this.photoUri =
                    FileProvider.getUriForFile(this, fileProviderAuthority, photoFile)
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, this.photoUri)
                cameraLauncher.launch(this.photoUri)
            }
        }
    }

    // ========================
    // Bitmap decode
    // ========================

    private fun decodeScaledBitmap(uri: Uri): Bitmap? {
        // Decodes in two passes: one reading only the bounds, then one decoding the sampled
        // bitmap. Each pass opens its own stream, because the first pass consumes the stream.
        val cr = contentResolver
        var inputStream = cr.openInputStream(uri)
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        options.inDither = true
        options.inPreferredConfig = Bitmap.Config.ARGB_8888
        BitmapFactory.decodeStream(inputStream, null, options)
        inputStream!!.close()
        // A value of -1 in either bound means the stream could not be decoded, so no bitmap is
        // returned.
        if (options.outWidth == -1 || options.outHeight == -1) return null

        // Only the longer side decides the scale.
        var originalSize =
            if (options.outHeight > options.outWidth) options.outHeight else options.outWidth
        // Integer division happens before the conversion. A 4000 px side gives 4000/1280 = 3, so
        // the ratio is 3.0; a 2000 px side gives 1.0; 1280 px or less stays 1.0.
        val ratio = if (originalSize > 1280)
            (originalSize / 1280).toDouble()
        else 1.0

        val bitmapOptions = BitmapFactory.Options()
        bitmapOptions.inSampleSize = calculateSampleSize(ratio)
        bitmapOptions.inDither = true
        bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888
        inputStream = cr.openInputStream(uri)
        val bmp = BitmapFactory.decodeStream(inputStream, null, bitmapOptions)
        inputStream!!.close()
        return bmp
    }

    private fun calculateSampleSize(ratio: Double): Int {
        // highestOneBit rounds down to a power of two. A ratio of 3.0 gives 2, so a 4000 px side
        // decodes at about 2000 px; a ratio of 5.0 gives 4.
        var sampleSize = Integer.highestOneBit(Math.floor(ratio).toInt())
        // For a ratio below 1, floor gives 0 and highestOneBit(0) is 0, so the result is raised to
        // 1, the smallest valid inSampleSize.
        if (sampleSize == 0) sampleSize = 1
        return sampleSize
    }

    // ========================
    // Nested utility classes
    // ========================

    class NullPathDismissListener : AppDialog.DismissCallback {
        override fun onDismiss(dialog: AppDialog) {
            // Only closes the dialog; no retry is started.
            dialog.dismiss()
        }
    }

    class FileErrorDismissListener : AppDialog.DismissCallback {
        override fun onDismiss(dialog: AppDialog) {
            dialog.dismiss()
        }
    }

    /**
     * Runs on the Timer's background thread, not the main thread, and holds the activity until it
     * runs or its timer is cancelled.
     */
    class TypingStopTask(private val activity: DriverChatActivity) : TimerTask() {
        override fun run() {
            // Typing is only ended once the channel has been fetched.
            if (activity::channel.isInitialized) activity.channel.endTyping()
        }
    }

    /**
     * Both callbacks do nothing, so a load result changes only what Picasso itself sets on the
     * view.
     */
    class PictureLoadCallback : Callback {
        override fun onSuccess() {}
        override fun onError(e: Exception) {}
    }
}
