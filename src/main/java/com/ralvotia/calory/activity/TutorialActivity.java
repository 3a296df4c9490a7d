/*
 * Onboarding flow that walks the user through five fragment pages in a pager, with a row of
 * progress bars showing how far they have got. onCreate themes the screen, builds one weighted bar
 * per page, fills the first, attaches the fragments through a page list adapter, and installs a
 * page-change listener and a replacement scroller. Moving forward goes through showNextPage, which
 * fills the next bar with updateProgress and then sets the pager's item. updateProgress indexes
 * progressBars by page number, so the bar list, pageCount and the fragment count must stay equal.
 */
package com.ralvotia.calory.activity;

import transforms.DialogTypeResolver;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlendMode;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.billing.AppConstants;
import app.billing.FatSecretUtils;

import com.ralvotia.calory.R;
import com.ralvotia.calory.utils.CaloryApplication;
import com.ralvotia.calory.view.CustomViewPager;
import com.ralvotia.calory.view.CustomeTextView;

import java.lang.reflect.Field;
import java.util.ArrayList;

import androidx.viewpager.widget.ViewPager;

import androidx.core.content.ContextCompat;

import graphics.canvas.BlendFilterHelper;

import fragments.FragmentPageList;

import app.measurement.GenderFragment;
import app.measurement.MeasurementFragment;
import app.measurement.TutorialGoalFragment;
import app.measurement.TutorialProfileFragment;
import app.measurement.TutorialWeightGoalFragment;

import app.callbacks2.TutorialLayoutListener;
import app.callbacks2.TutorialPageListener;

import app.calory.util.AppStore;
import app.calory.util.CaloryUtils;

import scroll.FixedSpeedScroller;

import kotlin.jvm.internal.Intrinsics;

public final class TutorialActivity extends BaseActivity {
    /**
     * The application object, set in onCreate and required by applyBackground and the bar-building
     * loop.
     */
    public CaloryApplication application3;
    public CustomViewPager viewPager;
    /**
     * One ProgressBar per page in page order, created in onCreate; updateProgress indexes it by
     * page number.
     */
    public ArrayList progressBars;
    public TextView titleText;
    /**
     * Index of the page being shown; it starts at 0, is logged in onCreate and is read by
     * showNextPage.
     */
    public int currentPage;
    /**
     * Must match the five fragments added in onCreate and the number of bars built, since
     * updateProgress walks from 0 to pageCount - 1.
     */
    public int pageCount = 5;

