/*
 * Settings screen for Google sync: it shows the sync switch, the Firebase user id, the status and
 * the last-sync line from stored preferences, the current Firebase user and the network state, and
 * it starts Google sign-in through an activity-result launcher. onCreate binds and tints the
 * views, rebuilds the default sign-in options with the web client id, creates the sign-in client
 * and the Firebase instance, and then calls updateSyncViews, which reads all of those fields. The
 * click listeners and the launcher's callback are given this activity, which also takes
 * GoogleSyncCallback and ActionCallback events. Status 4 builds a report of device details,
 * per-table sync counts and the stored error, and hands it to a background task.
 */
package com.ralvotia.calory.activity.settings;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import app.billing.ActionCallback;
import app.billing.AppConstants;
import app.billing.FatSecretUtils;
import app.callbacks.SwitchCallback;
import checks.ArgumentChecks;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import app.coroutines.CoroutineUtils;
import app.data.CaloryDatabaseHelper;
import app.firebasesync.GoogleSyncCallback;
import app.calory.tasks.ClickListener;
import androidx.activity.result.ActivityResultLauncher;
import signin.SignInIntents;
import tasks.ExportDatabaseCSVTask;
import app.theme.ThemeColorHelper;
import app.calory.util.AppStore;
import app.calory.util.CaloryUtils;

import com.ralvotia.calory.R;
import com.ralvotia.calory.activity.BaseActivity;
import com.ralvotia.calory.utils.CaloryApplication;
import com.ralvotia.calory.view.CustomeTextView;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.firebase.auth.FirebaseAuth;

import unnamed.RecordFilter;
import unnamed.RecordType;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Of the callback methods, onRefresh and onDismiss do nothing, and onStatusChanged acts on one
 * status value only.
 */
public final class GoogleSyncActivity extends BaseActivity implements GoogleSyncCallback, ActionCallback{

    public SwitchMaterial syncSwitch;
    public CustomeTextView syncStatusView;
    public CustomeTextView errorMessageView;
    public CustomeTextView lastSyncDateView;
    public CustomeTextView userNameView;
    public LinearLayout userLayout;
    public GoogleSignInClient signInClient;
    public FirebaseAuth firebaseAuth;
    /**
     * Final because it is assigned once, in the constructor, and launchSignIn reuses the same
     * launcher for every sign-in.
     */
    public final ActivityResultLauncher signInLauncher;
    public CaloryApplication app;
    public LinearLayout sendLogLayout;
    public CustomeTextView headingView, sendErrorLogView;
    public AppCompatImageView backArrow,refreshImage;
    /**
     * Points at caloryErrorLogs.txt in the app's private cache directory. The file is only created
     * when sendErrorLog runs, and it is deleted and recreated empty each time.
     */
    public File errorLogFile;
    public String syncErrorText = "";
    /**
     * Starts as a resource id, and onCreate replaces it with the resolved theme colour before any
     * view is tinted with it.
     */
    public int primaryColor = R.color.colorPrimary;

    /**
     * Built in onCreate: one full turn around the view's own centre every 1000 ms, repeating
     * without end.
     */
    public RotateAnimation refreshAnimation;

