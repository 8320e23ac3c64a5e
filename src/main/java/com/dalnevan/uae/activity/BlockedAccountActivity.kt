/*
 * Shows the blocked-number screen, either for one SIM passed in the intent or for the account's
 * SIM list fetched from the server. The flags that readIntentExtras sets decide which: with a SIM
 * in the intent the views are bound at once, otherwise loadSimDetails fetches and
 * simDetailsCallback stores the response and calls bindViews. A single SIM in the response is
 * shown in place by its block type, a status that is not a block opens the home screen, and any
 * other list size is handed to BlockedZalveTixActivity. A bottom sheet shows a QR code drawn by
 * toQrBitmap and has a button that fetches again.
 */
package com.dalnevan.uae.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import com.google.zxing.common.BitMatrix as BitGrid
import app.navigation2.Navigator2
import app.payment2.NavigationManager
import com.google.zxing.qrcode.QRCodeWriter as QrEncoder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.dalnevan.uae.R
import com.dalnevan.uae.api.ApiClient2
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.ActivityAccountsBolckedBinding
import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.fragment.AppDialog
import com.dalnevan.uae.model.SIMDetailsResponse
import com.dalnevan.uae.model.enums.BlockingType
import com.dalnevan.uae.ui.home.UDSHomeActivity
import com.dalnevan.uae.util.DialogFactory
import com.dalnevan.uae.util.SessionManager
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

class BlockedAccountActivity : VirginBaseActivity() {

    override fun getLayoutResId(): Int {
        return R.layout.activity_accounts_bolcked
    }

    /**
     * Set only when the intent carries the SIM extra, and read only in the matching branch of
     * bindViews.
     */
    private var simDetails: SIMDetails? = null
    /**
     * Stays null until a fetch succeeds, so until then the QR sheet's check-status button treats
     * the list as not a single SIM and finishes the screen.
     */
    private var simDetailsResponse: SIMDetailsResponse? = null
    /**
     * Records only whether the key exists, not whether the parcel read back non-null; it picks
     * between showing the passed SIM and fetching.
     */
    private var hasSimDetails = false
    /**
     * Only the key's presence counts and its value is ignored; when set, the chat button closes
     * this screen instead of opening chat.
     */
    private var shouldDismiss = false

    override fun readIntentExtras() {
        super.readIntentExtras()
        hasSimDetails = intent.hasExtra("EXTRA_SIM_DETAILS")
        if (hasSimDetails) {
            simDetails = intent.extras?.getParcelable<SIMDetails>("EXTRA_SIM_DETAILS")
        }
        shouldDismiss = intent.hasExtra("EXTRA_SHOULD_DISMISS")
    }

