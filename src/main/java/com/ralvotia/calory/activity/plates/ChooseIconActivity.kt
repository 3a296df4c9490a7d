/*
 * Lets the user pick a plate icon from a grid. onCreate reads the optional "color" and "icon"
 * extras, loads the icon list from the application into allIcons and copies it into an
 * IconAdapter. The grid has 10 columns on tablets and 5 otherwise. A SearchTextWatcher watches the
 * search field, and two ChooseIconClickListener instances serve the back area and the no-icon
 * label. Pressing back finishes with RESULT_CANCELED.
 */
package com.ralvotia.calory.activity.plates

import android.app.Activity
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.ChooseIconClickListener
import app.adapter.IconAdapter
import app.adapter.IconSelectListener
import app.calory.util.CaloryUtils
import app.food.callbacks.SearchTextWatcher
import app.theme.ThemeColorHelper
import ui.animation.LikeButtonItemAnimator
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication
import com.ralvotia.calory.view.CustomeTextView
import com.ralvotia.calory.view.IconTextView
import java.util.ArrayList
import com.ralvotia.calory.model.IconData
import java.util.HashMap

class ChooseIconActivity : BaseActivity(), IconSelectListener {

    lateinit var iconsRecycler: RecyclerView
    var backArrow: AppCompatImageView? = null
    var headingText: CustomeTextView? = null
    lateinit var backLayout: LinearLayout
    lateinit var searchIcon: IconTextView
    lateinit var noIconText: CustomeTextView
    lateinit var searchEdit: AppCompatEditText
    /**
     * Full list loaded in onCreate; the adapter receives the same entries in its own items list,
     * so clearing that list leaves this one intact.
     */
    @JvmField var allIcons: ArrayList<IconData> = ArrayList()

    /**
     * Taken from the "icon" extra and null when that extra is absent.
     */
    var selectedIcon: String? = null
    lateinit var iconAdapter: IconAdapter
    lateinit var app: CaloryApplication

    /**
     * Skips the base implementation, records RESULT_CANCELED, then finishes.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_icon)
        setStatusBarColors(rowBackgroundColor)
        app = getApplication() as CaloryApplication
        var color = ""
        if(intent.hasExtra("color")){
            // The cast throws if the key exists but holds null.
            color = intent.getStringExtra("color") as String
        }
        if(intent.hasExtra("icon")){
            selectedIcon=intent.getStringExtra("icon") as String
        }

        iconsRecycler = findViewById<RecyclerView>(R.id.rv_icons)
        allIcons = app.loadPlateIcons()
        searchEdit = findViewById<AppCompatEditText>(R.id.ed_search)
        searchEdit.setTypeface(CaloryUtils.getTypeface(this, 4))
        noIconText=findViewById<CustomeTextView>(R.id.txt_noIcon)
        backLayout=findViewById<LinearLayout>(R.id.linear_back)
        searchIcon=findViewById<IconTextView>(R.id.icon_seaarch)
        searchIcon.setText(this@ChooseIconActivity.app.getSettingIconByName(getString(R.string.icon_search)))
        headingText=findViewById<CustomeTextView>(R.id.txtHeading)
        backArrow=findViewById<AppCompatImageView>(R.id.ivBackArrow)

        val primaryColor: Int = ThemeColorHelper.getThemeColorDefault(ThemeColorHelper.INSTANCE, this, 2)

        backArrow?.setColorFilter(primaryColor)
        headingText?.setTextColor(primaryColor)
        noIconText.setTextColor(primaryColor)

        // The !! makes the "icon" extra a precondition: without it, building the adapter throws
        // NullPointerException.
        iconAdapter = IconAdapter(this, this, selectedIcon!!, app)


        val layoutManager  = if(app.isTablet()){
            GridLayoutManager(this, 10)
        }else{
            GridLayoutManager(this, 5)
        }
        iconsRecycler.setLayoutManager(layoutManager )
        iconsRecycler.setAdapter(iconAdapter)
        // Clearing before addAll makes the adapter hold exactly the allIcons entries once;
        // notifyDataSetChanged then redraws the grid.
        iconAdapter.items.clear()
        iconAdapter.items.addAll(allIcons)
        iconAdapter.notifyDataSetChanged()

        searchEdit.addTextChangedListener(SearchTextWatcher(this, 2))
        backLayout.setOnClickListener(ChooseIconClickListener(this, 0))
        noIconText.setOnClickListener(ChooseIconClickListener(this, 1))
        // The animator gets fresh, empty maps for its active and pending animations before it is
        // attached to the grid.
        val itemAnimator = LikeButtonItemAnimator()
        itemAnimator.setActiveAnimators( HashMap<RecyclerView.ViewHolder, ViewPropertyAnimatorCompat>())
        itemAnimator.setPendingAnimators( HashMap<RecyclerView.ViewHolder, ViewPropertyAnimatorCompat>())
        iconsRecycler.setItemAnimator(itemAnimator)
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
    }
}