    public GoogleSyncActivity() {
        // Registration happens while the activity is being constructed because AndroidX only
        // accepts registerForActivityResult before the activity reaches STARTED. The sign-in
        // result goes to the SwitchCallback, not to onActivityResult.
        signInLauncher = registerForActivityResult(
                new StartActivityForResult(),
               (androidx.activity.result.ActivityResultCallback) new SwitchCallback(this,24)
        );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_sync);
        ThemeColorHelper themeHelper = ThemeColorHelper.INSTANCE;
        // Resolved before the tinting below, because every setTextColor and setColorFilter call in
        // onCreate reads this value.
        primaryColor = ThemeColorHelper.getThemeColorDefault(themeHelper, this, 2);
        // The application object supplies the preferences and database that updateSyncViews and
        // countRecords read.
        app = FatSecretUtils.getAppInstance();
        syncSwitch = findViewById(R.id.swSync);
        syncStatusView = findViewById(R.id.txt_syncStatus);
        errorMessageView = findViewById(R.id.txt_errorMessage);
        userNameView = findViewById(R.id.txt_userName);
        lastSyncDateView = findViewById(R.id.txt_lastSyncDate);
        userLayout = findViewById(R.id.linear_userLayout);
        refreshImage = findViewById(R.id.img_refresh);
        sendLogLayout = findViewById(R.id.layout_sendLog);
        headingView = findViewById(R.id.txtHeading);
        backArrow = findViewById(R.id.ivBackArrow);
        sendErrorLogView = findViewById(R.id.txtSendErrorLog);
        // Only the path is set here; nothing is written to the cache file until sendErrorLog runs.
        File rootDir = getCacheDir();
        errorLogFile = new File(rootDir, "caloryErrorLogs.txt");

        // Each clickable view gets its own ClickListener that holds this activity and a distinct
        // index: 0 for the send-log row, 1 for refresh and 2 for the switch.
        sendLogLayout.setOnClickListener(new ClickListener(this, 0));

