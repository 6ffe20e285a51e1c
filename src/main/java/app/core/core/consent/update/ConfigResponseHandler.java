/*
 * Parses a remote JSON config handed to a ConfigRequest listener and acts on it for the
 * StartActivity it holds. If the config names another package, or a remote version code higher
 * than the installed one, it shows a non-cancelable dialog and sets the activity's
 * updateDialogShown flag; the dialog's buttons then report back through onUpdateDialogClosed. Only
 * when no dialog has been flagged are the config values written to preferences, the activity's
 * entry lists rebuilt and onConfigLoaded called. Any exception during parsing or saving, or a
 * failed request, ends in onConfigFailed instead.
 */
package app.core.core.consent.update;

import app.core.core.consent.ConfigRequest;
import app.consent.form.ConsentConstants;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.safedk.android.utils.Logger;
import com.xxnxx.browser.vpn.proxy.R;

import common.utils.storage.app.common.PrefsHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import strings.core.core.StringDecoder;

import web.browser.protocol.proxy.about.StartActivity;

public class ConfigResponseHandler implements ConfigRequest.Listener {
    /**
     * The activity whose flags, lists and callbacks this handler reads and writes; every result
     * path ends in one of its methods.
     */
    public final StartActivity activity;

    public ConfigResponseHandler(StartActivity activity){
        this.activity = activity;
    }

    @Override
    public void onStatusChanged(int status) {}