    /**
     * Fills or empties one bar for a page change. Forward fills bar step; backward empties bar
     * step + 1, the page being left. Example: going back from page 2 to page 1 calls
     * updateProgress(1, false), which animates bar 2 from 100 to 0. A step outside 0 to pageCount
     * - 1 matches no loop index and changes nothing.
     */
    public final void updateProgress(int step, boolean isForward) {
        int count = this.pageCount;

        for (int i = 0; i < count; ++i) {
            if (i == step) {
                ProgressBar bar = null;
                try {
                    CaloryUtils formatter;
                    ObjectAnimator progressBarAnimator;
                    if (isForward) {
                        // On API 29 and above, the bar's drawable is tinted with the theme's
                        // colorPrimary; BlendMode.SRC_IN keeps the drawable's shape and replaces
                        // its color.
                        if (Build.VERSION.SDK_INT >= 29) {
                            ArrayList bars = this.progressBars;
                            Intrinsics.checkNotNull(bars);
                            Drawable drawable = ((ProgressBar) bars.get(i)).getProgressDrawable();
                            BlendFilterHelper.prepare();
                            TypedValue typedValue = new TypedValue();
                            int color = typedValue.data;
                            int[] colorAttrs = new int[]{R.attr.colorPrimary};
                            TypedArray attributes = this.obtainStyledAttributes(color, colorAttrs);
                            Intrinsics.checkNotNullExpressionValue(attributes, "obtainStyledAttributes(...)");
                            color = attributes.getColor(0, 0);
                            // recycle hands the TypedArray back for reuse, so the color has to be
                            // read before this line.
                            attributes.recycle();
                            drawable.setColorFilter(BlendFilterHelper.createFilter(color, BlendMode.SRC_IN));
                        }

                        // Animates the progress property from 0 to 100; the setProgress call below
                        // also sets the final value directly.
                        progressBarAnimator = ObjectAnimator.ofInt(this.progressBars != null ? (ProgressBar) this.progressBars.get(i) : null, "progress", new int[]{0, 100});
                        formatter = AppConstants.formatter;
                        Intrinsics.checkNotNull(progressBarAnimator);
                        CaloryUtils.startAnimation(progressBarAnimator);
                        if (this.progressBars != null) {
                            bar = (ProgressBar) this.progressBars.get(i);
                        }

                        if (bar != null) {
                            bar.setProgress(100);
                        }
                    } else {
                        // Backward uses index i + 1, so when step equals pageCount - 1 the get
                        // throws and the empty catch leaves every bar as it was.
                        progressBarAnimator = ObjectAnimator.ofInt(this.progressBars != null ? (ProgressBar) this.progressBars.get(i + 1) : null, "progress", new int[]{100, 0});
                        formatter = AppConstants.formatter;
                        Intrinsics.checkNotNull(progressBarAnimator);
                        CaloryUtils.startAnimation(progressBarAnimator);
                        if (this.progressBars != null) {
                            bar = (ProgressBar) this.progressBars.get(i + 1);
                        }

                        if (bar != null) {
                            bar.setProgress(0);
                        }
                    }
                } catch (Exception e) {
                }
            }
        }

    }

