/*
 * Shows a list of images read once from the Firebase Realtime Database path
 * cukurwallpaper/wallpaper, along with a banner ad. onCreate sets up Firebase, Mobile Ads and the
 * RecyclerView, then starts the read. The read callback fills tumGorseller, which is the same list
 * the adapter holds, shuffles it and tells the adapter to redraw.
 */
package com.ralrerex.ralrerex

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import java.util.ArrayList
import java.util.Collections

class YeniMainActivity : AppCompatActivity() {
    lateinit var mAdView : AdView
    private lateinit var mRef : DatabaseReference
    private lateinit var recyclerViewAdapter: DurumSozleriAdapter
    private lateinit var auth : FirebaseAuth
    /**
     * The adapter holds this same list, so items the database callback appends here appear on
     * screen; it stays empty until the read returns.
     */
    var tumGorseller = ArrayList<DurumGorselleriData>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_yeni_main)

        val database = FirebaseDatabase.getInstance()
        mRef = database.reference

        auth = FirebaseAuth.getInstance()

        MobileAds.initialize(this) {}

        mAdView = findViewById(R.id.adView)
        val adRequest : AdRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        var mAdView = AdView(this)
        mAdView.setAdSize(AdSize.BANNER)
        mAdView.adUnitId = "ca-app-pub-0000000000000000/0000000000"



        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.durumGorselleriRecyclerView).layoutManager = layoutManager
        recyclerViewAdapter=DurumSozleriAdapter(tumGorseller,this)
        findViewById<RecyclerView>(R.id.durumGorselleriRecyclerView).adapter = recyclerViewAdapter


        // Runs after the adapter is set, because the callback calls notifyDataSetChanged on the
        // lateinit recyclerViewAdapter.
        durumGorselleriniAl()




    }
    private fun durumGorselleriniAl() {
        // Reads the path a single time, so later changes in the database do not refresh the list.
        mRef.child("cukurwallpaper").child("wallpaper").addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // A null value means nothing is stored at the path, so the list stays empty.
                if (snapshot.value!=null) {
                    for (deger in snapshot.children){
                        val gelenVeri : DurumGorselleriData? = deger.getValue(DurumGorselleriData::class.java)

                        // A child that maps to null or lacks gorselurl is skipped.
                        var url = gelenVeri?.gorselurl ?: continue
                        Log.e("url","${url}")
                        tumGorseller.add(gelenVeri)
                        // The list is reshuffled after each add, so it ends in a random order.
                        Collections.shuffle(tumGorseller)
                    }
                    recyclerViewAdapter.notifyDataSetChanged()

                }else{

                    Log.e("numara","ad")
                }
            }

            override fun onCancelled(error: DatabaseError) {
                // When the read fails, such as a denied read, the database's message is shown and
                // the list stays empty.
                Toast.makeText(this@YeniMainActivity, error.message, Toast.LENGTH_LONG).show()
            }


        })

    }

}