    @Override
    public void onResponseReceived(String result){

        // A null result does nothing at all: neither onConfigLoaded nor onConfigFailed is called.
        if(result!=null){
            try{
                JSONObject jsonObject=new JSONObject(result);
                // getString throws a JSONException when a key is absent, which drops straight to
                // the catch block and onConfigFailed.
                String update_url=jsonObject.getString(StringDecoder.decode(-27234097149424L));
                String app_version=jsonObject.getString(StringDecoder.decode(-27268456887792L));

                // The config names another package: prompt the user to open it
                if (!update_url.equals(activity.getPackageName()) && update_url.length()>=1) {
                    // Setting this before building the dialog makes the save block further down
                    // skip, so config loading continues only through onUpdateDialogClosed.
                    activity.updateDialogShown = true;
                    AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
                    alertDialog.setIcon(R.mipmap.a);
                    alertDialog.setMessage(StringDecoder.decode(-27659298911728L));
                    // Non-cancelable, so the dialog closes only through one of its two buttons,
                    // and each button reports to the activity.
                    alertDialog.setCancelable(false);

                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, StringDecoder.decode(-27852572440048L), (dialog, which) -> {
                        dialog.dismiss();

                        // URLs containing either marker are opened through a main selector intent
                        // carrying the parsed URI; all other values are treated as a package name
                        // and appended to a prefix.
                        if(update_url.contains(StringDecoder.decode(-26366513755632L)) | update_url.contains(StringDecoder.decode(-26405168461296L))){
                            Uri uri = Uri.parse(update_url);
                            Intent intent = Intent.makeMainSelectorActivity(StringDecoder.decode(-26439528199664L), StringDecoder.decode(-26555492316656L));
                            intent.setData(uri);
                            try {
                                // ActivityNotFoundException passes through startActivitySafely, so
                                // it is caught here, and onUpdateDialogClosed still runs
                                // afterwards.
                                startActivitySafely(activity, intent);
                            } catch (ActivityNotFoundException anfe) {
                                anfe.printStackTrace();
                            }
                        }
                        else {
                            // If no activity handles the first intent, a second intent with a
                            // different prefix is tried; if none handles that either, nothing opens.
                            try {
                                Intent intent = new Intent(StringDecoder.decode(-26710111139312L), Uri.parse(StringDecoder.decode(-26826075256304L) + update_url));
                                startActivitySafely(activity, intent);
                            }catch (ActivityNotFoundException anfe) {
                                anfe.printStackTrace();
                                Intent intent = new Intent(StringDecoder.decode(-26916269569520L), Uri.parse(StringDecoder.decode(-27032233686512L) + update_url));
                                try {
                                    startActivitySafely(activity, intent);
                                } catch (ActivityNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        // Passing false tells the activity the user accepted; the negative button
                        // passes true.
                        activity.onUpdateDialogClosed(false);
                    });

                    alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, StringDecoder.decode(-27882637211120L), (dialog, which) -> {
                        dialog.dismiss();
                        activity.onUpdateDialogClosed(true);
                    });


                    // The dialog is skipped when the activity is finishing, but updateDialogShown
                    // has already been set, so the save block stays skipped too.
                    if (!activity.isFinishing()) {
                        alertDialog.show();
                    }

                }
                else {
                    // Same package: prompt for an update when the remote version code is higher
                    int app_version_code = 1;
                    try {
                        PackageManager pm = activity.getPackageManager();
                        // Looks up this app's own installed package; if the lookup fails, the
                        // version stays at the default of 1.
                        PackageInfo pInfo = pm.getPackageInfo(activity.getPackageName(), 0);
                        app_version_code = pInfo.versionCode;

                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }

                    // app_version must be a plain integer string; anything else throws
                    // NumberFormatException, which the outer catch turns into onConfigFailed. For
                    // example, installed 5 and remote "7" shows the dialog, while remote "5" falls
                    // through to saving.
                    int newappversion = Integer.parseInt(app_version);

                    if (app_version_code < newappversion) {
                        activity.updateDialogShown = true;
                        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
                        alertDialog.setIcon(R.mipmap.a);
                        alertDialog.setMessage(StringDecoder.decode(-27319996495344L));
                        alertDialog.setCancelable(false);

                        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, StringDecoder.decode(-27607759304176L), (dialog, which) -> {
                            dialog.dismiss();

                            try {
                                // The URI is a fixed prefix plus this app's own package name. If
                                // no activity handles it, a second action and prefix are tried
                                // below.
                                Intent intent = new Intent(StringDecoder.decode(-25842527745520L), Uri.parse(StringDecoder.decode(-25958491862512L) + activity.getPackageName()));
                                startActivitySafely(activity, intent);
                            }catch (ActivityNotFoundException anfe) {
                                anfe.printStackTrace();
                                Intent intent = new Intent(StringDecoder.decode(-26048686175728L), Uri.parse(StringDecoder.decode(-26164650292720L) + activity.getPackageName()));
                                try {
                                    startActivitySafely(activity, intent);
                                } catch (ActivityNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }

                            // Reached after either launch attempt, whether or not one of them
                            // opened anything.
                            activity.onUpdateDialogClosed(false);
                        });

                        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, StringDecoder.decode(-27637824075248L), (dialog, which) -> {
                            dialog.dismiss();
                            activity.onUpdateDialogClosed(true);
                        });


                        if (!activity.isFinishing()) {
                            alertDialog.show();
                        }

                    }

                }

                // The flag is read from the activity and is never cleared here, so it also skips
                // this block if an earlier response had already set it.
                if(!activity.updateDialogShown) {

                    // Each value is written as soon as it is read. A missing or mistyped key
                    // partway through throws, leaving the earlier keys stored before
                    // onConfigFailed runs.
                    PrefsHelper.putString(activity, StringDecoder.decode(-27904112047600L), jsonObject.getString(StringDecoder.decode(-27968536557040L)));

                    PrefsHelper.putString(activity, StringDecoder.decode(-28011486230000L), jsonObject.getString(StringDecoder.decode(-28144630216176L)));

                    // These values pass through StartActivity.decodeConfigValue before saving,
                    // while the putString calls store the raw JSON string.
                    PrefsHelper.saveString(activity, StringDecoder.decode(-28256299365872L), StartActivity.decodeConfigValue(activity, jsonObject.getString(StringDecoder.decode(-28337903744496L))));

                    PrefsHelper.saveString(activity, StringDecoder.decode(-28398033286640L), StartActivity.decodeConfigValue(activity, jsonObject.getString(StringDecoder.decode(-28509702436336L))));

                    PrefsHelper.saveString(activity, StringDecoder.decode(-28599896749552L), StartActivity.decodeConfigValue(activity, jsonObject.getString(StringDecoder.decode(-28681501128176L))));

                    PrefsHelper.saveString(activity, StringDecoder.decode(-28741630670320L), StartActivity.decodeConfigValue(activity, jsonObject.getString(StringDecoder.decode(-28849004852720L))));

                    PrefsHelper.saveString(activity, StringDecoder.decode(-28934904198640L), StartActivity.decodeConfigValue(activity, jsonObject.getString(StringDecoder.decode(-29025098511856L))));

                    PrefsHelper.saveString(activity, StringDecoder.decode(-29093817988592L), StartActivity.decodeConfigValue(activity, jsonObject.getString(StringDecoder.decode(-29214077072880L))));

                    PrefsHelper.saveString(activity, StringDecoder.decode(-29312861320688L), StartActivity.decodeConfigValue(activity, jsonObject.getString(StringDecoder.decode(-29403055633904L))));

                    PrefsHelper.saveString(activity, StringDecoder.decode(-29471775110640L), StartActivity.decodeConfigValue(activity, jsonObject.getString(StringDecoder.decode(-29587739227632L))));

                    PrefsHelper.saveString(activity, StringDecoder.decode(-29682228508144L), StartActivity.decodeConfigValue(activity, jsonObject.getString(StringDecoder.decode(-29776717788656L))));

                    PrefsHelper.saveString(activity, StringDecoder.decode(-29849732232688L), StartActivity.decodeConfigValue(activity, jsonObject.getString(StringDecoder.decode(-29987171186160L))));

                    PrefsHelper.saveString(activity, StringDecoder.decode(-30103135303152L), StartActivity.decodeConfigValue(activity, jsonObject.getString(StringDecoder.decode(-30223394387440L))));

                    PrefsHelper.putString(activity, StringDecoder.decode(-30322178635248L), jsonObject.getString(StringDecoder.decode(-30399488046576L)));

                    // getBoolean and getInt also accept convertible strings such as "true" or "3",
                    // but throw on anything else.
                    PrefsHelper.putBoolean(activity, StringDecoder.decode(-30455322621424L), jsonObject.getBoolean(StringDecoder.decode(-30562696803824L)));

                    PrefsHelper.putBoolean(activity, StringDecoder.decode(-30648596149744L), jsonObject.getBoolean(StringDecoder.decode(-30755970332144L)));

                    PrefsHelper.putBoolean(activity, StringDecoder.decode(-30841869678064L), jsonObject.getBoolean(StringDecoder.decode(-30949243860464L)));

                    PrefsHelper.putBoolean(activity, StringDecoder.decode(-31035143206384L), jsonObject.getBoolean(StringDecoder.decode(-31142517388784L)));

                    PrefsHelper.putBoolean(activity, StringDecoder.decode(-31228416734704L), jsonObject.getBoolean(StringDecoder.decode(-31361560720880L)));

                    PrefsHelper.putInt(activity, StringDecoder.decode(-31473229870576L), jsonObject.getInt(StringDecoder.decode(-31593488954864L)));

                    PrefsHelper.putString(activity, StringDecoder.decode(-31675093333488L), jsonObject.getString(StringDecoder.decode(-31765287646704L)));

                    PrefsHelper.putString(activity, StringDecoder.decode(-31829712156144L), jsonObject.getString(StringDecoder.decode(-31928496403952L)));

                    PrefsHelper.putString(activity, StringDecoder.decode(-32001510847984L), jsonObject.getString(StringDecoder.decode(-32061640390128L)));

                    if (jsonObject.has(StringDecoder.decode(-32100295095792L))) {
                        long api_db_date = jsonObject.getLong(StringDecoder.decode(-32194784376304L));
                        // The delta is the age of the server timestamp against this device's
                        // clock. For example, with now at 10000 and the JSON value at 4000, the
                        // delta is 6000.
                        long api_db_time_delta = System.currentTimeMillis() - api_db_date;

                        // The stored timestamp is read under one key, while the removals below
                        // clear two other keys.
                        long saved_server_time = PrefsHelper.getLong(activity, StringDecoder.decode(-32289273656816L));

                        // Clear the stored values when nothing is saved yet or the saved value is older than the delta
                        if (saved_server_time<1) {
                            PrefsHelper.remove(activity, StringDecoder.decode(-32357993133552L));
                            PrefsHelper.remove(activity, StringDecoder.decode(-32439597512176L));
                        } else if (saved_server_time < api_db_time_delta) {
                            PrefsHelper.remove(activity, StringDecoder.decode(-32504022021616L));
                            PrefsHelper.remove(activity, StringDecoder.decode(-32585626400240L));
                        }
                    }

                    if (jsonObject.has(StringDecoder.decode(-32650050909680L))) {
                        // The static flag changes only when the key is present; otherwise it keeps
                        // whatever value it had before.
                        ConsentConstants.serverFlag = jsonObject.getBoolean(StringDecoder.decode(-32731655288304L));
                    }
                    if (activity.cachedItems.size() > 0) {
                        // The cached items are emptied on every successful load, whatever the
                        // config contains.
                        activity.cachedItems.clear();
                    }



                    if (jsonObject.has(StringDecoder.decode(-32813259666928L))) {
                        // timedEntries is rebuilt only when the key is present; without it, the
                        // previous entries stay.
                        activity.timedEntries.clear();

                        // optJSONArray returns null for a non-array value, so a single string
                        // value takes the else branch instead.
                        if (jsonObject.optJSONArray(StringDecoder.decode(-32877684176368L)) != null) {
                            JSONArray jArray = jsonObject.getJSONArray(StringDecoder.decode(-32942108685808L));

                            for (int i = 0; i < jArray.length(); i++) {
                                JSONObject jData = jArray.getJSONObject(i);
                                // Each entry is the item's field, a fixed separator and the
                                // current milliseconds. Entries built in the same millisecond
                                // share the same suffix.
                                String random_adid_map = jData.getString(StringDecoder.decode(-33006533195248L)) + StringDecoder.decode(-33070957704688L);
                                random_adid_map = random_adid_map + System.currentTimeMillis();

                                activity.timedEntries.add(random_adid_map);
                            }

                        } else {
                            String random_adid_map = jsonObject.getString(StringDecoder.decode(-33101022475760L)) + StringDecoder.decode(-33165446985200L);
                            random_adid_map = random_adid_map + System.currentTimeMillis();

                            activity.timedEntries.add(random_adid_map);
                        }

                    }

                    // Called only on the path where no update dialog was flagged, after all
                    // preferences and lists are in place.
                    StartActivity.onConfigLoaded(activity);
                }
            }catch (Exception e){
                // The same failure path handles JSON errors, number parsing errors and any
                // exception thrown by the preference or decode helpers.
                e.printStackTrace();
                activity.onConfigFailed();
            }
        }
    }

    @Override
    public void onRequestFailed(String result)
    {
        // The failure text is ignored; the activity only learns that the request failed.
        activity.onConfigFailed();
    }

    /**
     * The log line is written before the null check, so it appears even when nothing is launched.
     */
    private static void startActivitySafely(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // ActivityNotFoundException is not caught here; each caller catches it to try a second
        // intent or to give up.
        activity.startActivity(intent);
    }

}
