/*
 * Shows the fast app engine's terms-of-service dialog and routes the user on from it. onCreate
 * reads the launching intent into mRpkinfo, mRpkpageinfo and mBundle, then registers a locale
 * receiver and builds the dialog. getContentView fills the inflated layout from string resources
 * and adds the styled and clickable spans. On agree, the agreed version is stored and, if the
 * network is up, a download activity is chosen from whichever intent data is present. Every exit
 * path finishes the activity, and onDestroy unregisters the receiver and dismisses the dialog.
 */
package com.huawei.fastengine.fastview.download.protocol;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.fastengine.R;
import com.huawei.fastengine.fastview.bi.HiAnalyticsManager;
import com.huawei.fastengine.fastview.download.download.DownloadActivity;
import com.huawei.fastengine.fastview.download.download.HiappDownloadActivity;
import com.huawei.fastengine.fastview.download.utils.CommonUtils;
import com.huawei.fastengine.fastview.download.utils.SettingUtil;
import com.huawei.fastengine.fastview.download.utils.log.FastViewLogUtils;
import com.huawei.fastengine.fastview.startFastappEngine.bean.RpkInfo;
import com.huawei.fastengine.fastview.startFastappEngine.bean.RpkPageInfo;
import com.huawei.fastengine.fastview.startFastappEngine.storage.FastAppPreferences;

import java.io.Serializable;

public class ShowProtocolActivity extends Activity {
    private static final String TAG = "ShowProtocolActivity";

    /**
     * Written to the "agreement_version" preference only when the user agrees and the network is
     * available.
     */
    private static final String AGREEMENT_VERSION = "4";

    /**
     * Intent extra key for an RpkPageInfo; it is read in onCreate and forwarded under the same key
     * to DownloadActivity.
     */
    public static final String INTENT_BUNDLE_KEY_RPK_LOADER_PAGE = "rpk_load_page";

    /**
     * Filled by RpkInfo.parse from the launching intent; a non-empty package name selects the
     * HiappDownloadActivity route with the rpk fields.
     */
    private RpkInfo mRpkinfo;

    /**
     * Stays null unless the extra is an RpkPageInfo; when present it supplies the source package
     * for reporting and is forwarded to DownloadActivity.
     */
    private RpkPageInfo mRpkpageinfo;

    /**
     * The "Management" bundle extra, used as the second routing choice when the rpk package name
     * is empty.
     */
    private Bundle mBundle;

    private AlertDialog.Builder dialogBuilder;

    private AlertDialog dialog;

