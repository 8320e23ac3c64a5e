/*
 * Declares catalog reads; both result types are written with fully qualified names instead of
 * imports.
 */
package app.remote

import kotlinx.coroutines.flow.Flow

interface CatalogApi {

    fun getRatesCatalog(): Flow<com.dalnevan.uae.model.CmsContent>

    fun getCatalogItem(id: String): Flow<com.dalnevan.uae.model.CatalogItem>

}
