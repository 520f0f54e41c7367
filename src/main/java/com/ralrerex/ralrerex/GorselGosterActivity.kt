/*
 * Shows the image whose URL arrives in the "resimurl" extra, loads a banner into the layout's ad
 * view, and offers two buttons that set that image as the lock-screen or home-screen wallpaper.
 * Each button follows the same sequence: request an interstitial, show it if it reports loaded,
 * otherwise apply the wallpaper at once. A close listener applies the wallpaper after the ad. The
 * wallpaper bitmap is taken from the on-screen ImageView, so it matches what is drawn at the
 * view's current size rather than the source image.
 */
package com.ralrerex.ralrerex

import android.app.WallpaperManager
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.drawToBitmap
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.squareup.picasso.Picasso

class GorselGosterActivity : AppCompatActivity() {
    lateinit var mAdView : AdView
    var mInterstitialAd: InterstitialAd? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gorsel_goster)

        // Requires the starting intent to carry extras, because the !! throws when they are
        // absent.
        Picasso.get().load(intent.extras!!.get("resimurl").toString()).into(findViewById<ImageView>(R.id.imageView))

        MobileAds.initialize(this) {}

        mAdView = findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)


        val adView = AdView(this)
        adView.adSize = AdSize.BANNER
        adView.adUnitId = "YOUR_BANNER_AD_UNIT_ID"





        mInterstitialAd = InterstitialAd(this)

        mInterstitialAd?.adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID"



        // This button sets the lock-screen wallpaper.
        findViewById<Button>(R.id.kilitEkraniYapBtn).setOnClickListener {

            if (mInterstitialAd != null) {
                mInterstitialAd?.loadAd(AdRequest.Builder().build());
            }

            if (mInterstitialAd != null && mInterstitialAd?.isLoaded!!) {
                mInterstitialAd?.show();
            } else {
                setWallpaperKilitEkrani()
            }


                // The listener applies the lock-screen wallpaper once a shown interstitial is
                // closed.
                mInterstitialAd!!.setAdListener(object : AdListener() {
                    override fun onAdClosed() {
                        setWallpaperKilitEkrani()

                    }
                })
        }

        // This button mirrors the lock-screen one but sets the home-screen wallpaper.
        findViewById<Button>(R.id.anaEkranYapBtn).setOnClickListener {
            if (mInterstitialAd != null) {
                mInterstitialAd?.loadAd(AdRequest.Builder().build());
            }

            if (mInterstitialAd != null && mInterstitialAd?.isLoaded!!) {
                mInterstitialAd?.show();
            } else {
                setWallpaperDuvarKagiti()
            }

            mInterstitialAd!!.setAdListener(object : AdListener() {
                override fun onAdClosed() {
                    setWallpaperDuvarKagiti()

                }
            })

        }

    }

    fun setWallpaperDuvarKagiti() {
        // drawToBitmap renders the view as it is laid out, so the view must already have a size.
        var bitmap = findViewById<ImageView>(R.id.imageView).drawToBitmap()
        val wallpaperManager = WallpaperManager.getInstance(this)
        // A null crop hint uses the whole bitmap, and FLAG_SYSTEM sets only the home screen.
        wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM)
        Toast.makeText(this, "Duvar Kağıdı Ayarlandı", Toast.LENGTH_SHORT).show()
    }

    fun setWallpaperKilitEkrani() {
        var bitmap = findViewById<ImageView>(R.id.imageView).drawToBitmap()
        val wallpaperManager = WallpaperManager.getInstance(this)
        // FLAG_LOCK sets only the lock screen and leaves the home wallpaper as it is.
        wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK)
        Toast.makeText(this, "Kilit Ekranı Ayarlandı", Toast.LENGTH_SHORT).show()
    }
}
