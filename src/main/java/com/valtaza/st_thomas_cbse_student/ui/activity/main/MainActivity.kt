/*
 * Runs the main screen: a navigation drawer bound to a NavController, and a drawer header filled
 * from stored preferences. A top-left button either opens the drawer or steps back. A destination
 * listener keeps isHome, that button's icon and the logout icon in step with the current
 * destination. onClick and onBackPressed read isHome to pick their action. Logout clears
 * preferences and returns to the splash screen. A shared network-status LiveData is observed so
 * that losing the connection shows a snackbar.
 */
package com.valtaza.st_thomas_cbse_student.ui.activity.main

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.ui.NavigationUI
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.valtaza.st_thomas_cbse_student.R
import com.valtaza.st_thomas_cbse_student.databinding.ActivityMainBinding
import com.valtaza.st_thomas_cbse_student.ui.activity.SplashscreenActivity
import com.valtaza.st_thomas_cbse_student.utils.AppPreferenceValue
import com.valtaza.st_thomas_cbse_student.utils.Constants
import com.valtaza.st_thomas_cbse_student.utils.network_state.NetWorkMangaer
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class MainActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var binding: ActivityMainBinding
    private lateinit var mainViewmodel: MainViewmodel
    private lateinit var navController: NavController
    private lateinit var drawerLayout: DrawerLayout
    /**
     * True only while the graph's start destination is shown; the destination listener updates it
     * and the click and back handlers read it.
     */
    private var isHome: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.icImgMenu.setOnClickListener(this)
        binding.imglogout.setOnClickListener(this)
        mainViewmodel = ViewModelProvider(this, MainModelFactory())[MainViewmodel::class.java]

        navController = findNavController(R.id.myNavHostFragment)
        drawerLayout = binding.drawerlayout
        // Binds the drawer's menu items to navController, so choosing an item navigates to its
        // destination.
        NavigationUI.setupWithNavController(binding.navView, navController)
        // Three cases apply. The start destination shows the menu icon and hides logout.
        // profileFragment shows a back arrow and the logout icon. Any other destination shows a
        // back arrow and hides logout. The logout icon is therefore visible only on the profile
        // screen.
        navController.addOnDestinationChangedListener { nc: NavController, nd: NavDestination, bundle: Bundle? ->
            if (nd.id == nc.graph.startDestinationId) {
                binding.icImgMenu.setImageResource(R.mipmap.ic_menu)
                isHome = true
                binding.imglogout.visibility=View.GONE

            }
           else if (nd.id== R.id.profileFragment){
                binding.icImgMenu.setImageResource(R.drawable.ic_arrow_back)
                binding.imglogout.visibility=View.VISIBLE

                isHome = false
            }
            else {
                binding.icImgMenu.setImageResource(R.drawable.ic_arrow_back)
                isHome = false
                binding.imglogout.visibility=View.GONE
            }
        }
        setUi()
    }

    private fun setUi() {
        // If the preference instance is null, both userName and userPic are null.
        val appPreference = AppPreferenceValue.getInstance(this)
        val userName = appPreference?.getDataFromPreference(Constants.NAME)
        val userPic = appPreference?.getDataFromPreference(Constants.PROFILE_PIC)

        binding.navView.getHeaderView(0).findViewById<TextView>(R.id.txtv_user_name).text = userName
        // ic_account is shown as a placeholder while the photo loads; the image is centre-cropped,
        // then given corners of radius 20 with margin 0.
        Glide.with(this).load(userPic).placeholder(R.drawable.ic_account).centerCrop()
            .transform(RoundedCornersTransformation(20, 0))
            .into(binding.navView.getHeaderView(0).findViewById<ImageView>(R.id.img_user_image))
        binding.navView.getHeaderView(0).findViewById<TextView>(R.id.txtv_user_name).text = userName
    }

    private fun nav() {

    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.myNavHostFragment)
        // With the drawer passed in, NavigationUI opens the drawer on the start destination and
        // otherwise navigates up.
        return NavigationUI.navigateUp(navController, drawerLayout)
    }



    override fun onResume() {
        // Called on every resume, so the observer is registered each time the activity comes to
        // the foreground.
        networkStatus()
        super.onResume()
    }

    private fun networkStatus() {
        NetWorkMangaer.networkStatus.observe(this@MainActivity) { status: Int? ->
            if (status == 0) {
                // Only status 0 shows the snackbar; any other value, including null, is ignored.
                val snackbar = Snackbar
                    .make(binding.root, getString(R.string.no_network_message), Snackbar.LENGTH_LONG)
                snackbar.view.setBackgroundColor(Color.BLUE)
                snackbar.show()
            }
        }
    }

    override fun onClick(clickView: View?) {
        // Only the menu and logout icons are registered with this listener, so these two ids are
        // the only cases handled.
        when (clickView!!.id) {
            R.id.icImgMenu -> {
                // The same button opens the drawer on the start destination and pops the back
                // stack everywhere else.
                if (isHome) {
                    drawerLayout.open()
                } else {
                    navController.popBackStack()
                }

            }
            R.id.imglogout -> {
                val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
                //set title for alert dialog
                builder.setTitle(R.string.logout)
                //set message for alert dialog
                builder.setMessage(getString(R.string.logout_msg))
                builder.setIcon(android.R.drawable.ic_dialog_alert)

                //performing positive action
                builder.setPositiveButton("Yes") { _, _ ->
                    val sharedPreferences = AppPreferenceValue.getInstance(this)
                    // Clears stored preferences, then starts the splash screen and finishes this
                    // activity so that pressing back cannot return here.
                    sharedPreferences!!.clear()
                    val intent = Intent(
                        this,
                        SplashscreenActivity::class.java
                    )
                    startActivity(intent)
                    this.finish()

                }
                //performing negative action
                builder.setNegativeButton("No") { _, _ ->
                }
                // Create the AlertDialog
                val alertDialog: AlertDialog = builder.create()
                // Set other dialog properties
                alertDialog.setCancelable(false)
                alertDialog.show()
            }

        }
    }


    override fun onBackPressed() {
        // Back on the start destination asks before finishing; elsewhere it falls through to the
        // default back handling.
        if (isHome) {
            val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
            builder.setTitle("Exit")
            builder.setMessage(getString(R.string.exit_msg))
            builder.setIcon(android.R.drawable.ic_dialog_alert)
            //performing positive action
            builder.setPositiveButton("Yes") { _, _ ->
                this.finish()
            }
            //performing negative action
            builder.setNegativeButton("No") { _, _ ->
            }

            // Create the AlertDialog
            val alertDialog: AlertDialog = builder.create()
            // Set other dialog properties
            alertDialog.setCancelable(false)
            alertDialog.show()
        } else {
            super.onBackPressed()
        }

    }

}
