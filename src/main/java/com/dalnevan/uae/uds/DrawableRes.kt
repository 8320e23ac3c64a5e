package com.dalnevan.uae.uds

import com.dalnevan.uae.R

/** Drawables of the number rename card. */
object DrawableRes {
    val renameDoneIcon = R.drawable.ic_done_dark
    val renameSubmitIcon = R.drawable.ic_uds_rename
}
