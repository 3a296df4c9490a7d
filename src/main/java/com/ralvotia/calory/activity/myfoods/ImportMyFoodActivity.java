/*
 * Sets up a screen with two food lists, laid out as newly added and already existing, for
 * reviewing imported foods and saving the new ones. onCreate binds the views and tints the
 * heading, the titles, the save button and the back arrow with the theme color. It then gives each
 * RecyclerView its own MyFoodImportAdapter and, only when StoragePaths.baseDir is set, starts
 * ImportFoodTask as a coroutine. ImportFoodTask and SaveImportedFoodsTask both receive the
 * activity itself, so they can reach its public lists and adapters.
 */
package com.ralvotia.calory.activity.myfoods;

import app.theme.ThemeColorHelper;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.FatSecretUtils;

import com.ralvotia.calory.R;
import com.ralvotia.calory.activity.BaseActivity;
import com.ralvotia.calory.utils.CaloryApplication;
import com.ralvotia.calory.view.CustomeTextView;

import app.myfood.ui.MyFoodImportAdapter;

import java.util.ArrayList;
import com.ralvotia.calory.model.myfood.MyFood;

import app.data.StoragePaths;

import app.myfood.ImportFoodTask;
import app.myfood.SaveImportedFoodsTask;

import checks.NullChecks;
import app.coroutines.CoroutineUtils;

public final class ImportMyFoodActivity extends BaseActivity {

    public RecyclerView newFoodList;
    public RecyclerView existingFoodList;
    public CustomeTextView saveButton;

    public MyFoodImportAdapter newFoodAdapter;
    public MyFoodImportAdapter existingFoodAdapter;

    /**
     * These lists are shared with the tasks, which receive the whole activity. Of the four, only
     * newFoodsToSave is read in this class, by onSaveClick, and nothing here adds to any of them.
     */
    public ArrayList<MyFood> newFoodData = new ArrayList<>();
    public ArrayList<MyFood> existingFoodData = new ArrayList<>();
    public ArrayList<MyFood> newFoodsToSave = new ArrayList<>();
    public ArrayList<MyFood> existingFoodsList = new ArrayList<>();

    public CaloryApplication app;

    public CustomeTextView headingText;
    public LinearLayout newFoodLayout;
    public LinearLayout alreadyExistLayout;

    public CustomeTextView newTitleText;
    public CustomeTextView existingTitleText;
    public AppCompatImageView backArrow;

    /**
     * The initial value is a resource id, but onCreate replaces it with the resolved theme color
     * before either adapter is built. The back arrow and both adapters therefore receive that
     * resolved color.
     */
    public int primaryColor = R.color.colorPrimary;

    public final void onBack(View view) {
        NullChecks.checkNotNullParameter(view, "view");
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        final int colorType = 2;
        final int vertical = 1;
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_import_my_food);
        CaloryApplication application = CaloryApplication.instance;
        this.app = FatSecretUtils.getAppInstance();
        this.newFoodList = (RecyclerView) this.findViewById(R.id.recycle_newAdded);
        this.saveButton = (CustomeTextView) this.findViewById(R.id.txt_save);
        this.existingFoodList = (RecyclerView) this.findViewById(R.id.recycle_alreadyExist);
        headingText = (CustomeTextView) findViewById(R.id.txtHeading);
        newTitleText = (CustomeTextView) findViewById(R.id.titleNew);
        existingTitleText = (CustomeTextView) findViewById(R.id.titleAlreadyExist);
        backArrow = (AppCompatImageView) findViewById(R.id.ivBackArrow);

        newFoodLayout = (LinearLayout) findViewById(R.id.linear_newFood);
        alreadyExistLayout = (LinearLayout) findViewById(R.id.linear_alreadyExistMyFood);

        // The chained assignment stores the theme color in both the local and the field. It has to
        // run before the adapters are constructed below, because they are handed primaryColor.
        int color = this.primaryColor = ThemeColorHelper.getThemeColorDefault(ThemeColorHelper.INSTANCE, this, colorType);
        // The header views are optional and are tinted only when found, while the two lists are
        // asserted non-null below and setup stops without them.
        if (backArrow != null) {
            backArrow.setColorFilter(primaryColor);
        }
        if (headingText != null) {
            headingText.setTextColor(color);
        }

        if (newTitleText != null) {
            newTitleText.setTextColor(color);
        }
        if (existingTitleText != null) {
            existingTitleText.setTextColor(color);
        }

        if (saveButton != null) {
            saveButton.setTextColor(color);
        }


        this.newFoodAdapter = new MyFoodImportAdapter(this, this.app, this.primaryColor);
        LinearLayoutManager newLayoutManager = new LinearLayoutManager(this);
        RecyclerView newRecyclerView = this.newFoodList;
        NullChecks.checkNotNull(newRecyclerView);
        newRecyclerView.setLayoutManager(newLayoutManager);
        newRecyclerView = this.newFoodList;
        NullChecks.checkNotNull(newRecyclerView);
        newRecyclerView.setAdapter(this.newFoodAdapter);
        this.existingFoodAdapter = new MyFoodImportAdapter(this, this.app, this.primaryColor);
        LinearLayoutManager existingLayoutManager = new LinearLayoutManager(this);
        RecyclerView recyclerView = this.existingFoodList;
        NullChecks.checkNotNull(recyclerView);
        recyclerView.setLayoutManager(existingLayoutManager);
        recyclerView = this.existingFoodList;
        NullChecks.checkNotNull(recyclerView);
        recyclerView.setAdapter(this.existingFoodAdapter);
        // The import only starts once a storage location is known
        if (StoragePaths.baseDir != null) {
            // ImportFoodTask gets this activity and the selector 1 and runs as a coroutine tied to
            // it. When baseDir is null, nothing in this class fills either list.
            CoroutineUtils.launch(this, new ImportFoodTask(this, 1));
        }
    }

    public final void onSaveClick(View view) {
        NullChecks.checkNotNullParameter(view, "view");
        // An empty newFoodsToSave only shows a toast. At least one entry is needed before
        // SaveImportedFoodsTask is launched with this activity.
        if (this.newFoodsToSave.size() > 0) {
            CoroutineUtils.launch(this, new SaveImportedFoodsTask(this));
        } else {
            this.showToast("No new food to save");
        }
    }
}
