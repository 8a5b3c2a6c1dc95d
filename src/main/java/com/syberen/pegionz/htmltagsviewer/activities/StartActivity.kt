/*
 * Acts as a splash screen that decides which screen opens first. With a network connection it
 * loads and shows an app open ad; without one it waits 1.5 seconds and opens PutAddressActivity.
 * After the ad is dismissed or fails to show, intention() chooses PermissionActivity or
 * PutAddressActivity based on the read-storage permission. A failed load goes straight to
 * PutAddressActivity, and every path calls finish().
 */
package com.syberen.pegionz.htmltagsviewer.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.syberen.pegionz.htmltagsviewer.R
import com.syberen.pegionz.htmltagsviewer.utils.Network
import com.syberen.pegionz.htmltagsviewer.utils.PermissionUtils

class StartActivity : AppCompatActivity() {


    private lateinit var network: Network
    /**
     * Assigned in initAppOpenAds just before AppOpenAd.load receives it.
     */
    private lateinit var loadCallback: AppOpenAd.AppOpenAdLoadCallback
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start)
        network = Network()
        if (network.isConnected(this@StartActivity)) {
            initAd()
        } else {
            // Posting to the main looper keeps the splash visible for 1500 ms and starts the next
            // screen on the UI thread.
            Handler(Looper.getMainLooper()).postDelayed({
                startActivity(
                    Intent(
                        applicationContext,
                        PutAddressActivity::class.java
                    )
                )
                finish()
            }, 1500)
        }


    }

    private fun initAd() {
        initAppOpenAds()
    }

    private fun initAppOpenAds() {
        loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)

                // A failed load skips intention(), so the storage permission is not checked on
                // this path.
                startActivity(Intent(applicationContext, PutAddressActivity::class.java))
                finish()
            }

            override fun onAdLoaded(appOpenAd: AppOpenAd) {
                super.onAdLoaded(appOpenAd)
                appOpenAd.fullScreenContentCallback = object :
                    FullScreenContentCallback() {
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        // Called when fullscreen content failed to show.
                        super.onAdFailedToShowFullScreenContent(adError)
                        intention()
                    }

                    override fun onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        super.onAdDismissedFullScreenContent()
                        intention()
                    }
                }
                // The ad is shown as soon as it loads; navigation then waits for one of the two
                // callbacks above.
                appOpenAd.show(this@StartActivity)
            }

        }
        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            this@StartActivity,
            getString(R.string.open_ad),
            request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            loadCallback
        )


    }

    /**
     * Whichever activity is started, finish() runs afterwards so that Back does not return to this
     * splash screen.
     */
    internal fun intention() {
        if (!PermissionUtils.hasReadStoragePermission(this)) {
            startActivity(Intent(this, PermissionActivity::class.java))
        } else {
            startActivity(Intent(this, PutAddressActivity::class.java))
        }
        finish()
    }
}
