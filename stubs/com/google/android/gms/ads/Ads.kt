// Stand-in for Google Mobile Ads: no ad network, so an interstitial never loads.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    /**
     * Never calls listener, while the SDK reports when initialization completes.
     */
    fun initialize(context: Context?, listener: () -> Unit) {
    }
}

open class AdListener {
    open fun onAdClosed() {
    }
}

class InterstitialAd(context: Context?) {
    var adUnitId: String? = null
    val isLoaded = false

    fun loadAd(request: AdRequest) {
    }

    fun show() {
    }

    fun setAdListener(listener: AdListener) {
    }
}
