/*
 * Handles long presses for two lists, chosen by kind. Kind 0 builds and shows an edit, delete and
 * share dialog for a saved food, but only when the food list is not in selection mode. Any other
 * kind converts a recent calorie log entry to a CaloryLog and asks the log adapter's activity to
 * show its edit dialog. Both branches return true, so the long press is always consumed, even when
 * nothing is shown.
 */
package app.myfood.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.billing.AppConstants;
import app.calory.util.AppStore;
import app.calory.util.CaloryUtils;
import app.foodlog.FoodLogAdapter;
import app.myfood.ActionClickListener;
import app.myfood.DialogClickListener;
import app.myfood.TabClickHandler;
import app.theme.ThemeColorHelper;

import com.ralvotia.calory.R;
import com.ralvotia.calory.activity.myfoods.MyFoodActivity;
import com.ralvotia.calory.model.caloryLog.CaloryLog;
import com.ralvotia.calory.model.myfood.MyFood;
import com.ralvotia.calory.model.recentlog.RecentCaloryLog;
import com.ralvotia.calory.utils.CaloryApplication;
import com.ralvotia.calory.view.CustomeTextView;
import com.ralvotia.calory.view.IconTextView;

import kotlin.jvm.internal.Intrinsics;

import unnamed.DialogType2;

public final class FoodLongClickListener implements View.OnLongClickListener {
    // selects which of the two long-click behaviours this listener runs
    public final int kind;

    public final Object primary;
    public final Object secondary;

