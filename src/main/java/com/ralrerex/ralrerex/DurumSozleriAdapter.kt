/*
 * Binds each DurumGorselleriData entry to a row of the list, showing its number as text and
 * loading its URL into an image with Picasso. A row click may show an interstitial ad; otherwise,
 * or once the ad closes, it opens GorselGosterActivity with the entry's URL. mInterstitialAd is a
 * single field that every bind replaces, so a click acts on the ad object created by the latest
 * bind.
 */
package com.ralrerex.ralrerex

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.squareup.picasso.Picasso
import java.util.ArrayList

class DurumSozleriAdapter(val tumGorseller: ArrayList<DurumGorselleriData>, val myContext: Context) : RecyclerView.Adapter<DurumSozleriAdapter.PostViewHolder>()  {


    var context: Context? = myContext
    var mInterstitialAd: InterstitialAd? = null



    class PostViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostViewHolder {
        return PostViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.tek_satir_durum_sozleri,
                parent,
                false
            )
        )
    }


    override fun onBindViewHolder(holder: PostViewHolder, position: Int) {


        MobileAds.initialize(context) {}

        // A null gorselnumara is shown as the text "null", because Kotlin's toString on a null
        // Int? returns that string.
        holder.itemView.findViewById<TextView>(R.id.textView).text = tumGorseller[position].gorselnumara.toString()
        Picasso.get().load(tumGorseller[position].gorselurl).into(holder.itemView.findViewById<ImageView>(R.id.durumGorselleri))

        mInterstitialAd = InterstitialAd(context)


        mInterstitialAd?.adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID"

        holder.itemView.setOnClickListener {

            if (mInterstitialAd != null) {
                mInterstitialAd?.loadAd(AdRequest.Builder().build());

            }

            // If the ad does not yet report loaded, the row opens the viewer at once, so the click
            // still navigates.
            if (mInterstitialAd != null && mInterstitialAd?.isLoaded!!) {
                mInterstitialAd?.show();
            } else {
                var intent = Intent(myContext, GorselGosterActivity::class.java)
                // The key "resimurl" must match the extra that GorselGosterActivity reads in
                // onCreate.
                intent.putExtra("resimurl", tumGorseller[position].gorselurl)
                myContext.startActivity(intent)

            }

            // This listener is attached after show is called and opens the viewer with the same
            // URL when a shown ad is dismissed.
            mInterstitialAd!!.setAdListener(object : AdListener() {
                override fun onAdClosed() {
                    var intent = Intent(myContext, GorselGosterActivity::class.java)
                    intent.putExtra("resimurl", tumGorseller[position].gorselurl)
                    myContext.startActivity(intent)

                }
            })
        }

    }

    override fun getItemCount(): Int {
        // One row per entry in tumGorseller.
        return tumGorseller.size
    }

}
