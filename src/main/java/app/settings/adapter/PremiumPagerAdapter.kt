/*
 * Shows PremiumFeatureModel entries as ViewPager pages, each inflated with an icon, a title and a
 * description. instantiateItem adds the inflated view to the pager and returns that same view as
 * the page key. isViewFromObject matches the key by identity, and destroyItem removes it. list
 * must hold only PremiumFeatureModel entries. With an empty list, getCount is zero and no page is
 * built.
 */
package app.settings.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.theme.ThemeColorHelper
import com.ralvotia.calory.R
import com.ralvotia.calory.model.common.PremiumFeatureModel
import com.ralvotia.calory.utils.CaloryApplication
import com.ralvotia.calory.view.CustomeTextView
import com.ralvotia.calory.view.IconTextView

class PremiumPagerAdapter(val context: Context, val list: ArrayList<*> = ArrayList<Any>(), private val app: CaloryApplication, private val activity: Activity) : PagerAdapter() {
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // This cast and the one in instantiateItem throw if the adapter is used with a container
        // that is not a ViewPager.
        container as ViewPager
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return list.size

    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val txtIcon: IconTextView
        val imageIcon: AppCompatImageView
        val linearIcon: LinearLayout
        val tvTitle: CustomeTextView
        val tvDescription: CustomeTextView
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent, so the layout's root layout params are not applied.
        val view = layoutInflater.inflate(R.layout.premium_feature_layout, null)
        txtIcon = view.findViewById(R.id.txt_icon)
        imageIcon = view.findViewById(R.id.imgIcon)
        linearIcon = view.findViewById(R.id.linear_icon)
        tvTitle = view.findViewById(R.id.tv_title)
        tvDescription = view.findViewById(R.id.tv_description)
        ThemeColorHelper.applyBackgroundDefault(activity,linearIcon,R.drawable.circle_blue_background,16)

        val obj = list[position] as PremiumFeatureModel
        // Font icons are text glyphs looked up by fontIcon. Every other entry shows the same
        // remove_ads drawable, whatever else the model holds.
        if (obj.isFontIcon) {
            txtIcon.visibility = View.VISIBLE
            imageIcon.visibility = View.GONE
            txtIcon.text = app.getSettingIconByName(obj.fontIcon)

        } else {
            txtIcon.visibility = View.GONE
            imageIcon.visibility = View.VISIBLE
            val drawable = ContextCompat.getDrawable(app, R.drawable.remove_ads)
            imageIcon.setImageDrawable(drawable)

        }
        tvTitle.text = obj.title
        tvDescription.text = obj.description
        container as ViewPager
        // Added at index 0. The pager finds pages through the returned view, not through child
        // order.
        container.addView(view, 0)
        return view

    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }
}