    private lateinit var binding: ActivityAccountsBolckedBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountsBolckedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupListeners()

    }

    /**
     * On success it stores the response and rebinds the views; on error it only shows an error
     * dialog and leaves the views as they were.
     */
    private val simDetailsCallback = object : VirginCallback<SIMDetailsResponse>() {
        override fun onError(call: Call<SIMDetailsResponse>?, body: ResponseBody?, virginError: VirginError) {
            DialogFactory.errorDialogFor(this@BlockedAccountActivity, virginError)
        }

        override fun onSuccess(call: Call<SIMDetailsResponse>?, response: SIMDetailsResponse?, rawResponse: Response<*>?) {
            simDetailsResponse = response
            bindViews()
        }
    }

    private fun setupListeners() {
        setStatusBarColorRes(R.color.VIRGIN_RED)
        binding.chatWithUsButton.setOnClickListener {
            if (shouldDismiss) {
                finish()
            } else {
                Navigator2.openChat(this)
            }
        }
        binding.openQrCodeButton.setOnClickListener { showQrDialog() }
        binding.hqLocationButton.setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://goo.gl/maps/hH3gnD3u6AFfbrZ68"))) }
        binding.logoutButton.setOnClickListener { DialogFactory.showDialogWithCancel(this@BlockedAccountActivity, getString(R.string.btn_sign_out), getString(R.string.message_sign_out), getString(R.string.btn_sign_out), AppDialog.ClickListener { NavigationManager.getInstance().signOut(this@BlockedAccountActivity) }, getString(R.string.btn_cancel), null) }

        // Without a SIM from the intent nothing is bound here; bindViews runs later from the
        // callback once the fetch succeeds.
        if (!hasSimDetails) {
            loadSimDetails()
        } else {
            bindViews()
        }
    }

    /**
     * Chooses between the passed-in SIM, which always shows the B view with a toolbar and no
     * logout, and the fetched response, which is laid out by its list size.
     */
    private fun bindViews() {
        if (hasSimDetails) {
            binding.toolbar.visibility = View.VISIBLE
            binding.logoutButton.visibility = View.GONE
            setSupportActionBar(binding.toolbar)
            supportActionBar?.apply {
                setDisplayShowHomeEnabled(true)
                setDisplayHomeAsUpEnabled(true)
                title = ""
            }
            binding.blockAView.visibility = View.GONE
            binding.blockBView.visibility = View.VISIBLE
            // A null SIM or number sets null text, which leaves the label empty.
            binding.numberLabel.text = simDetails?.mobileNumber2?.shortNumberWithSpacing
            binding.progressView.showProgress()
        } else {
            simDetailsResponse?.also { simDetailsResponse ->
                if (simDetailsResponse.simDetailsList.size == 1) {
                    simDetailsResponse.simDetailsList[0].apply {
                        binding.numberLabel.text = this?.mobileNumber2?.shortNumberWithSpacing
                        // The safe call sends a null entry or a null status to the else branch.
                        when (this?.getBlockedStatus()) {
                            BlockingType.BLOCKED_A -> {
                                binding.blockAView.visibility = View.VISIBLE
                                binding.blockBView .visibility = View.GONE
                                binding.bodyLabel.text = getString(R.string.s20_5_1_PoliceBlock_NumberA_label_subtitle)
                            }
                            BlockingType.BLOCKED_B, BlockingType.BLOCKED_TRA -> {
                                // This reads mobileNumber2 without a safe call, unlike the
                                // assignment above.
                                binding.numberLabel.text = mobileNumber2.shortNumberWithSpacing
                                binding.blockAView.visibility = View.GONE
                                binding.blockBView.visibility = View.VISIBLE
                                binding.bodyLabel.text = getString(R.string.s20_5_2_PoliceBlock_NumberB_label_note)
                            }
                            else -> {
                                // Any status other than a block, including null, counts as not
                                // blocked: home is opened and this screen finishes.
                                startActivity(Intent(this@BlockedAccountActivity, UDSHomeActivity::class.java))
                                finish()
                            }
                        }
                    }
                    binding.progressView.showProgress()
                } else {
                    // The whole response is passed on; BlockedZalveTixActivity reads it back
                    // from the same key.
                    val intent = Intent(this@BlockedAccountActivity, BlockedZalveTixActivity::class.java)
                        .putExtra("EXTRA_SIM_DETAILS", simDetailsResponse)
                    startActivity(intent)
                    finish()
                }
            }
        }
    }

    @SuppressLint("InflateParams")
    private fun showQrDialog() {
        val bottomSheetDialog = BottomSheetDialog(this@BlockedAccountActivity, R.style.VirginTheme_BottomSheet_Transparent).apply {
            setContentView(LayoutInflater.from(this@BlockedAccountActivity).inflate(R.layout.bottom_sheet_qr_code, null, false))
            setCancelable(true)
        }
        val qrCodeImageView = bottomSheetDialog.findViewById<ImageView>(R.id.img_qr_code)
        val checkStatusButton = bottomSheetDialog.findViewById<Button>(R.id.checkStatusButton)
        checkStatusButton?.setOnClickListener {
            // A null response gives null == 1, which is false, so the button finishes the screen.
            val isSingleSim = simDetailsResponse?.simDetailsList?.size == 1
            if (isSingleSim) {
                bottomSheetDialog.dismiss()
                loadSimDetails()
            } else {
                finish()
            }
        }

        // Peek height is 80% of the screen height, for example 2000 px gives 1600 px.
        val peekHeight = (resources.displayMetrics.heightPixels * 0.8).toInt()
        bottomSheetDialog.behavior.peekHeight = peekHeight
        // The QR code encodes the signed-in user's e-mail address
        SessionManager.getUserProfile()?.let { profile ->
            try {
                val writer = QrEncoder()
                // A zero margin leaves no blank border around the code in the bitmap.
                val hints = hashMapOf<EncodeHintType,Int>().apply { this[EncodeHintType.MARGIN] = 0 }
                val byteMatrix = writer.encode(profile.email, BarcodeFormat.QR_CODE, 500, 500, hints)
                val bitmap = toQrBitmap(byteMatrix!!)
                qrCodeImageView!!.setImageBitmap(bitmap)
            } catch (e: java.lang.Exception) {
                DialogFactory.showSimpleDialog(this@BlockedAccountActivity, getString(R.string.label_error), getString(R.string.error_generating_qr_code))
            }
            bottomSheetDialog.show()
        }
    }

    /**
     * Shows the loading dialog through the callback, then enqueues the request asynchronously; the
     * result comes back through simDetailsCallback.
     */
    private fun loadSimDetails() {
        simDetailsCallback.showDialogWithTitle(this@BlockedAccountActivity, R.string._loading, R.string._please_wait)
        ApiClient2.createServiceC(this).simDetails.enqueue(simDetailsCallback)
    }

    /**
     * Builds the pixel array row by row at index y * width + x, for example (3, 2) in a 500-wide
     * grid lands at 1003; set modules are black and the rest transparent, so the sheet's
     * background shows through.
     */
    private fun toQrBitmap(matrix: BitGrid): Bitmap {
        val variableHeight: Int = matrix.height
        val variableWidth: Int = matrix.width
        val pixels = IntArray(variableWidth * variableHeight)
        for (y in 0 until variableHeight) {
            val offset = y * variableWidth
            for (x in 0 until variableWidth) {
                pixels[offset + x] = if (matrix.get(x, y)) Color.BLACK else Color.TRANSPARENT
            }
        }
        val bitmap = Bitmap.createBitmap(variableWidth, variableHeight, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, variableWidth, 0, 0, variableWidth, variableHeight)
        return bitmap
    }

    companion object
}
