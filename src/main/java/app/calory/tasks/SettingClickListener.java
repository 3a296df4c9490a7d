/*
 * Handles taps on the settings screen, with the mode passed to the constructor picking one action.
 * The profile and unit screens open through the activity's mealLauncher, while the other screens
 * are started directly. The premium entry and a locked My Foods entry open the yearly offer screen
 * with a funnel that names the source. Other modes send a support email with device and purchase
 * details, view the store page, close the screen with an animation, or confirm a full data reset.
 */
package app.calory.tasks;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;

import app.analytics2.MyFoodsEvent;
import app.analytics2.MyFoodsFunnel;
import app.analytics2.PremiumScreenEvent;
import app.analytics2.SettingsPremiumFunnel;
import app.billing.BillingUtils;
import app.billing.PlanRegistry;
import com.ralvotia.calory.R;
import com.ralvotia.calory.activity.BaseActivity;
import com.ralvotia.calory.activity.myfoods.MyFoodActivity;
import com.ralvotia.calory.activity.settings.HealthConnectActivity;
import com.ralvotia.calory.activity.settings.NotificationPermissionActivity;
import com.ralvotia.calory.activity.settings.ProfileActivity;
import com.ralvotia.calory.activity.settings.SettingActivity;
import com.ralvotia.calory.activity.settings.UnitActivity;
import com.ralvotia.calory.jetpack.activity.fasting.FastingRemindersActivity;
import com.ralvotia.calory.utils.CaloryApplication;
import meallist.DismissClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class SettingClickListener implements View.OnClickListener {
    /**
     * Selects the action in onClick: 0 to 9 are specific entries, and any other value shows the
     * reset dialog.
     */
    public final int mode;
    public final SettingActivity activity;

    public SettingClickListener(SettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                int i = SettingActivity.defaultPosition;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(activity, ProfileActivity.class);
                // Launched through mealLauncher rather than startActivity, so the settings screen
                // gets a result callback when the profile screen closes.
                activity.mealLauncher.launch(intent);
                return;
            }
            case 1: {
                int i = SettingActivity.defaultPosition;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(activity, UnitActivity.class);
                activity.mealLauncher.launch(intent);
                return;
            }
            case 2: {
                int i = SettingActivity.defaultPosition;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                PremiumScreenEvent premiumScreenEvent = PremiumScreenEvent.settings_Premium_Screen;
                BaseActivity.openYearlyOfferScreen(activity, new SettingsPremiumFunnel());
                return;
            }
            case 3: {
                int i = SettingActivity.defaultPosition;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                PackageInfo packageInfo = null;
                try {
                    // Flag 0 asks only for basic package info, which is enough for the version
                    // name and code read below.
                    packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                String manufacturer = Build.MANUFACTURER;
                String model = Build.MODEL;
                String androidVersion = Build.VERSION.RELEASE;
                Intrinsics.checkNotNull(packageInfo);
                String versionName = packageInfo.versionName;
                int versionCode = packageInfo.versionCode;
                BillingUtils billingUtils = PlanRegistry.helper;
                CaloryApplication caloryApplication = activity.app;
                Intrinsics.checkNotNull(caloryApplication);
                // Status is Y when the billing check reports a purchase and N otherwise.
                String status = "N";
                if (BillingUtils.isPurchased(caloryApplication)) {
                    status = "Y";
                }
                // The leading blank lines and dashes leave room for the user's own text above the
                // details block. For example, the first detail line reads "Device Type:" followed
                // by the manufacturer and model.
                String supportInfo = "\n\n\n---------------\nDevice Type: " + manufacturer + " " + model + "\n Android Version: " + androidVersion + "\n App Version: " + versionName + "\n App Build Version: " + versionCode + "\n Status: " + status;
                Intent intent = new Intent("android.intent.action.SEND");
                // The message/rfc822 type limits the chooser to apps that handle email.
                intent.setType("message/rfc822");
                intent.putExtra("android.intent.extra.EMAIL", new String[]{"info@app.example"});
                intent.putExtra("android.intent.extra.SUBJECT", activity.getResources().getString(R.string.calory_app_support));
                intent.putExtra("android.intent.extra.TEXT", supportInfo);
                activity.startActivity(intent);
                return;
            }
            case 4: {
                int i = SettingActivity.defaultPosition;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent("android.intent.action.VIEW");
                // The store link is built from the running package name, so it follows the id the
                // app is installed under.
                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName());
                intent.setData(uri);
                activity.startActivity(intent);
                return;
            }
            case 5: {
                int i = SettingActivity.defaultPosition;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent(activity, FastingRemindersActivity.class));
                return;
            }
            case 6: {
                int i = SettingActivity.defaultPosition;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                // Replaces the default exit transition with the scale and push-up animations. It
                // has to come right after finish to apply to this exit.
                activity.overridePendingTransition(R.anim.scale_forward, R.anim.push_up_out);
                return;
            }
            case 7: {
                int i = SettingActivity.defaultPosition;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                BillingUtils billingUtils = PlanRegistry.helper;
                CaloryApplication caloryApplication = activity.app;
                Intrinsics.checkNotNull(caloryApplication);
                // Only purchasers open My Foods. Everyone else sees the yearly offer, tagged with
                // the My Foods funnel.
                if (BillingUtils.isPurchased(caloryApplication)) {
                    activity.startActivity(new Intent(activity, MyFoodActivity.class));
                    return;
                }
                MyFoodsEvent myFoodsEvent = MyFoodsEvent.myFoods_Lock_Tap;
                BaseActivity.openYearlyOfferScreen(activity, new MyFoodsFunnel());
                return;
            }
            case 8: {
                int i = SettingActivity.defaultPosition;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent(activity, NotificationPermissionActivity.class));
                return;
            }
            case 9: {
                int i = SettingActivity.defaultPosition;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent(activity, HealthConnectActivity.class));
                return;
            }
            default:
                int i = SettingActivity.defaultPosition;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Log.d("Calory: ", "ResetAll Data");
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // Yes hands the dialog to SettingDialogClickListener in mode 1, which falls into
                // its default reset branch. No is handled by DismissClickListener.
                builder.setMessage("Would you like to reset all data? it will also delete all Cloud Data").setPositiveButton(R.string.YES, new SettingDialogClickListener(activity, 1)).setNegativeButton(R.string.NO, new DismissClickListener(4)).show();
                return;
        }
    }
}
