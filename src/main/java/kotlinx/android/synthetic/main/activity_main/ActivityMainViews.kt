package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.Pelnevel.cdapapers.R
import com.google.android.material.navigation.NavigationView

// The views of activity_main by id, as the Kotlin Android Extensions plugin would provide them.

val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)

val Activity.toolbar_title: TextView get() = findViewById(R.id.toolbar_title)

val Activity.drawerLayout: DrawerLayout get() = findViewById(R.id.drawerLayout)

val Activity.navigationView: NavigationView get() = findViewById(R.id.navigationView)
