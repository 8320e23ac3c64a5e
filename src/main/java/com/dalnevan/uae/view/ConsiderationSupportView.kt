/*
 * A card view that inflates its own layout and shows a support card: an icon loaded through
 * ImageUtils and five text fields filled through ViewUtils2. It handles no clicks. bind takes a
 * non-null card and can be called again to replace the content.
 */
package com.dalnevan.uae.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dalnevan.uae.databinding.ViewConsedirationSupportBinding
import com.dalnevan.uae.model.ConsiderationScreenDetails
import com.dalnevan.uae.util.ImageUtils
import com.dalnevan.uae.util.ViewUtils2

class ConsiderationSupportView(context: Context?) : LinearLayout(context) {

    /**
     * With attachToRoot set to true, the layout becomes a child of this LinearLayout.
     */
    private var binding: ViewConsedirationSupportBinding? = ViewConsedirationSupportBinding.inflate(LayoutInflater.from(this.context), this, true)

    init {
        setup()
    }

    private fun setup() {

    }

    fun bind(supportCard: ConsiderationScreenDetails.ConsiderationScreen.SupportCard) {
            ImageUtils.loadSecureImage(supportCard.icon, binding?.iconImage)
            ViewUtils2.bindText(context, supportCard.mainTitle, binding?.titleLabel)
            ViewUtils2.bindText(context, supportCard.subtitle, binding?.subtitleLabel)
            ViewUtils2.bindText(context, supportCard.description1, binding?.description1Label)
            ViewUtils2.bindText(context, supportCard.description2, binding?.description2Label)
            ViewUtils2.bindText(context, supportCard.chatContent, binding?.chatContentLabel)
    }

}
