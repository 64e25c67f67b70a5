/*
 * Hosts the toolbar, navigation drawer and the MainFragment container, and asks for external
 * storage write permission. onCreate installs the layout and toolbar, checks the permission and
 * shows the fragment. onPostCreate then builds the drawer toggle and the navigation listener.
 * Drawer taps are routed to openMenuTarget only after a delay, and the share action runs only once
 * the permission is held. drawerToggle is shared state: it is set in onPostCreate and used again
 * on configuration changes.
 */
package com.Pelnevel.cdapapers

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.StrictMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import butterknife.ButterKnife
import com.google.android.gms.ads.MobileAds
import com.google.android.material.navigation.NavigationView
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : AppCompatActivity() {

    private var drawerToggle: ActionBarDrawerToggle? = null
        companion object MainActivityCompanion{
        private var requestCode = 100

            /**
             * Captures the root of v's hierarchy, not just v. createBitmap copies the drawing
             * cache, so the returned bitmap stays valid after the cache is turned off again.
             */
            fun captureView(v: View): Bitmap {

                val rootView = v.rootView
                rootView.isDrawingCacheEnabled = true
                val bitmap = Bitmap.createBitmap(rootView.drawingCache)
                rootView.isDrawingCacheEnabled = false

                return bitmap
            }
        }



    // Runs the action for a drawer item and ignores any id not listed. It is reached only through
    // the delayed callback in setupNavigationView.
    private fun openMenuTarget(itemId:Int){


        when(itemId){

            R.id.myprivacy ->{

                val   builder = CustomTabsIntent.Builder()
                builder.build().launchUrl(this, Uri.parse("https://privacy-policy.example/home"))

            }
            R.id.upsc ->{

                AppLauncher.launchApp(this, "com.Pelnevel.upscpapers")
            }

            R.id.ncert_app->{
                AppLauncher.launchApp(this,"com.solutions.ncertbooks")
            }


            R.id.moreapps->{

                // If no app handles the store search URI, the exception is swallowed and the tap
                // does nothing.
                try {
                    startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://search?q=pub:ExamplePublisher")))
                } catch (e: Exception) {
                }

            }
            R.id.rate_us->{

                rateApp()

            }
            R.id.correction->{


                val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "support@mail.example", null))
                intent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.app_name))
                startActivity(Intent.createChooser(intent, "Send email..."))



            }
        }
    }

    private fun rateApp() {
        val uri = Uri.parse("market://details?id=$packageName")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)

        // NO_HISTORY keeps the store page out of the back stack, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it in a task of its own.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        try {
            startActivity(goToMarket)
        } catch (e: android.content.ActivityNotFoundException) {
            // Falls back to the web page when no app handles the market scheme.
            startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    // Returns true only if the permission is already granted. Otherwise it shows a dialog and
    // returns false at once, so the caller's action is skipped even if the user grants later.
    // Grant runs showStoragePermissionPrompt and then issues a request with code 100.
    private fun checkStoragePermission():Boolean{
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            val builder =   AlertDialog.Builder(this)
            builder.setTitle("Need Storage Permission")
            builder.setMessage( "This App needs storage permission for storing files .")
            builder.setPositiveButton("Grant", object : android.content.DialogInterface.OnClickListener {
                override fun onClick(dialog: android.content.DialogInterface, which: Int) {
                    showStoragePermissionPrompt()
                    ActivityCompat.requestPermissions(this@MainActivity, arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE), 100)
                }
            })
            builder.show()

            return false

        }else{
            return true
        }

    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)


        // Non-null here because setSupportActionBar has just installed the toolbar.
        supportActionBar!!.setDisplayShowTitleEnabled(false)
       toolbar_title.text = "CDS Papers "

    }

    private fun showStoragePermissionPrompt() {

        // When the rationale flag is true, only a toast is shown; when it is false, the system
        // request is issued directly.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            Toast.makeText(this, "Write External Storage permission allows us to do open. Please allow this permission in App Settings.", Toast.LENGTH_LONG).show()

        } else {
            ActivityCompat.requestPermissions(this, arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE), 100)
        }
    }

    private fun setupDrawer() {
        // The open and close descriptions both use R.string.close.
        drawerToggle = object : ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.close, R.string.close) {

        }

        drawerLayout.addDrawerListener(drawerToggle!!)
        drawerToggle?.setDrawerIndicatorEnabled(true)
        drawerToggle?.syncState()
    }

    private fun setupNavigationView() {
        navigationView.itemIconTintList = null
        navigationView.setNavigationItemSelectedListener(object : NavigationView.OnNavigationItemSelectedListener {
            override fun onNavigationItemSelected(item: MenuItem): Boolean {
                val itemId = item.itemId
                // The item id is captured now, and the action runs 500 ms later while the drawer
                // closes. The isFinishing check skips it if the activity is closing by then.
                Handler().postDelayed({
                    if (!isFinishing) {
                        openMenuTarget(itemId)
                    }
                }, 500)


                drawerLayout.closeDrawer(GravityCompat.START)
                // Returning false leaves the tapped item unhighlighted in the drawer.
                return false
            }
        })
    }

    private fun showHomeFragment() {
        val homeFragment = MainFragment()
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.main_Frame, homeFragment)
        fragmentTransaction.commit()
    }

    // Does nothing when the permission is already granted. Both branches build the same dialog,
    // and only Grant triggers the system request, using the companion's requestCode.
    fun ensureStoragePermission() {


        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {


                val builder =   AlertDialog.Builder(this)
                builder.setTitle("Need Storage Permission")
                builder.setMessage( "This app needs storage permission without this app would not be able to download .")
                builder.setPositiveButton("Grant", object : android.content.DialogInterface.OnClickListener {
                    override fun onClick(dialog: android.content.DialogInterface, which: Int) {
                        dialog.cancel()
                        ActivityCompat.requestPermissions(this@MainActivity, arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE), requestCode)
                    }
                })

                // Showing a dialog on a finishing activity can fail, because its window is being
                // torn down.
                if (isFinishing()) {
                    return
                }
                builder.show()

            } else {

                val builder = AlertDialog.Builder(this)
                builder.setTitle("Need Storage Permission")
                builder.setMessage("This app needs storage permission without this app would not be able to download .")
                builder.setPositiveButton("Grant", object : android.content.DialogInterface.OnClickListener {
                    override fun onClick(dialog: android.content.DialogInterface, which: Int) {
                        dialog.cancel()
                        ActivityCompat.requestPermissions(this@MainActivity, arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE), requestCode)
                    }
                })

                if (isFinishing()) {
                    return
                }
                builder.show()
            }
        }
    }

    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // drawerToggle is created in onPostCreate, so this relies on that having already run.
        drawerToggle!!.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Installs a VM policy with no checks enabled, replacing any policy set earlier.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        setContentView(R.layout.activity_main)
        ButterKnife.bind(this)

        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000")

        //create toolbar
        setupToolbar()
        ensureStoragePermission()
        // The fragment is shown whatever the permission outcome, since ensureStoragePermission
        // only shows a dialog and returns.
        showHomeFragment()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        val inflater = menuInflater
        inflater.inflate(R.menu.menu_toolbar, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {

                onBackPressed()
                return true
            }
            R.id.action_share->{
                // When the permission is missing, a dialog appears and sharing is skipped, yet the
                // menu event is still reported as consumed.
                if(checkStoragePermission()) {
                    ShareHelper.shareApp(this)
                }
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs after onCreate and state restore, so syncState matches the drawer's restored open
        // or closed state.
        setupDrawer()
        setupNavigationView()
        drawerToggle?.syncState()
    }
}