    /**
     * Uses other_background_color when the material flag is set in AppStore and
     * home_background_color otherwise, the same choice onCreate makes for the status bar.
     */
    public final void applyBackground(ViewGroup viewGroup) {
        CaloryApplication application = this.application3;
        Intrinsics.checkNotNull(application);
        if (AppStore.isMaterialUEnabled(application)) {
            viewGroup.setBackgroundColor(ContextCompat.getColor(this, R.color.other_background_color));
        } else {
            viewGroup.setBackgroundColor(ContextCompat.getColor(this, R.color.home_background_color));
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_welcom);

        CaloryApplication instance = CaloryApplication.instance;
        this.application3 = FatSecretUtils.getAppInstance();
        if (AppStore.isMaterialUEnabled(this.application3)) {
            this.setStatusBarColors(ContextCompat.getColor(this, R.color.other_background_color));
        } else {
            this.setStatusBarColors(ContextCompat.getColor(this, R.color.home_background_color));
        }

        this.viewPager = (CustomViewPager) this.findViewById(R.id.viewpager);
        CustomViewPager pager = this.viewPager;
        if (pager != null) {
            // This enable is undone by the setPagingEnabled(false) call further down, which is the
            // state the pager ends in.
            pager.setPagingEnabled(true);
        }

        this.titleText = (TextView) this.findViewById(R.id.txt_title);
        LinearLayout rootLayout = (LinearLayout) this.findViewById(R.id.linear_rootView);
        Intrinsics.checkNotNull(rootLayout);
        this.applyBackground(rootLayout);
        pager = this.viewPager;
        Intrinsics.checkNotNull(pager);
        this.applyBackground(pager);
        LinearLayout dotsLayout = (LinearLayout) this.findViewById(R.id.dots);
        ViewPager pagerView = this.viewPager;
        Intrinsics.checkNotNull(pagerView);
        // The false argument keeps the normal child drawing order while the transformer is
        // applied.
        pagerView.setPageTransformer(false, new DialogTypeResolver());
        pager = this.viewPager;
        Intrinsics.checkNotNull(pager);
        pager.setPagingEnabled(false);
        this.pageCount = 5;
        // A fresh list on each onCreate, filled in page order by the loop below, so a list index
        // equals a page index.
        this.progressBars = new ArrayList();
        ViewGroup dotsGroup = (LinearLayout) this.findViewById(R.id.dots);
        int count = this.pageCount;

        for (int i = 0; i < count; ++i) {
            ProgressBar dot = new ProgressBar(this, (android.util.AttributeSet) null, 16842872);
            dot.setIndeterminate(false);
            CaloryApplication application = this.application3;
            Intrinsics.checkNotNull(application);
            Drawable progressDrawable = ContextCompat.getDrawable(application, R.drawable.rounded_layout);
            dot.setProgressDrawable(progressDrawable);
            // Zero width with weight 1 makes the bars share the row's width equally; 10 is the
            // height and the side margin, in pixels.
            LinearLayout.LayoutParams dotLayoutParams = new LinearLayout.LayoutParams(0, 10);
            dotLayoutParams.weight = 1.0F;
            dotLayoutParams.setMargins(10, 0, 10, 0);
            dotsGroup.addView(dot, dotLayoutParams);
            ArrayList bars = this.progressBars;
            if (bars != null) {
                bars.add(dot);
            }
        }

        // Fills the first bar so that page 0 shows as reached before any navigation.
        this.updateProgress(0, true);
        ViewPager adapterPager = this.viewPager;
        Intrinsics.checkNotNull(adapterPager);
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
        FragmentPageList pageList = new FragmentPageList(fragmentManager);
        TextView title = this.titleText;
        if (title != null) {
            title.setText(this.getString(R.string.str_gender));
        }

        // Logs page 0, since currentPage still holds its initial value here.
        this.logOnboardingStep(this.currentPage);
        GenderFragment genderFragment = new GenderFragment();
        ArrayList fragments = pageList.pages;
        // Pages are added in display order, gender first, matching the str_gender title set above.
        fragments.add(genderFragment);
        fragments.add(new TutorialProfileFragment());
        fragments.add(new MeasurementFragment());
        fragments.add(new TutorialWeightGoalFragment());
        fragments.add(new TutorialGoalFragment());
        adapterPager.setAdapter(pageList);
        ViewPager listenerPager = this.viewPager;
        if (listenerPager != null) {
            listenerPager.setOnPageChangeListener(new TutorialPageListener(this));
        }

        // Replace the pager's scroller to slow down page transitions
        try {
            // Reads ViewPager's private mScroller field by reflection; if the field is missing or
            // cannot be set, the catch leaves the pager's own scroller in place.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            Intrinsics.checkNotNullExpressionValue(field, "getDeclaredField(...)");
            field.setAccessible(true);
            View pagerAsView = this.viewPager;
            Intrinsics.checkNotNull(pagerAsView);
            Context context = pagerAsView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            FixedSpeedScroller scroller = new FixedSpeedScroller(context);
            scroller.duration = 500;
            field.set(this.viewPager, scroller);
        } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
        }

    }

    /**
     * Registers a TutorialLayoutListener, given both layouts, the skip button and this activity,
     * on rel1's view tree observer, which calls it when that tree's layout changes.
     */
    public final void addLayoutListener(RelativeLayout rel1, RelativeLayout rel2, CustomeTextView btn_skip) {
        rel1.getViewTreeObserver().addOnGlobalLayoutListener(new TutorialLayoutListener(rel1, btn_skip, this, rel2));
    }

    /**
     * Fills the bar for the next page before moving the pager there; currentPage is read but not
     * changed here. Example: with currentPage 1, bar 2 is animated to full and the pager goes to
     * item 2.
     */
    public final void showNextPage() {
        int nextPage = this.currentPage + 1;
        this.updateProgress(nextPage, true);
        ViewPager pager = this.viewPager;
        if (pager != null) {
            pager.setCurrentItem(nextPage);
        }

    }
}
