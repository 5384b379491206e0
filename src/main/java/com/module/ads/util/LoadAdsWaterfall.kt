/*
 * Walks one ad place's configured sources in priority order and asks each named loader for an ad.
 * The first ad returned is wrapped with its source details. Every attempt is logged as a fill
 * event and the winning source also as a request event.
 */
package com.module.ads.util

import android.content.Context
import android.os.Bundle
import core.LoaderRegistry
import adcache.AdConfigCache
import model.AdResult
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import kotlinx.coroutines.yield

// Tries the place's ad sources from highest to lowest priority until one of them loads an ad
suspend fun loadAdsWaterfall(place: String?, context: Context): AdResult? {
    // A null place or unknown place yields null without any analytics.
    val adPool = if (place == null) null else AdConfigCache.adGroups[place]
    val sources = adPool?.sources ?: return null
    // The sort is stable, so sources with equal priority keep their configured order.
    val sortedList = sources.sortedByDescending { it.priority }
    for (adSource in sortedList) {
        val adSrc = adSource.name
        val fillParams = ParametersBuilder()
        fillParams.param("ad_site", place)
        fillParams.param("ad_source", adSrc)
        // This is logged before loading, even when no loader exists for the source.
        Firebase.analytics.logEvent("Ad_fill", fillParams.bundle as Bundle)
        val loaderKey = adSource.name
        // A source with no name or no registered loader is skipped.
        val loader = if (loaderKey == null) null else LoaderRegistry.loaders[loaderKey]
        val ad = loader?.load(context, adSource.unitId, place)
        if (ad != null) {
            val loaderName = adSource.name
            val requestParams = ParametersBuilder()
            requestParams.param("ad_site", place)
            requestParams.param("ad_source", loaderName)
            Firebase.analytics.logEvent("Ad_request", requestParams.bundle as Bundle)
            return AdResult(adSource.name, adSource.priority, ad, place, adSource.extras)
        }
        // Suspends between attempts so other coroutines run and cancellation can stop the loop.
        yield()
    }
    return null
}
