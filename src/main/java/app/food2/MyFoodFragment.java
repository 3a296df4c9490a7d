/*
 * Shows the user's own foods in a vertical list with a "create new" button. onCreateView registers
 * refreshReceiver for the local broadcast "refresh_my_food_data", resolves the theme text colour
 * and finds the views. It then calls setupAdapter, which attaches a fresh MyFoodMenuAdapter and
 * launches ListUpdateAction with that adapter. onDestroyView unregisters the same receiver, so
 * each registration is tied to one view lifetime. The create button is shown only when
 * MyFood.Companion.isFromCommonFood() returns true.
 */
package app.food2;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.f0_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import app.callbacks.SwitchCallback;
import app.callbacks2.ClickDispatcher;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kotlin.jvm.internal.Intrinsics;

import com.ralvotia.calory.R;
import com.ralvotia.calory.model.myfood.MyFood;
import com.ralvotia.calory.utils.CaloryApplication;
import com.ralvotia.calory.view.CustomeTextView;

import app.coroutines.CoroutineUtils;

import app.billing.FatSecretUtils;

import java.util.ArrayList;

import androidx.activity.result.ActivityResultLauncher;

import app.myfood.ui.MyFoodMenuAdapter;

import app.theme.ThemeColorHelper;

public final class MyFoodFragment extends Fragment {
    public static final int $stable = 0;
    public CaloryApplication application;
    public CustomeTextView createButton;
    public CustomeTextView emptyView;
    public RecyclerView foodList;
    public ArrayList<com.ralvotia.calory.model.myfood.MyFood> items = new ArrayList<>();
    public final f0_2 refreshReceiver = new f0_2(this, 11);
    /**
     * Registered in the constructor because AndroidX requires result launchers to be registered
     * before the fragment reaches CREATED.
     */
    public final ActivityResultLauncher resultLauncher;
    /**
     * Overwritten in onCreateView with the value from ThemeColorHelper. That happens before
     * setupAdapter passes the colour to the adapter.
     */
    public int textColor = R.color.colorPrimary;

    public MyFoodFragment() {
        ActivityResultContract contract = new ActivityResultContracts.StartActivityForResult();
        SwitchCallback switchCallback = new SwitchCallback(this, 25);
        this.resultLauncher = registerForActivityResult(contract, switchCallback);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_my_food, viewGroup, false);
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(requireActivity());
        // Registered on every view creation and removed in onDestroyView. Recreating the view
        // therefore never leaves two registrations active.
        broadcastManager.registerReceiver(this.refreshReceiver, new IntentFilter("refresh_my_food_data"));
        this.items = new ArrayList();
        ThemeColorHelper themeColorHelper = ThemeColorHelper.INSTANCE;
        FragmentActivity requireActivity = requireActivity();
        this.textColor = ThemeColorHelper.getThemeColorDefault(themeColorHelper, requireActivity, 2);
        this.application = FatSecretUtils.getAppInstance();
        Intrinsics.checkNotNull(inflate);
        this.foodList = (RecyclerView) inflate.findViewById(R.id.rv_myFoodListing);
        this.createButton = (CustomeTextView) inflate.findViewById(R.id.txt_createNew);
        this.emptyView = (CustomeTextView) inflate.findViewById(R.id.txt_noResults);
        // Must run after foodList is looked up, because setupAdapter does nothing while foodList
        // is null.
        setupAdapter();
        CustomeTextView customeTextView = this.createButton;
        Intrinsics.checkNotNull(customeTextView);
        customeTextView.setOnClickListener(new ClickDispatcher(this, 8));
        MyFood.Companion companion = MyFood.Companion;
        if (companion.isFromCommonFood()) {
            CustomeTextView customeTextView2 = this.createButton;
            Intrinsics.checkNotNull(customeTextView2);
            // 0 is View.VISIBLE.
            customeTextView2.setVisibility(0);
        } else {
            CustomeTextView customeTextView3 = this.createButton;
            Intrinsics.checkNotNull(customeTextView3);
            // 8 is View.GONE: the button takes no space when the screen was not opened from the
            // common food list.
            customeTextView3.setVisibility(8);
        }
        CustomeTextView customeTextView4 = this.createButton;
        if (customeTextView4 != null) {
            customeTextView4.setTextColor(this.textColor);
        }
        return inflate;
    }

    @Override
    public void onDestroyView() {
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // its view is destroyed.
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(this.refreshReceiver);
        super.onDestroyView();
    }

    /**
     * Every call builds a new layout manager and adapter and launches another ListUpdateAction, so
     * a second call replaces the adapter instead of refreshing it.
     */
    public final void setupAdapter() {
        // Skips all setup when the view is not yet inflated or the fragment is detached.
        if (this.foodList != null && getActivity() != null) {
            getActivity();
            RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), 1, false);
            RecyclerView recyclerView = this.foodList;
            Intrinsics.checkNotNull(recyclerView);
            recyclerView.setLayoutManager(linearLayoutManager);
            FragmentActivity requireActivity = requireActivity();
            CaloryApplication caloryApplication = this.application;
            Intrinsics.checkNotNull(caloryApplication);
            int color = this.textColor;
            MyFoodMenuAdapter myFoodMenuAdapter = new MyFoodMenuAdapter();
            // The adapter's list starts empty; ListUpdateAction receives the adapter so it can act
            // on it after attachment.
            myFoodMenuAdapter.list = new ArrayList();
            myFoodMenuAdapter.activity = requireActivity;
            myFoodMenuAdapter.app = caloryApplication;
            myFoodMenuAdapter.textColor = color;
            myFoodMenuAdapter.inflater = LayoutInflater.from(requireActivity);
            RecyclerView recyclerView2 = this.foodList;
            Intrinsics.checkNotNull(recyclerView2);
            recyclerView2.setAdapter(myFoodMenuAdapter);
            CoroutineUtils.launch(this, new ListUpdateAction(this, myFoodMenuAdapter, 1));
        }
    }
}