    /**
     * Lets unregisterBroadcast skip unregistering when onCreate returned before registering,
     * because unregistering a receiver that was never registered throws.
     */
    private boolean isReceiverRegistered = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fastapp_engine_activity_main);
        Intent intent = getIntent();
        // On a null or unparseable intent nothing is read and no receiver is registered, so only
        // the empty layout is shown.
        if (intent == null || CommonUtils.hasParseException(intent)) {
            return;
        }
        Serializable serializableExtra = intent.getSerializableExtra(INTENT_BUNDLE_KEY_RPK_LOADER_PAGE);
        if (serializableExtra != null && serializableExtra instanceof RpkPageInfo) {
            mRpkpageinfo = (RpkPageInfo) serializableExtra;
        }
        mRpkinfo = new RpkInfo();
        mRpkinfo.parse(intent);
        mBundle = intent.getBundleExtra("Management");
        // The receiver is registered before the dialog exists, so a locale change finishes the
        // activity even while the dialog is up.
        registerBroadcast();
        showProtocol();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterBroadcast();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    private void showProtocol() {
        initDialogBuilder(this);
        View view = getContentView();
        dialogBuilder.setView(view);
        dialog = dialogBuilder.create();
        dialog.setCanceledOnTouchOutside(false);
        // A back press closes the whole activity instead of only cancelling the dialog, which
        // would leave the empty layout behind.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Acting only when the repeat count is zero means that holding the key finishes
                // the activity once. Returning true consumes the event.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    // finish() runs first because dismiss() only dismisses the dialog once
                    // isFinishing() is true.
                    finish();
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        // Skips show() if the activity is already finishing or destroyed, since a dialog window
        // cannot be attached to an activity that is being torn down.
        if (!isFinishing() && !isDestroyed()) {
            dialog.show();
        }
    }

    /**
     * Reports the choice as "<isConfirm>|<sourcePackage>". For example, agreeing with no page info
     * sends "true|" followed by the default source name.
     */
    private void reportCreateShortCut(boolean isConfirm) {
        StringBuilder sbBi = new StringBuilder(256);
        String sourcePackage = "HiAppMarket";
        if (mRpkpageinfo != null) {
            sourcePackage = mRpkpageinfo.getSourcePackage();
        }
        sbBi.append(isConfirm).append("|").append(sourcePackage);
        HiAnalyticsManager.onEventAndReport(getApplicationContext(),
                "userAgreement",
                sbBi.toString());
        FastViewLogUtils.e(TAG, "reportCreateShortCut keyis: userAgreement stringIs: " + sbBi.toString());
    }

    /**
     * The message is null because the body comes from the custom view that showProtocol sets.
     */
    private void initDialogBuilder(Context context) {
        dialogBuilder = new AlertDialog.Builder(context).setTitle(R.string.fastapp_hispace_terms_of_service_title)
                .setMessage(null).setPositiveButton(R.string.fastapp_protocol_agree_btn,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                reportCreateShortCut(true);
                                // Without network, nothing is stored and nothing is started; a
                                // toast is shown and the activity still finishes below.
                                if (SettingUtil.isNetworkAvailable(ShowProtocolActivity.this)) {
                                    FastAppPreferences.getInstance(ShowProtocolActivity.this).putString(
                                            "agreement_version",
                                            ShowProtocolActivity.AGREEMENT_VERSION);
                                    Intent intent = new Intent();
                                    // The routing order is rpk package name first, then the
                                    // Management bundle, then DownloadActivity, which gets the
                                    // page info when there is any.
                                    if (!TextUtils.isEmpty(mRpkinfo.getPackageName())) {
                                        intent.putExtra("packageName", mRpkinfo.getPackageName());
                                        intent.putExtra("appid", mRpkinfo.getAppid());
                                        intent.putExtra("downloadUrl", mRpkinfo.getDownloadUrl());
                                        intent.putExtra("versionCode", mRpkinfo.getVersionCode());
                                        intent.putExtra("digest", mRpkinfo.getDigest());

                                        intent.setClass(ShowProtocolActivity.this, HiappDownloadActivity.class);
                                    } else if(mBundle != null) {
                                        intent.putExtra("Management", mBundle);
                                        intent.setClass(ShowProtocolActivity.this, HiappDownloadActivity.class);
                                    } else {
                                        if (mRpkpageinfo != null) {
                                            intent.putExtra(INTENT_BUNDLE_KEY_RPK_LOADER_PAGE, mRpkpageinfo);
                                        }

                                        intent.setClass(ShowProtocolActivity.this, DownloadActivity.class);
                                    }
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(ShowProtocolActivity.this,
                                            getString(R.string.fastapp_no_network), Toast.LENGTH_SHORT).show();
                                }
                                // Runs on both the network and the no-network paths, so the
                                // activity never stays open after the user agrees.
                                finish();
                            }
                        }).setNegativeButton(context.getResources().getString(R.string.fastapp_exit_cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                reportCreateShortCut(false);
                                finish();
                            }
                        });
    }

    /**
     * Each string is looked up once here, so text in the open dialog does not follow later locale
     * changes. The locale receiver finishes the activity instead.
     */
    private View getContentView() {
        LayoutInflater inflater = LayoutInflater.from(this);
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.fastapp_protocl_alert_dialog,
                null);
        TextView versionContentTitle = (TextView)view.findViewById(R.id.fastapp_hispace_terms_of_service_version4_1);
        TextView versionContentTxt1 = (TextView)view.findViewById(R.id.fastapp_hispace_terms_of_service_version4_2);
        TextView versionTitle2 = (TextView)view.findViewById(R.id.fastapp_protocol_text_textview_onetip);
        TextView versionContentTxt2_1 = (TextView)view.findViewById(R.id.fastapp_hispace_terms_of_service_version4_3_2);
        TextView versionTitle3 = (TextView)view.findViewById(R.id.fastapp_protocol_text_textview_secondtip);
        TextView versionContentTxt3_1 = (TextView)view.findViewById(R.id.fastapp_hispace_terms_of_service_version4_4_2);
        TextView versionTitle4 = (TextView)view.findViewById(R.id.fastapp_protocol_text_textview_positiontip);
        TextView versionContentTxt4_1 = (TextView)view.findViewById(R.id.fastapp_hispace_terms_of_service_version4_5_2);
        TextView versionTitle5 = (TextView)view.findViewById(R.id.fastapp_hispace_terms_of_service_version4_6_1txt);
        TextView versionContentTxt5_1 = (TextView)view.findViewById(R.id.fastapp_hispace_terms_of_service_version4_6_2);
        TextView versionTitle6 = (TextView)view.findViewById(R.id.fastapp_protocol_text_textview_fourthtip);
        TextView versionTitle7 = (TextView)view.findViewById(R.id.fastapp_protocol_text_textview_fifthtip);
        TextView versionContentTxt8 = (TextView)view.findViewById(R.id.fastapp_protocol_text_textview_agree);
        versionContentTitle.setText(getString(R.string.fastapp_hispace_terms_of_service_version4_1));
        String engineName = getString(R.string.fastapp_hispace_terms_of_service_version4_10);
        String content1 = String.format(getString(R.string.fastapp_hispace_terms_of_service_version4_2),engineName);
        // This plain text is replaced at once, because boldText sets a spanned copy of the same
        // string on this view.
        versionContentTxt1.setText(content1);
        boldText(versionContentTxt1, content1, engineName);
        versionTitle2.setText(getString(R.string.fastapp_hispace_terms_of_service_version4_3_1));
        versionContentTxt2_1.setText(getString(R.string.fastapp_hispace_terms_of_service_version4_3_2));
        versionTitle3.setText(getString(R.string.fastapp_hispace_terms_of_service_version4_4_1));
        versionContentTxt3_1.setText(getString(R.string.fastapp_hispace_terms_of_service_version4_4_2));
        versionTitle4.setText(getString(R.string.fastapp_hispace_terms_of_service_version4_5_1));
        versionContentTxt4_1.setText(getString(R.string.fastapp_hispace_terms_of_service_version4_5_2));
        versionTitle5.setText(getString(R.string.fastapp_hispace_terms_of_service_version4_6_1));
        versionContentTxt5_1.setText(getString(R.string.fastapp_hispace_terms_of_service_version4_6_2));
        versionTitle6.setText(getString(R.string.fastapp_hispace_terms_of_service_version4_7));
        String enginePName = getString(R.string.fastapp_disable_fast_app_engine);
        versionTitle7.setText(String.format(getString(R.string.fastapp_hispace_terms_of_service_version4_8),enginePName));
        String terms8 = getString(R.string.fastapp_user_agreement);
        String engineTerms8 = getString(R.string.fastapp_privacy_declaration);
        // Both link phrases are formatted into one sentence so that showProtocolText can find them
        // again by text search.
        String txt8 = String.format(getString(R.string.fastapp_hispace_terms_of_service_version4_9),terms8,engineTerms8);
        versionContentTxt8.setText(txt8);
        showProtocolText(versionContentTxt8, txt8, terms8, engineTerms8);
        return view;
    }

    /**
     * LinkMovementMethod is needed for the ClickableSpans to get taps. The transparent highlight
     * color hides the tap highlight on the links.
     */
    private void showProtocolText(TextView textView, String text, String userAgreement, String userPrivacy) {
        SpannableString spanString = new SpannableString(text);
        ClickableSpan termsSpan = new TermsClickSpanable(this, TermsClickSpanable.AGREEMENT_FLAG);
        // The last occurrence is used, so the link lands on the final match if the phrase also
        // appears earlier. For example, "Read A and B" with userAgreement "A" gives indexof 5 and
        // endIndexof 6.
        int indexof = text.lastIndexOf(userAgreement);
        int endIndexof = userAgreement.length() + indexof;
        spanString.setSpan(termsSpan, indexof, endIndexof, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.fastapp_emui_functional_blue)),
                indexof, endIndexof, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Sizes the link text to the view's current text size, so the span does not change the
        // size of the link phrase.
        spanString.setSpan(new TextAppearanceSpan("HwChinese-medium", 0, (int)textView.getTextSize(), null, null),
                indexof, endIndexof, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The same three spans are applied to the privacy phrase. For "Read A and B" with
        // userPrivacy "B", that gives the range 11 to 12.
        indexof = text.lastIndexOf(userPrivacy);
        endIndexof = userPrivacy.length() + indexof;
        ClickableSpan privacySpan = new TermsClickSpanable(this, TermsClickSpanable.PRIVACY_FLAG);
        spanString.setSpan(privacySpan, indexof, endIndexof, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.fastapp_emui_functional_blue)),
                indexof, endIndexof, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spanString.setSpan(new TextAppearanceSpan("HwChinese-medium", 0, (int)textView.getTextSize(), null, null),
                indexof, endIndexof, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spanString);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(getResources().getColor(R.color.fastapp_transparent));
    }

    /**
     * Always drops the reference, but dismisses only when already finishing. On the back-key path
     * finish() comes before this call, so the dialog is dismissed here.
     */
    private void dismiss() {
        // Called from the back-key handler, so the dialog can already be null if onDestroy ran
        // first.
        if (dialog != null) {
            if (isFinishing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    private void registerBroadcast() {
        IntentFilter changefilter = new IntentFilter();
        changefilter.addAction(Intent.ACTION_LOCALE_CHANGED);
        registerReceiver(localeChangedReceiver, changefilter);
        isReceiverRegistered = true;
    }

    private void unregisterBroadcast() {
        FastViewLogUtils.i(TAG, " unregisterBroadcast ");
        // The flag is cleared so that a second call does not try to unregister again.
        if (localeChangedReceiver != null && isReceiverRegistered) {
            unregisterReceiver(localeChangedReceiver);
            isReceiverRegistered = false;
        }
    }

    /**
     * Styles only the first occurrence of startText. If it is absent, indexOf returns -1 and the
     * text is set with no span.
     */
    private void boldText(TextView textView, String text, String startText) {
        SpannableString spanString = new SpannableString(text);
        int indexof = text.indexOf(startText);
        int endIndexof = startText.length() + indexof;
        MyStyleSpan ss = new MyStyleSpan(Typeface.NORMAL);
        if (indexof >= 0) {
            spanString.setSpan(ss, indexof, endIndexof, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spanString);
    }

    /**
     * Finishes the activity on a locale change, so the dialog is never left showing text resolved
     * in the earlier language.
     */
    private final BroadcastReceiver localeChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores a null intent or one that CommonUtils reports as unparseable.
            if (intent == null || CommonUtils.hasParseException(intent)) {
                return;
            }
            String action = intent.getAction();
            if (Intent.ACTION_LOCALE_CHANGED.equals(action)) {
                finish();
            }
        }
    };
}
