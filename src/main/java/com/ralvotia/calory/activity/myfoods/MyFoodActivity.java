/*
 * Shows two lists of MyFood items, each with its own MyFoodListAdapter, and offers adding,
 * opening, importing and sharing them. The lists are loaded by a MyFoodLoader coroutine launched
 * on the activity, once in onCreate and again whenever selection mode ends. Sharing takes two
 * steps through a selection flag kept on both adapters: one exportMyFoods call turns it on, and a
 * later call writes the chosen foods as JSON into a cache file and offers it through a SEND
 * intent. Three result launchers route the results of the add/edit/details screens, the file
 * picker and the share sheet to MyFoodResultListener with indexes 0, 1 and 2. A local receiver for
 * refresh_data is registered only between onResume and onPause.
 */
package com.ralvotia.calory.activity.myfoods;

import app.theme.ThemeColorHelper;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.f0_2;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener;
import app.share.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.ActionCallback;
import app.billing.AppConstants;
import app.billing.FatSecretUtils;

import com.ralvotia.calory.R;
import com.ralvotia.calory.activity.BaseActivity;
import com.ralvotia.calory.jetpack.activity.food.FoodDetailsJetpackActivity;
import com.ralvotia.calory.model.foodmodel.FoodBasicInfo;
import com.ralvotia.calory.model.myfood.MyFood;
import com.ralvotia.calory.utils.CaloryApplication;
import com.ralvotia.calory.view.CustomeTextView;
import com.ralvotia.calory.view.IconTextView;

import strings.TextJoiner;

import app.myfood.ui.MyFoodListAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.UUID;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.json.JSONArray;

import app.data.StoragePaths;

import app.myfood.MyFoodClickListener;
import app.myfood.MyFoodLoader;
import app.myfood.MyFoodResultListener;

import app.calory.util.CaloryUtils;

import ui.shape.AppDispatchers;

import unnamed.FoodDetailType;
import unnamed.FoodSourceTypes;

import checks.NullChecks;
import app.coroutines.CoroutineUtils;

