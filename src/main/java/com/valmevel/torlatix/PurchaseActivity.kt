/*
 * Shows purchasable products in a horizontal list and starts a billing flow when a product that
 * has an offer token is tapped. Products come from an activity-scoped PurchaseViewModel whose
 * LiveData must already hold a list at creation; later updates replace the adapter's list. A
 * broadcast with the action "__finish_activity" closes the screen, with the receiver registered in
 * onCreate and unregistered in onDestroy. On start the list jumps to the second item and then
 * shifts by the distance that snapHelper reports.
 */
package com.valmevel.torlatix

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView

import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import common.BaseActivity
import common.ProductAdapter
import common.PurchaseViewModel

class PurchaseActivity : BaseActivity() {

    /**
     * ViewModelLazy ties the view model to this activity's store and default factory, so it is
     * created on first access and kept across configuration changes.
     */
    private val viewModel: PurchaseViewModel by ViewModelLazy(
        PurchaseViewModel::class,
        ViewModelStoreProvider(this),
        ViewModelFactoryProvider(this)
    )

    private lateinit var adapter: ProductAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_purchase)

        setSupportActionBar(findViewById<MaterialToolbar?>(R.id.toolbar))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_close)

        val appBarLayout = findViewById<AppBarLayout>(R.id.appBarLayout)
        appBarLayout.setLiftOnScroll(true)

        // The non-null assertion requires products to hold a value before onCreate; if the
        // LiveData has no value, this line throws.
        val products = viewModel.products.value!!
        adapter = ProductAdapter(products)

        findViewById<RecyclerView>(R.id.recyclerView).apply {
            adapter = this@PurchaseActivity.adapter
        }
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        val snapHelper = androidx.recyclerview.widget.q_2()
        snapHelper.attachToRecyclerView(findViewById(R.id.recyclerView))

        // Tapping a product that has no offer token does nothing.
        adapter.onProductClick = { product ->
            product.offerToken?.also {
                LiveObjectLiveData.billingViewModel.billingFlow?.launchBillingFlow(
                    this@PurchaseActivity,
                    product.productId.toString(),
                    product.offerToken
                )
            }
        }

        findViewById<TextView>(R.id.btnAlreadyPremium).setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Each emission replaces the whole list and redraws every item.
        viewModel.products.observe(this) { products ->
            adapter.products = products
            adapter.notifyDataSetChanged()
        }

        finishActivityReceiver = object : BroadcastReceiver() {

            override fun onReceive(context: Context?, intent: Intent?) {
                finish()
            }
        }
        registerReceiver(finishActivityReceiver, IntentFilter("__finish_activity"))

        // Jumps to position 1, then, after layout, asks snapHelper for the view to align and its
        // remaining x and y offset, and scrolls by that offset. findSnapView must return a view,
        // or the assertion throws.
        findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(1)
        findViewById<RecyclerView>(R.id.recyclerView).post {
            val view = snapHelper.findSnapView(findViewById<RecyclerView>(R.id.recyclerView).layoutManager!!)!!

            val distance = snapHelper.calculateDistanceToFinalSnap(findViewById<RecyclerView>(R.id.recyclerView).layoutManager!!, view)

            distance?.let {
                findViewById<RecyclerView>(R.id.recyclerView).scrollBy(it[0], it[1])
            }
        }
    }

    /**
     * Assigned in onCreate, which always runs before onDestroy unregisters it.
     */
    private lateinit var finishActivityReceiver: BroadcastReceiver

    override fun onDestroy() {
        unregisterReceiver(finishActivityReceiver)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, "Purchase")
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, "PurchaseActivity")
        }
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }
}