    /**
     * For kind 0, primary must be a MyFoodListAdapter and secondary a MyFood. For any other kind,
     * primary must be a RecentCaloryLog and secondary a FoodLogAdapter. A mismatch throws
     * ClassCastException.
     */
    public FoodLongClickListener(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final boolean onLongClick(View view) {

        switch (this.kind) {
            case 0:
                MyFoodListAdapter adapter = (MyFoodListAdapter) this.primary;
                MyFood foodObj = (MyFood) this.secondary;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(foodObj, "$foodObj");
                // In selection mode the press is still consumed but no dialog opens.
                if (!adapter.selectionMode) {
                    final MyFoodActivity activity = adapter.activity;
                    final Dialog dialog = new Dialog(activity);
                    // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before
                    // setContentView.
                    dialog.requestWindowFeature(1);
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_edit_update_dialog);
                    TextView title = dialog.findViewById(R.id.txt_title);
                    Intrinsics.checkNotNullExpressionValue(title, "findViewById(...)");
                    // Each lookup is checked for null and then cast. The layout ids must exist and
                    // have these view types, or a null check or cast fails.
                    CustomeTextView tvTitle = (CustomeTextView) title;
                    TextView title2 = dialog.findViewById(R.id.tvunit);
                    Intrinsics.checkNotNullExpressionValue(title2, "findViewById(...)");
                    CustomeTextView tvUnit = (CustomeTextView) title2;
                    TextView title3 = dialog.findViewById(R.id.tvValue);
                    Intrinsics.checkNotNullExpressionValue(title3, "findViewById(...)");
                    CustomeTextView tvValue = (CustomeTextView) title3;
                    TextView title4 = dialog.findViewById(R.id.ivShare);
                    Intrinsics.checkNotNullExpressionValue(title4, "findViewById(...)");
                    IconTextView ivShare = (IconTextView) title4;
                    View viewById = dialog.findViewById(R.id.relative_edit);
                    Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
                    RelativeLayout lytEdit = (RelativeLayout) viewById;
                    View viewById2 = dialog.findViewById(R.id.relative_topView);
                    Intrinsics.checkNotNullExpressionValue(viewById2, "findViewById(...)");
                    RelativeLayout lytTop = (RelativeLayout) viewById2;
                    View viewById3 = dialog.findViewById(R.id.relative_delete);
                    Intrinsics.checkNotNullExpressionValue(viewById3, "findViewById(...)");
                    RelativeLayout lytDelete = (RelativeLayout) viewById3;
                    View viewById4 = dialog.findViewById(R.id.relative_share);
                    Intrinsics.checkNotNullExpressionValue(viewById4, "findViewById(...)");
                    RelativeLayout lytShare = (RelativeLayout) viewById4;
                    View viewById5 = dialog.findViewById(R.id.ivEdit);
                    Intrinsics.checkNotNullExpressionValue(viewById5, "findViewById(...)");
                    ImageView ivEdit = (AppCompatImageView) viewById5;
                    View viewById6 = dialog.findViewById(R.id.ivDelete);
                    Intrinsics.checkNotNullExpressionValue(viewById6, "findViewById(...)");
                    ImageView ivDelete = (AppCompatImageView) viewById6;
                    // One theme colour is applied to the unit, value, share glyph and both icons.
                    int k10 = ThemeColorHelper.getThemeColorDefault(ThemeColorHelper.INSTANCE, activity, 2);
                    tvUnit.setTextColor(k10);
                    tvValue.setTextColor(k10);
                    ivShare.setTextColor(k10);
                    ivEdit.setColorFilter(k10);
                    ivDelete.setColorFilter(k10);
                    lytShare.setVisibility(View.VISIBLE);
                    CaloryApplication appData = adapter.app;
                    Intrinsics.checkNotNull(appData);
                    String string = activity.getString(R.string.icon_share_rounded);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    // The share glyph text comes from the application's icon setting named by the
                    // string resource.
                    ivShare.setText(appData.getSettingIconByName(string));

                    StringBuilder sb2 = new StringBuilder();
                    CaloryUtils caloryUtils = AppConstants.formatter;
                    // The builder holds only the formatted energy, which becomes the value text.
                    sb2.append(CaloryUtils.formatEnergy(foodObj.getField_energy(), appData, true));
                    String sb3 = sb2.toString();
                    // An energy of 0.0 or less hides the top row; for example, 0.0 gives GONE.
                    if (foodObj.getField_energy() > 0.0d) {
                        lytTop.setVisibility(View.VISIBLE);
                    } else {
                        lytTop.setVisibility(View.GONE);
                    }
                    // Each action handler receives the activity and this dialog, and edit and
                    // delete also get the food.
                    lytShare.setOnClickListener(new TabClickHandler(0, activity, dialog));
                    lytEdit.setOnClickListener(new ActionClickListener(activity, foodObj, dialog, 0));
                    lytDelete.setOnClickListener(new DialogClickListener(foodObj, appData, activity, dialog, 0));
                    // A non-empty brand yields "name (brand)". A null brand throws here, and a
                    // null food name prints as "null" in either branch.
                    if (foodObj.getBrand_name().length() > 0) {
                        tvTitle.setText(foodObj.getFood_name() + " (" + foodObj.getBrand_name() + ")");
                    } else {
                        tvTitle.setText(String.valueOf(foodObj.getFood_name()));
                    }
                    tvValue.setText(sb3);
                    tvUnit.setText(AppStore.getCalorieUnit(appData));
                    dialog.show();
                }
                return true;

            default:
                Intrinsics.checkNotNullParameter(this.primary, "$calorylogObj");
                FoodLogAdapter logAdapter = (FoodLogAdapter) this.secondary;
                Intrinsics.checkNotNullParameter(logAdapter, "this$0");

                // The recent entry is converted first, because the edit dialog works on a
                // CaloryLog.
                CaloryLog caloryLog = RecentCaloryLog.Companion.convertToCaloryObj((RecentCaloryLog) this.primary);
                CaloryUtils caloryUtils2 = AppConstants.formatter;
                Intrinsics.checkNotNullParameter(caloryLog, "caloryObj");
                // The dialog opens only for logs that CaloryUtils marks as from this app and only
                // while the adapter still has an activity.
                if (CaloryUtils.isFromThisApp(caloryLog) && logAdapter.activity != null) {
                    logAdapter.activity.showEditUpdateDialog(caloryLog, logAdapter.app, DialogType2.RECENT);
                }
                return true;

        }
    }
}
