/*
 * Handles the popular help center article request by passing each successful result to
 * PopularArticleStore, where other code can read it.
 */
package com.dalnevan.uae.ui.intro

import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.model.PopularHelpCenterArticle
import com.dalnevan.uae.util.PopularArticleStore

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response

class PopularArticleCallback: VirginCallback<PopularHelpCenterArticle>() {
    override fun onError(
        call: Call<PopularHelpCenterArticle>,
        responseBodyRaw: ResponseBody,
        error: VirginError
    ) {
    }

    /**
     * The parsed body may be null. Only the parsed body is stored; the raw Retrofit response is
     * not used.
     */
    override fun onSuccess(
        call: Call<PopularHelpCenterArticle>,
        response: PopularHelpCenterArticle?,
        rawResponse: Response<*>?
    ) {
        PopularArticleStore.setPopularArticle(response)
    }
}