        // The pivot values of 0.5 RELATIVE_TO_SELF put the rotation centre at half the view's
        // width and half its height.
        refreshAnimation = new RotateAnimation(
                0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        refreshAnimation.setRepeatCount(Animation.INFINITE);
        refreshAnimation.setDuration(1000);

        refreshImage.setOnClickListener(new ClickListener(this, 1));

        syncSwitch.setOnClickListener(new ClickListener(this, 2));

        // Tinting is skipped for any of these views that the layout does not provide.
        if (headingView != null)
            headingView.setTextColor(primaryColor);
        if (backArrow != null)
            backArrow.setColorFilter(primaryColor);
        if (sendErrorLogView != null)
            sendErrorLogView.setTextColor(primaryColor);
        if(refreshImage != null)
            refreshImage.setColorFilter(primaryColor);

        if(syncSwitch != null) {
            themeHelper.tintSwitch(syncSwitch,this);
        }

        // Sign-in options: the defaults plus an ID token for the web client id
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;
        ArgumentChecks.requireNonNull(defaultOptions);
        // Each property of the default options is copied out so that a new options object can be
        // built from the same values with the scope and client-id changes below.
        HashSet<Scope> scopes = new HashSet<>(defaultOptions.getScopes());
        boolean e = defaultOptions.isServerAuthCodeRequested();
        boolean f = defaultOptions.isForceCodeForRefreshToken();
        String serverClientId = defaultOptions.getServerClientId();
        Account account = defaultOptions.getAccount();
        String s1 = SignInIntents.hostedDomain(defaultOptions);
        HashMap map = SignInIntents.extensionMap(defaultOptions.getExtensions());
        String o0 = defaultOptions.getLogSessionId();
        String webClientId = getString(R.string.web_client_id);
        ArgumentChecks.checkNotEmpty(webClientId);
        // Passes when the defaults carry no server client id or the same one as the web client id.
        // Any other id fails the check before a client is built.
        ArgumentChecks.checkArgument("two different server client ids provided", serverClientId == null || serverClientId.equals(webClientId));
        // The set ignores duplicates, so adding a scope that is already present changes nothing.
        scopes.add(GoogleSignInOptions.zab);
        // If zae is in the set, zad is removed so the two are never requested together.
        if (scopes.contains(GoogleSignInOptions.zae)) {
            if (scopes.contains(GoogleSignInOptions.zad)) {
                scopes.remove(GoogleSignInOptions.zad);
            }
        }
        // A scope was just added, so the set is never empty at this point: the condition always
        // holds and zac is always added.
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.zac);
        }
        // The list follows the HashSet's iteration order, not the order in which scopes were
        // added.
        ArrayList<Scope> scopeList = new ArrayList<>(scopes);
        // The rebuilt options carry the adjusted scope list and webClientId as the server client
        // id. The other copied values are passed through as they were.
        GoogleSignInOptions gso = SignInIntents.buildOptions(3, scopeList, account, true, e, f, webClientId, s1, map, o0);

        Api api = Auth.GOOGLE_SIGN_IN_API;
        FatSecretUtils exceptionMapper = new FatSecretUtils(27);
        Looper mainLooper = getMainLooper();
        ArgumentChecks.checkNotNull(mainLooper, "Looper must not be null.");
        GoogleApi.Settings settings = new GoogleApi.Settings.Builder().setMapper(exceptionMapper).setLooper(mainLooper).build();

        // GoogleSignIn's client is built for this API with these settings (its exception mapper, the main looper).
        signInClient = GoogleSignIn.getClient(this, gso);

        // updateSyncViews reads the current user from this instance, so it must be set before the
        // call below.
        firebaseAuth = FirebaseAuth.getInstance();
        // Runs last because it reads the views, app and firebaseAuth that were assigned above.
        updateSyncViews();
    }

    /**
     * Rebuilds the whole status block from stored state, so it can be called again after any
     * change. When sync is off, all sync details are hidden. When it is on, a missing network
     * takes priority over the stored error flag, and the error flag takes priority over the
     * syncing state. Example: sync on, network up, no error flag and hasMore true gives "syncing"
     * as the status and "syncing...." as the date line.
     */
    public final void updateSyncViews(){
        boolean isSyncEnabled = AppStore.isGoogleSync(app);
        // The switch is set from the stored flag, so it shows the preference rather than the
        // user's last tap.
        syncSwitch.setChecked(isSyncEnabled);
        if(isSyncEnabled){
            refreshImage.setVisibility(View.VISIBLE);
            errorMessageView.setVisibility(View.GONE);
            // The uid, not a display name, is shown. It is also stored on every refresh, so the
            // stored id follows whichever user is signed in.
            if(firebaseAuth != null && firebaseAuth.getCurrentUser() != null) {
                userLayout.setVisibility(View.VISIBLE);
                userNameView.setText(firebaseAuth.getCurrentUser().getUid());
                AppStore.setFirebaseAuthId(String.valueOf(firebaseAuth.getCurrentUser().getUid()),app);
            }else{
                userLayout.setVisibility(View.GONE);
            }
            // The offline branch shows "failed" and a network error in red and hides the send-log
            // row, even when an error flag is stored.
            if(!AppConstants.helper.isNetworkAvailable(app)){
                syncStatusView.setText(getString(R.string.str_failed));
                lastSyncDateView.setText(getString(R.string.str_network_error));
                lastSyncDateView.setTextColor(getResources().getColor(R.color.colorPointRed));
                sendLogLayout.setVisibility(View.GONE);
            }else {
                // A missing is_google_sync_error key counts as no error.
                if (!app.prefs.getBoolean("is_google_sync_error", false)) {
                    if(!CaloryUtils.getInstance().hasMore) {
                        syncStatusView.setText(getString(R.string.str_enabled));
                        // If no sync date is stored, the label is followed by a bare space and
                        // nothing else.
                        lastSyncDateView.setText(getString(R.string.str_last_sync) + " " + app.prefs.getString("google_sync_lastDate", ""));
                    }
                    else{
                        syncStatusView.setText(getString(R.string.str_syncing));
                        lastSyncDateView.setText(getString(R.string.str_syncing)+"....");
                    }
                    // The colour is reset to grey because an earlier failed state may have left
                    // the line red.
                    lastSyncDateView.setTextColor(getResources().getColor(R.color.dark_grey_text));
                    sendLogLayout.setVisibility(View.GONE);
                } else {
                    // This is the only path that shows the send-log row: sync on, network up and
                    // the error flag set.
                    sendLogLayout.setVisibility(View.VISIBLE);
                    syncStatusView.setText(getString(R.string.str_failed));
                    lastSyncDateView.setText(AppStore.getGoogleSyncErrorMessage(app));
                    lastSyncDateView.setTextColor(getResources().getColor(R.color.colorPointRed));
                }
            }
        }else{
            // The disabled state hides the refresh, user and send-log views and resets the text
            // colour that an earlier red state may have left.
            refreshImage.setVisibility(View.GONE);
            userLayout.setVisibility(View.GONE);
            sendLogLayout.setVisibility(View.GONE);
            syncStatusView.setText(getResources().getString(R.string.str_disabled));
            errorMessageView.setVisibility(View.VISIBLE);
            lastSyncDateView.setTextColor(getResources().getColor(R.color.dark_grey_text));
            lastSyncDateView.setText(getResources().getText(R.string.str_google_sync_disabled_title));
        }
    }

    /**
     * All three branches build the intent from the client's own options. The mode value is shifted
     * down by one, so a raw value of 3 takes the first branch, 4 takes the second, and any other
     * value takes the last. Only the intent action differs between branches.
     */
    public final void launchSignIn() {
        Context applicationContext = signInClient.getApplicationContext();
        // Choose the sign-in intent that matches the client's sign-in mode
        int mode = SignInIntents.signInMode(applicationContext) - 1;
        Intent launchIntent;
        if (mode == 2) {
            GoogleSignInOptions options = (GoogleSignInOptions) signInClient.getApiOptions();
            // The debug line names which intent variant was chosen before the action is
            // overwritten.
            SignInIntents.logger.debug("getFallbackSignInIntent()", new Object[0]);
            launchIntent = SignInIntents.createSignInIntent(applicationContext, options);
            launchIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
        } else if (mode == 3) {
            launchIntent = SignInIntents.createSignInIntent(applicationContext, (GoogleSignInOptions) signInClient.getApiOptions());
        } else {
            GoogleSignInOptions options = (GoogleSignInOptions) signInClient.getApiOptions();
            SignInIntents.logger.debug("getNoImplementationSignInIntent()", new Object[0]);
            launchIntent = SignInIntents.createSignInIntent(applicationContext, options);
            launchIntent.setAction("com.google.android.gms.auth.NO_IMPL");
        }
        // The result returns through the SwitchCallback registered in the constructor.
        signInLauncher.launch(launchIntent);
    }

    /**
     * Steps run in order: read the package version, reset the cache file, assemble the device,
     * record-count and error sections, then pass the text to a background task.
     */
    public final void sendErrorLog(){
        PackageInfo pInfo = null;
        StringBuffer log = new StringBuffer();
        try {
            // Flag 0 asks for no extra package details; only versionName and versionCode are used
            // below.
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Deleting and then creating the file leaves it existing and empty. If createNewFile
        // throws, the catch below prints the trace and no task is started.
        if(errorLogFile.exists()) {
            errorLogFile.delete();
        }
        try {
            errorLogFile.createNewFile();
            String deviceInfo = "\n Device Information \n ---------------------\n Device Type: "+Build.MANUFACTURER +" "+ Build.MODEL
                    +"\n Android Version: "+Build.VERSION.RELEASE
                    +"\n App Version: "+pInfo.versionName
                    + "\n App Build Version: "+pInfo.versionCode;
            // Makes thirty countRecords calls, three for each of ten record types. The section
            // titles are free text: logFood is reported as CaloryLog, and MealType counts come
            // from the settings table.
            String countInfo = "\n Record Information \n -----------------------" +
                    "\n WaterPreset: \n  Total Records: "+countRecords(RecordType.waterPreset,RecordFilter.TotalRecord)+"" +
                    "\n  Total Synced Records: "+countRecords(RecordType.waterPreset,RecordFilter.TotalSyncRecord)+"" +
                    "\n  Total Not Synced: "+countRecords(RecordType.waterPreset,RecordFilter.TotalNotSyncRecord)+"" +

                    "\n\n Macro: \n  Total Records: "+countRecords(RecordType.Macro,RecordFilter.TotalRecord)+"" +
                    "\n  Total Synced Records: "+countRecords(RecordType.Macro,RecordFilter.TotalSyncRecord)+"" +
                    "\n  Total Not Synced: "+countRecords(RecordType.Macro,RecordFilter.TotalNotSyncRecord)+"" +

                    "\n\n Plate: \n  Total Records: "+countRecords(RecordType.Plate,RecordFilter.TotalRecord)+"" +
                    "\n  Total Synced Records: "+countRecords(RecordType.Plate,RecordFilter.TotalSyncRecord)+"" +
                    "\n  Total Not Synced: "+countRecords(RecordType.Plate,RecordFilter.TotalNotSyncRecord)+"" +

                    "\n\n PlateFood: \n  Total Records: "+countRecords(RecordType.PlateFood,RecordFilter.TotalRecord)+"" +
                    "\n  Total Synced Records: "+countRecords(RecordType.PlateFood,RecordFilter.TotalSyncRecord)+"" +
                    "\n  Total Not Synced: "+countRecords(RecordType.PlateFood,RecordFilter.TotalNotSyncRecord)+"" +

                    "\n\n MealType: \n  Total Records: "+countRecords(RecordType.MealType,RecordFilter.TotalRecord)+"" +
                    "\n  Total Synced Records: "+countRecords(RecordType.MealType,RecordFilter.TotalSyncRecord)+"" +
                    "\n  Total Not Synced: "+countRecords(RecordType.MealType,RecordFilter.TotalNotSyncRecord)+"" +

                    "\n\n Reminder: \n  Total Records: "+countRecords(RecordType.Reminder,RecordFilter.TotalRecord)+"" +
                    "\n  Total Synced Records: "+countRecords(RecordType.Reminder,RecordFilter.TotalSyncRecord)+"" +
                    "\n  Total Not Synced: "+countRecords(RecordType.Reminder,RecordFilter.TotalNotSyncRecord)+"" +

                    "\n\n WeightLog: \n  Total Records: "+countRecords(RecordType.WeightLog,RecordFilter.TotalRecord)+"" +
                    "\n  Total Synced Records: "+countRecords(RecordType.WeightLog,RecordFilter.TotalSyncRecord)+"" +
                    "\n  Total Not Synced: "+countRecords(RecordType.WeightLog,RecordFilter.TotalNotSyncRecord)+"" +

                    "\n\n CaloryLog: \n  Total Records: "+countRecords(RecordType.logFood,RecordFilter.TotalRecord)+"" +
                    "\n  Total Synced Records: "+countRecords(RecordType.logFood,RecordFilter.TotalSyncRecord)+"" +
                    "\n  Total Not Synced: "+countRecords(RecordType.logFood,RecordFilter.TotalNotSyncRecord)+"" +

                    "\n\n RecentLog: \n  Total Records: "+countRecords(RecordType.recentLog,RecordFilter.TotalRecord)+"" +
                    "\n  Total Synced Records: "+countRecords(RecordType.recentLog,RecordFilter.TotalSyncRecord)+"" +
                    "\n  Total Not Synced: "+countRecords(RecordType.recentLog,RecordFilter.TotalNotSyncRecord)+"" +

                    "\n\n MyFood: \n  Total Records: "+countRecords(RecordType.myFood,RecordFilter.TotalRecord)+"" +
                    "\n  Total Synced Records: "+countRecords(RecordType.myFood,RecordFilter.TotalSyncRecord)+"" +
                    "\n  Total Not Synced: "+countRecords(RecordType.myFood,RecordFilter.TotalNotSyncRecord)+"";
            String errorInfo = "\n Error Information \n ---------------------\n "+AppStore.getGoogleSyncErrorMessage(app);
            // A blank line is put before the count and error sections so that each starts on its
            // own line.
            log.append(deviceInfo).append("\n" + countInfo).append("\n" + errorInfo);
            // The same StringBuffer object is passed along with this activity, so the task
            // receives the text built above.
            CoroutineUtils.runInBackground(this, new ExportDatabaseCSVTask(5, this, log));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * The view argument is never read, which lets onBackPressed pass null.
     */
    public final void onBackClick(View v){
        finish();
    }

    @Override
    public final void onBackPressed() {
        onBackClick(null);
    }

    @Override
    public final void onRefresh() {

    }

    /**
     * Any status other than 4 is ignored.
     */
    @Override
    public final void onStatusChanged(int status) {
        // Status 4 asks for the error log to be sent
        if (status == 4) {
            sendErrorLog();
        }
    }

    @Override
    public final void onDismiss() {

    }

    /**
     * Sets the same texts as the syncing branch of updateSyncViews, but leaves visibility, the
     * switch and the send-log row unchanged.
     */
    public final void showSyncingState() {
        lastSyncDateView.setTextColor(getResources().getColor(R.color.dark_grey_text));
        syncStatusView.setText(getString(R.string.str_syncing));
        lastSyncDateView.setText(getString(R.string.str_syncing)+"....");
    }

    /**
     * Maps a record type to its table and sync-status column, then counts with one of three
     * CaloryUtils helpers chosen by the filter. Example: MealType with TotalSyncRecord counts the
     * settings table by its settings sync-status column. Any combination without a case returns 0.
     */
    public final int countRecords(RecordType tableName, RecordFilter filter) {
        int row = 0;
        // The helper supplies only table and column names; the counting is done by the static
        // CaloryUtils methods.
        CaloryDatabaseHelper mDb = app.getDatabase();
        switch (tableName) {
            case waterPreset:
                switch (filter) {
                    case TotalRecord:
                        row = CaloryUtils.countRows(mDb.waterTableName);
                        break;
                    case TotalSyncRecord:
                        // The synced and not-synced counts read the same status column, through
                        // countRowsWhere and countRowsWithFieldZero respectively.
                        row = CaloryUtils.countRowsWhere(mDb.waterTableName,mDb.googleSyncStatusColumn);
                        break;
                    case TotalNotSyncRecord:
                        row = CaloryUtils.countRowsWithFieldZero(mDb.waterTableName,mDb.googleSyncStatusColumn);
                        break;
                }
                break;
            case Macro:
                switch (filter) {
                    case TotalRecord:
                        row = CaloryUtils.countRows(mDb.macroTableName);
                        break;
                    case TotalSyncRecord:
                        row = CaloryUtils.countRowsWhere(mDb.macroTableName,mDb.macroSyncStatus);
                        break;
                    case TotalNotSyncRecord:
                        row = CaloryUtils.countRowsWithFieldZero(mDb.macroTableName,mDb.macroSyncStatus);
                        break;
                }
                break;
            case Plate:
                switch (filter) {
                    case TotalRecord:
                        row = CaloryUtils.countRows(mDb.plateTableName);
                        break;
                    case TotalSyncRecord:
                        row = CaloryUtils.countRowsWhere(mDb.plateTableName,mDb.plateSyncStatus);
                        break;
                    case TotalNotSyncRecord:
                        row = CaloryUtils.countRowsWithFieldZero(mDb.plateTableName,mDb.plateSyncStatus);
                        break;
                }
                break;
            case PlateFood:
                switch (filter) {
                    case TotalRecord:
                        row = CaloryUtils.countRows(mDb.plateFoodTableName);
                        break;
                    case TotalSyncRecord:
                        row = CaloryUtils.countRowsWhere(mDb.plateFoodTableName,mDb.plateFoodSyncStatus);
                        break;
                    case TotalNotSyncRecord:
                        row = CaloryUtils.countRowsWithFieldZero(mDb.plateFoodTableName,mDb.plateFoodSyncStatus);
                        break;
                }
                break;
            // MealType records are counted in the settings table, not a table of their own.
            case MealType:
                switch (filter) {
                    case TotalRecord:
                        row = CaloryUtils.countRows(mDb.settingsTableName);
                        break;
                    case TotalSyncRecord:
                        row = CaloryUtils.countRowsWhere(mDb.settingsTableName,mDb.settingsGoogleSyncStatusColumn);
                        break;
                    case TotalNotSyncRecord:
                        row = CaloryUtils.countRowsWithFieldZero(mDb.settingsTableName,mDb.settingsGoogleSyncStatusColumn);
                        break;
                }
                break;
            case Reminder:
                switch (filter) {
                    case TotalRecord:
                        row = CaloryUtils.countRows(mDb.reminderTableName);
                        break;
                    case TotalSyncRecord:
                        row = CaloryUtils.countRowsWhere(mDb.reminderTableName,mDb.reminderGoogleSyncStatusColumn);
                        break;
                    case TotalNotSyncRecord:
                        row = CaloryUtils.countRowsWithFieldZero(mDb.reminderTableName,mDb.reminderGoogleSyncStatusColumn);
                        break;
                }
                break;
            case WeightLog:
                switch (filter) {
                    case TotalRecord:
                        row = CaloryUtils.countRows(mDb.weightLogTableName);
                        break;
                    case TotalSyncRecord:
                        row = CaloryUtils.countRowsWhere(mDb.weightLogTableName,mDb.weightLogGoogleSyncStatusColumn);
                        break;
                    case TotalNotSyncRecord:
                        row = CaloryUtils.countRowsWithFieldZero(mDb.weightLogTableName,mDb.weightLogGoogleSyncStatusColumn);
                        break;
                }
                break;
            // logFood records are counted in the log item table.
            case logFood:
                switch (filter) {
                    case TotalRecord:
                        row = CaloryUtils.countRows(mDb.logItemTableName);
                        break;
                    case TotalSyncRecord:
                        row = CaloryUtils.countRowsWhere(mDb.logItemTableName,mDb.logItemGoogleSyncStatusColumn);
                        break;
                    case TotalNotSyncRecord:
                        row = CaloryUtils.countRowsWithFieldZero(mDb.logItemTableName,mDb.logItemGoogleSyncStatusColumn);
                        break;
                }
                break;
            case recentLog:
                switch (filter) {
                    case TotalRecord:
                        row = CaloryUtils.countRows(mDb.recentLogTableName);
                        break;
                    case TotalSyncRecord:
                        row = CaloryUtils.countRowsWhere(mDb.recentLogTableName,mDb.recentLogGoogleSyncStatusColumn);
                        break;
                    case TotalNotSyncRecord:
                        row = CaloryUtils.countRowsWithFieldZero(mDb.recentLogTableName,mDb.recentLogGoogleSyncStatusColumn);
                        break;
                }
                break;
            // myFood uses its own sync column name, myFoodSyncColumn, rather than a
            // GoogleSyncStatus column.
            case myFood:
                switch (filter) {
                    case TotalRecord:
                        row = CaloryUtils.countRows(mDb.myFoodTableName);
                        break;
                    case TotalSyncRecord:
                        row = CaloryUtils.countRowsWhere(mDb.myFoodTableName,mDb.myFoodSyncColumn);
                        break;
                    case TotalNotSyncRecord:
                        row = CaloryUtils.countRowsWithFieldZero(mDb.myFoodTableName,mDb.myFoodSyncColumn);
                        break;
                }
                break;
        }

        return row;
    }

    /** The Google account came back: the screen shows the sync starting while Firebase signs in. */
    public final void onGoogleAccountReceived() {
        // Only the status texts and colour change; the rest of the layout stays as it was.
        showSyncingState();
    }

    /** Sign-in failed (sync was turned off): the screen shows the stored state again. */
    public final void onGoogleSignInFailed() {
        // A full rebuild re-reads the stored flag, the preferences and the network state.
        updateSyncViews();
    }

    /** The "sync is off" message that sign-in hides. */
    public final View getSignInView() {
        return errorMessageView;
    }
}
