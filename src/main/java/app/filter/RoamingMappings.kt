package app.filter

import android.content.Context
import com.dalnevan.uae.model.AddonsDetails
import com.dalnevan.uae.model.Country
import com.dalnevan.uae.model.VASDetails
import com.dalnevan.uae.ui.home.welteza.widget.WelteZaUiState
import app.roaming3.WelteZaMapper

// Attaches VAS details to each addon, drops addons without one and orders them as in the VAS list
fun AddonsDetails.mergeVasDetails(a: List<VASDetails>): AddonsDetails {
    val vasMap = a.associateBy { it.iD }
    // Addons are matched to VAS entries by id. When several VAS entries share an id, the last one
    // is used.
    removeIf { it.vasDetails = vasMap[it.iD]; it.vasDetails == null }
    // indexOf runs on every comparison. Example: VAS ids [7, 3] place addon 7 before addon 3.
    if (size > 1) sortWith(Comparator { i, j -> compareValues(a.indexOf(i.vasDetails), a.indexOf(j.vasDetails)) })
    return this
}

fun buildRoamingState(
    context: Context,
    allServices: AddonsDetails,
    countryList: List<Country>,
    canRequestCurrentPkg: Boolean,
    requestCurrentPkgTs: Long
): WelteZaUiState = WelteZaMapper.buildUiState(context, allServices, countryList, canRequestCurrentPkg, requestCurrentPkgTs)