public final class MyFoodActivity
        extends BaseActivity
        implements OnMenuItemClickListener,
        ActionCallback {
    public CaloryApplication app;
    public IconTextView shareIcon;
    public RecyclerView myFoodRecycler;
    public RecyclerView databaseRecycler;
    public RelativeLayout addButtonLayout;
    public LinearLayout customFoodLayout;
    public LinearLayout databaseFoodLayout;
    public NestedScrollView scrollView;
    public MyFoodListAdapter myFoodAdapter;
    public MyFoodListAdapter databaseAdapter;
    public AppCompatTextView noResultsText;
    public CustomeTextView selectAllText;
    public CustomeTextView cancelText;
    public RelativeLayout selectAllLayout;
    /**
     * exportMyFoods reads only the sizes of myFoods and databaseFoods, asking an adapter for its
     * selection only when the matching list is non-empty.
     */
    public ArrayList<MyFood> allFoods = new ArrayList<>();
    public ArrayList<MyFood> databaseFoods = new ArrayList<>();
    public ArrayList<MyFood> myFoods = new ArrayList<>();
    /**
     * This raw list is rebuilt from scratch on each export, so it holds only the union of the two
     * adapters' current selections and nothing from an earlier export.
     */
    public ArrayList selectedFoods = new ArrayList();
    public CustomeTextView headingText;
    public CustomeTextView customTitleText;
    public CustomeTextView databaseTitleText;
    public AppCompatImageView backArrow;

    public final void onBack(View view) {
        NullChecks.checkNotNullParameter(view, "view");
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_my_food);
        CaloryApplication application = CaloryApplication.instance;
        this.app = FatSecretUtils.getAppInstance();
        this.shareIcon = this.findViewById(R.id.ivPlus);
        this.myFoodRecycler = this.findViewById(R.id.recycle_myFood);
        this.noResultsText = this.findViewById(R.id.txt_noResults);
        this.noResultsText = this.findViewById(R.id.txt_noResults);
        this.selectAllText = this.findViewById(R.id.txt_selectAll);
        this.cancelText = this.findViewById(R.id.txt_cancel);
        this.addButtonLayout = this.findViewById(R.id.relative_plus);
        this.selectAllLayout = this.findViewById(R.id.relative_selectAllLayout);
        this.databaseRecycler = this.findViewById(R.id.recycle_fromDatabase);
        this.databaseFoodLayout = this.findViewById(R.id.linear_fromDatabaseMyFood);
        this.customFoodLayout = this.findViewById(R.id.linear_customeMyFood);
        this.scrollView = this.findViewById(R.id.nestedScrollView);
        headingText = (CustomeTextView) findViewById(R.id.txtHeading);
        customTitleText = (CustomeTextView) findViewById(R.id.titleCustom);
        databaseTitleText = (CustomeTextView) findViewById(R.id.titleFoodDatabase);
        backArrow = (AppCompatImageView) findViewById(R.id.ivBackArrow);
        // One MyFoodClickListener class serves the cancel text, the select-all text and the add
        // button, told apart by the index 0, 1 or 2 passed with the activity.
        View view = this.cancelText;
        NullChecks.checkNotNull(view);
        view.setOnClickListener(
                new MyFoodClickListener(
                        this,
                        0
                ));
        view = this.selectAllText;
        NullChecks.checkNotNull(view);
        view.setOnClickListener(
                new MyFoodClickListener(
                        this,
                        1
                ));
        // Each list gets its own adapter and layout manager. The recycler views are asserted
        // non-null, unlike the header views, which are tinted only when found.
        this.myFoodAdapter = new MyFoodListAdapter(this, this.app);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        RecyclerView myFoodList = this.myFoodRecycler;
        NullChecks.checkNotNull(myFoodList);
        myFoodList.setLayoutManager(linearLayoutManager);
        myFoodList = this.myFoodRecycler;
        NullChecks.checkNotNull(myFoodList);
        myFoodList.setAdapter(this.myFoodAdapter);
        this.databaseAdapter = new MyFoodListAdapter(this, this.app);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        RecyclerView recyclerView = this.databaseRecycler;
        NullChecks.checkNotNull(recyclerView);
        recyclerView.setLayoutManager(linearLayoutManager2);
        recyclerView = this.databaseRecycler;
        NullChecks.checkNotNull(recyclerView);
        recyclerView.setAdapter(this.databaseAdapter);
        // The first load starts only after both lists have their adapters. The same call runs
        // again each time selection mode is turned off.
        this.loadDatabaseFoods();
        view = this.addButtonLayout;
        NullChecks.checkNotNull(view);
        view.setOnClickListener(
                new MyFoodClickListener(
                        this,
                        2
                ));
        // This uses the same theme color selector 2 as the import screen. Views missing from the
        // layout are skipped rather than failing.
        int themeColor = ThemeColorHelper.getThemeColorDefault(ThemeColorHelper.INSTANCE, this, 2);

        if (headingText != null) {
            headingText.setTextColor(themeColor);
        }
        if (customTitleText != null) {
            customTitleText.setTextColor(themeColor);
        }
        if (databaseTitleText != null) {
            databaseTitleText.setTextColor(themeColor);
        }
        if (shareIcon != null) {
            shareIcon.setTextColor(themeColor);
        }
        if (selectAllText != null) {
            selectAllText.setTextColor(themeColor);
        }
        if (cancelText != null) {
            cancelText.setTextColor(themeColor);
        }

        if (backArrow != null) {
            backArrow.setColorFilter(themeColor);
        }
    }

    /**
     * As field initializers, all three launchers are created when the activity object is built,
     * before onCreate runs. addFoodLauncher is reused for the add screen, the edit screen and the
     * food details screen, so all three results reach listener index 0.
     */
    public final ActivityResultLauncher addFoodLauncher =
            registerForResult(
                    new MyFoodResultListener(
                            this,
                            0
                    ),
                    new StartActivityForResult()
            );
    /**
     * Launched with the file chooser from the import menu item, with its results going to listener
     * index 1.
     */
    public final ActivityResultLauncher importFileLauncher =
            registerForResult(
                    new MyFoodResultListener(
                            this,
                            1
                    ),
                    new StartActivityForResult()
            );
    /**
     * Launched with the SEND intent built in exportMyFoods, with its results going to listener
     * index 2.
     */
    public final ActivityResultLauncher shareLauncher =
            registerForResult(
                    new MyFoodResultListener(
                            this,
                            2
                    ),
                    new StartActivityForResult()
            );

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        NullChecks.checkNotNull(item);
        // Returns true for the three handled ids and false for any other, so unknown items are
        // reported as not consumed.
        int itemId = item.getItemId();
        if (itemId == R.id.action_share) {
            this.exportMyFoods();
        } else if (itemId == R.id.action_import) {
            // GET_CONTENT with the octet-stream type and the OPENABLE category asks for a file
            // that can be opened as a stream. Wrapping it in a chooser titled Select a File lets
            // the user pick the app.
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.setType("application/octet-stream");
            try {
                intent.addCategory("android.intent.category.OPENABLE");
                ActivityResultLauncher launcher = this.importFileLauncher;
                Intent intent2 =
                        Intent.createChooser(
                                intent,
                                "Select a File");
                NullChecks.checkNotNullExpressionValue(intent2, "createChooser(...)");
                launcher.launch(intent2);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(
                        this,
                        "Please install a File Manager.",
                        Toast.LENGTH_SHORT
                ).show();
            }
        } else if (itemId == R.id.action_add) {
            Intent intent1 = new Intent(this, AddCustomMyFoodActivity.class);
            // isUpdate false marks a new entry, unlike openFood, which sends true together with
            // the food to edit.
            intent1.putExtra("isUpdate", false);
            this.addFoodLauncher.launch(intent1);
        } else {
            return false;
        }
        return true;
    }

    // Shares the selected foods as a file; turns on selection mode first if it is off
    public final void exportMyFoods() {
        MyFoodListAdapter myFoodListAdapter = this.myFoodAdapter;
        // The nested checks fall through to setSelectionMode(true) as soon as any non-null adapter
        // is not selecting. The export runs only when every non-null adapter is already selecting.
        // Trace: on a first tap with both adapters idle, myFoodAdapter.selectionMode is false, so
        // selection starts; the next tap finds both flags true and exports.
        if (myFoodListAdapter == null || myFoodListAdapter.selectionMode) {
            myFoodListAdapter = this.databaseAdapter;
            if (myFoodListAdapter == null || myFoodListAdapter.selectionMode) {
                ArrayList myFoodSelection = new ArrayList();
                ArrayList databaseSelection = new ArrayList();
                // A list with no entries is skipped and its selection stays an empty list, so an
                // adapter is queried only when its list has foods.
                if (this.myFoods.size() > 0) {
                    myFoodListAdapter = this.myFoodAdapter;
                    NullChecks.checkNotNull(myFoodListAdapter);
                    myFoodSelection = myFoodListAdapter.getSelectedFoods();
                }
                if (this.databaseFoods.size() > 0) {
                    myFoodListAdapter = this.databaseAdapter;
                    NullChecks.checkNotNull(myFoodListAdapter);
                    databaseSelection = myFoodListAdapter.getSelectedFoods();

                }
                this.selectedFoods = new ArrayList();
                this.selectedFoods.addAll(myFoodSelection);
                this.selectedFoods.addAll(databaseSelection);
                // With nothing selected in either list, the toast is shown and selection mode
                // stays on.
                if (this.selectedFoods.size() > 0) {
                    JSONArray preparebData = MyFood.Companion.preparedExportMyFoodData(this.selectedFoods);
                    // The file goes in the cache directory under a random UUID name with
                    // StoragePaths.appFolderName as its extension, so each export gets a new file.
                    File exportFile = new File(getCacheDir(), TextJoiner.concat(
                            UUID
                                    .randomUUID()
                                    .toString(),
                            ".",
                            StoragePaths.appFolderName));

                    // StringBuffer.append turns the JSONArray into text through its toString, and
                    // the text is then encoded in the platform default charset before writing.
                    StringBuffer dataStrBuffer = (new StringBuffer())
                            .append(preparebData);
                    FileOutputStream fileOutputStream = null;
                    try {
                        fileOutputStream = new FileOutputStream(exportFile);
                        String dataStr = dataStrBuffer.toString();
                        NullChecks.checkNotNullExpressionValue(dataStr, "toString(...)");
                        Charset defaultCharset = Charset.defaultCharset();
                        NullChecks.checkNotNullExpressionValue(defaultCharset, "defaultCharset(...)");
                        byte[] bytes = dataStr.getBytes(defaultCharset);
                        NullChecks.checkNotNullExpressionValue(bytes, "getBytes(...)");
                        fileOutputStream.write(bytes);
                        // The stream is closed after the write and before the Uri is requested and
                        // shared. The catch block closes it only when something in the try block
                        // failed.
                        fileOutputStream.close();
                        CaloryApplication application = this.app;
                        NullChecks.checkNotNull(application);
                        Uri uriForFile = FileProvider.d(application, exportFile);
                        // The share intent is launched only when a Uri comes back. A null result
                        // ends the export without a message and leaves the cache file in place.
                        if (uriForFile != null) {
                            Intent shareIntent = new Intent("android.intent.action.SEND");
                            shareIntent.addFlags(1);
                            shareIntent.putExtra(
                                    "android.intent.extra.SUBJECT",
                                    this.getResources().getString(R.string.export_data));
                            shareIntent.putExtra("android.intent.extra.STREAM", uriForFile);
                            shareIntent.setType("application/octet-stream");
                            ActivityResultLauncher launcher = this.shareLauncher;
                            launcher.launch(shareIntent);
                        }
                    } catch (IOException exception) {
                        exception.printStackTrace();
                        if (fileOutputStream != null) {
                            try {
                                fileOutputStream.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }
                } else {
                    this.showToast("Please select at least one food");
                }

                // Returning here keeps the export path from reaching the setSelectionMode call
                // below.
                return;
            }
        }
        this.setSelectionMode(true);
    }

    /**
     * Sets the same flag on both adapters and redraws each in full, so every row is rebound with
     * the new mode.
     */
    public final void setSelectionMode(boolean isEnabled) {
        MyFoodListAdapter myFoodListAdapter = this.myFoodAdapter;
        if (myFoodListAdapter != null) {
            myFoodListAdapter.selectionMode = isEnabled;
            myFoodListAdapter.notifyDataSetChanged();
        }
        myFoodListAdapter = this.databaseAdapter;
        if (myFoodListAdapter != null) {
            myFoodListAdapter.selectionMode = isEnabled;
            myFoodListAdapter.notifyDataSetChanged();
        }
        if (isEnabled) {
            View view = this.selectAllLayout;
            NullChecks.checkNotNull(view);
            // 0 and 8 are View.VISIBLE and View.GONE.
            view.setVisibility(0);
            int n;
            // The isTablet resource picks a bottom padding of _24sdp on tablets and _40sdp
            // elsewhere. The padding is added to the scroll view while the select-all bar shows
            // and reset to 0 when selection ends.
            if (getResources().getBoolean(R.bool.isTablet)) {
                n = getResources().getDimensionPixelSize(R.dimen._24sdp);
            } else {
                n = getResources().getDimensionPixelSize(R.dimen._40sdp);
            }
            view = this.scrollView;
            NullChecks.checkNotNull(view);
            view.setPadding(0, 0, 0, n);

            view = this.shareIcon;
            NullChecks.checkNotNull(view);
            CaloryApplication application = this.app;
            NullChecks.checkNotNull(application);
            // The share icon switches to the icon_share_rounded glyph, rendered through
            // app.getIconText, so app must already be set.
            String shareIconStr = getString(R.string.icon_share_rounded);
            NullChecks.checkNotNullExpressionValue(shareIconStr, "getString(...)");
            ((TextView) view).setText(application.getIconText(shareIconStr));
        } else {
            View view = this.scrollView;
            NullChecks.checkNotNull(view);
            view.setPadding(0, 0, 0, 0);
            view = this.selectAllLayout;
            NullChecks.checkNotNull(view);
            view.setVisibility(8);
            // Leaving selection mode reloads the lists through loadDatabaseFoods.
            this.loadDatabaseFoods();
        }
    }

    public final void loadDatabaseFoods() {
        // MyFoodLoader gets this activity and the selector 1 and runs as a coroutine on it. Each
        // call starts a new load.
        CoroutineUtils.launch(this, new MyFoodLoader(this, 1));
    }

    /**
     * Picks a screen from the food's source type as mapped by AppDispatchers.mapSourceType. 1 and
     * 6 both build a FoodBasicInfo for the details screen, differing only in the second flag, 7
     * opens the custom food editor in update mode, and any other value does nothing.
     */
    public final void openFood(MyFood myFood) {
        FoodBasicInfo foodBasicInfo = new FoodBasicInfo();
        boolean proceed = true;
        AppDispatchers dispatchers = FoodSourceTypes.instance;
        int foodSourceType = myFood.getFoodSourceType();
        dispatchers.getClass();
        switch (AppDispatchers.mapSourceType(foodSourceType)) {
            case 1:
                foodBasicInfo = FoodBasicInfo.Companion.getFoodBasicInfoFromMyFood(
                        myFood,
                        true,
                        true,
                        FoodDetailType.myFoodEdit
                );
                break;
            case 6:
                foodBasicInfo = FoodBasicInfo.Companion.getFoodBasicInfoFromMyFood(
                        myFood,
                        false,
                        true,
                        FoodDetailType.myFoodEdit
                );
                break;
            case 7:
                Intent editIntent = new Intent(this, AddCustomMyFoodActivity.class);
                editIntent.putExtra("myFoodObj", myFood);
                editIntent.putExtra("isUpdate", true);
                this.addFoodLauncher.launch(editIntent);
                // proceed false stops the details launch below, because the editor has already
                // been opened.
                proceed = false;
                break;
            default:
                proceed = false;
                break;
        }

        if (proceed) {
            CaloryUtils formatter = AppConstants.formatter;
            Intent foodDetailsScreen = new Intent(this, FoodDetailsJetpackActivity.class);
            foodDetailsScreen.putExtra("foodObj", foodBasicInfo);
            // The details screen also goes through addFoodLauncher, so its result reaches the same
            // listener as adding and editing.
            this.addFoodLauncher.launch(foodDetailsScreen);
        }
    }

    /**
     * ActionCallback requires onRefresh and onDismiss; both do nothing here, and only
     * onStatusChanged reacts.
     */
    @Override
    public final void onRefresh() {
    }

    /**
     * Registered for refresh_data in onResume and unregistered in onPause, so it receives only
     * while the activity is resumed.
     */
    public final f0_2 refreshReceiver = new f0_2(this, 8);

    @Override
    public final void onPause() {
        super.onPause();
        CaloryApplication application = this.app;
        NullChecks.checkNotNull(application);
        // LocalBroadcastManager keeps one instance per application context, so unregistering
        // through app reaches the same manager the activity registered with.
        LocalBroadcastManager.getInstance(application).unregisterReceiver(refreshReceiver);
    }

    @Override
    public final void onResume() {
        super.onResume();
        LocalBroadcastManager localBroadcastHub = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter("refresh_data");
        localBroadcastHub.registerReceiver(refreshReceiver, intentFilter);
    }

    @Override
    public final void onStatusChanged(int status) {
        // Only status 5 reacts, turning selection mode on just as the first share tap does. Other
        // statuses are ignored.
        if (status == 5) {
            this.setSelectionMode(true);
        }
    }

    @Override
    public final void onDismiss() {
    }


    public static final int DEFAULT_REQUEST_CODE = 0;
}
