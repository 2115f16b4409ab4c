/*
 * Shows one ad chosen by intent extras and then closes itself. doAdvertisement reads adType (1
 * picks TTAdSdk, 2 picks AdCenter) and adStyle (1 picks reward video, any other value picks
 * interstitial), starts the matching load method, and then shows a loading dialog that cannot be
 * cancelled. Each load method's callbacks share alertDialog: they dismiss it when an ad is ready
 * or fails, show the ad, and finish the activity when the ad closes, or 1.5 seconds after a
 * failure. Results leave as broadcasts whose action names the SDK ("1" or "2") and whose content
 * extra names the event ("1" reward video finished, "2" interstitial shown). onDestroy releases
 * whichever ad objects were created.
 */
package com.garviren;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.kaijia.adsdk.AdCustomController;
import com.kaijia.adsdk.Interface.KjInterstitialFullScreenVideoADListener;
import com.kaijia.adsdk.Interface.RewardVideoADListener;
import com.kaijia.adsdk.Tools.KjInterstitialFullScreenVideoAd;
import com.kaijia.adsdk.Tools.KjRewardVideoAD;
import com.kaijia.adsdk.bean.DrawSlot;
import com.kaijia.adsdk.center.AdCenter;

import java.util.List;

public class MainActivity extends AppCompatActivity {

    /**
     * The load call starts before this dialog is built, so every callback null-checks it before
     * dismissing.
     */
    private AlertDialog alertDialog;

    //字节
    private TTAdNative mTTAdNative;
    /**
     * Set only when a reward video arrives; onDestroy just drops the reference rather than
     * destroying it.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * Holds the first ad of the interstitial load result; it is reached again inside its own
     * render callbacks and destroyed in onDestroy.
     */
    private TTNativeExpressAd ttNativeExpressAd;

    //开加
    private AdCenter adCenter;
    /**
     * Kept as a field so the caching callback and the five-second retry act on the same instance.
     */
    private KjRewardVideoAD kjRewardVideoAD;
    /**
     * Used only to post the delayed reload on the main thread.
     */
    private LinearLayout root;
    /**
     * Reached from its own listener to show the ad once loaded and to destroy it on dismissal.
     */
    private KjInterstitialFullScreenVideoAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because window features cannot be
        // requested once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);
        root = findViewById(R.id.root);
        if (getIntent() == null) {
            finish();
        }
        doAdvertisement();
    }


    /**
     * Reads all request data from the launching intent, so the activity does nothing useful unless
     * started with these extras.
     */
    private void doAdvertisement() {

        // Missing extras default to 1, so an intent carrying no adType or adStyle takes the
        // TTAdSdk reward-video path.
        int adType = getIntent().getIntExtra("adType", 1);//1.头条，2.开加
        int adStyle = getIntent().getIntExtra("adStyle", 1);//1.激励视频，2.插屏广告
        // The int extra defaults to 0, so a missing userId becomes the string "0".
        String userID = String.valueOf(getIntent().getIntExtra("userId", 0));
        String extraStr = getIntent().getStringExtra("extra");
        String codeID = getIntent().getStringExtra("adID");
        // A missing extra string ends the activity before any SDK is touched or any dialog is
        // shown.
        if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(extraStr)) {
            finish();
            return;
        }
        // The TTAdSdk path reuses the manager set up at application start and builds a fresh
        // mTTAdNative that both TT load methods depend on.
        if (adType == 1) { //头条

            // step1:获取TTAdManager
            TTAdManager ttAdManager = TTAdSdk.getAdManager();
            // step2:申请部分权限
            ttAdManager.requestPermissionIfNecessary(this);
            // step3:创建TTAdNative对象,用于调用广告请求接口
            mTTAdNative = ttAdManager.createAdNative(getApplicationContext());
            // Any adStyle other than 1, for example 2 or 0, loads an interstitial.
            if (adStyle == 1) {//激励视频
                initByteDanceRewardVideoAds(codeID, userID, extraStr);
            } else {
                initByteDanceInterstitialAds(codeID, userID, extraStr);
            }
        } else if (adType == 2) { //开加
            // AdCenter must be initialized before the Kj ad objects below are created, since they
            // are built right after this call.
            adCenter = AdCenter.getInstance(this);
            // The controller answers every capability query with true, except the device IMEI,
            // which is left to the base class.
            adCenter.init(this, "YOUR_KJ_APP_ID", new AdCustomController() {

                @Override
                public boolean isCanUseWifiState() {
                    return true;
                }

                @Override
                public String getDevImei() {
                    // Defers to the base AdCustomController value instead of supplying one.
                    return super.getDevImei();
                }

                @Override
                public boolean isCanUseWriteExternal() {
                    return true;
                }

                @Override
                public boolean isCanUseLocation() {
                    return true;
                }

                @Override
                public boolean isCanUsePhoneState() {
                    return true;
                }

                @Override
                public boolean isCanUseAndroidId() {
                    return true;
                }

                @Override
                public boolean canUseNetworkState() {
                    return true;
                }

                @Override
                public boolean canUseMacAddress() {
                    return true;
                }
            });

            // Same split as the TT path: 1 loads a reward video, anything else loads an
            // interstitial.
            if (adStyle == 1) {
                initKaiJiaRewardVideoAds(codeID, userID, extraStr);
            } else {
                initKaiJiaInterstitialAds(codeID, userID, extraStr);
            }
        } else {
            // Any other adType, such as 0 or 3, closes the activity, and the return keeps the
            // loading dialog from being created.
            finish();
            return;
        }


        //Loading框
        alertDialog = new AlertDialog.Builder(this).create();
        // A ColorDrawable built with no color is transparent, so only the loading layout shows,
        // not the dialog's default frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        alertDialog.setCancelable(false);
        //这里是设定点击返回键或搜索键不消失此对话框
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_SEARCH
                        || keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        // The layout is set after show(), because showing an AlertDialog installs its own content
        // and would replace a view set earlier.
        alertDialog.show();
        alertDialog.setContentView(R.layout.loading_alert);
        alertDialog.setCanceledOnTouchOutside(false);
    }


    //激励视频（字节）
    private void initByteDanceRewardVideoAds(String codeID, String userID, String extraStr) {
        // step4:创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setAdLoadType(TTAdLoadType.LOAD)
                .setCodeId(codeID)
                .setUserID(userID)
                .setMediaExtra(extraStr)
                .setExt(extraStr)
                .setExtraParam(extraStr)
                .build();
        // step5:请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            // Load failure dismisses the dialog, shows a toast and finishes 1500 ms later, so the
            // toast appears before the activity closes.
            @Override
            public void onError(int code, String message) {
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                Toast.makeText(MainActivity.this, "暂无广告，请稍后再来吧", Toast.LENGTH_LONG).show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1500);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        // Closing the video is the normal way this path ends the activity.
                        finish();
                    }

                    @Override
                    public void onVideoComplete() {
                        // The broadcast is sent when playback completes, before the user closes
                        // the video.
                        Intent intent = new Intent("1");
                        intent.putExtra("content","1");
                        sendBroadcast(intent);
                    }

                    @Override
                    public void onVideoError() {
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }
                        Toast.makeText(MainActivity.this, "暂无广告，请稍后再来吧", Toast.LENGTH_LONG).show();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1500);
                    }

                    @Override
                    public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }

                    @Override
                    public void onRewardArrived(boolean b, int i, Bundle bundle) {

                    }
                });
                // MainActivity is passed as the host, so the video plays over this activity.
                mttRewardVideoAd.showRewardVideoAd(MainActivity.this);
            }

            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {

            }
        });
    }

    //插屏广告（字节）
    private void initByteDanceInterstitialAds(String codeID, String userID, String extraStr) {
        //step4:创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeID)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setUserID(userID)
                .setMediaExtra(extraStr)
                .setExt(extraStr)
                .setExtraParam(extraStr)
                .build();
        // step5:请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            // Same failure handling as the reward path: dismiss, toast, finish after 1.5 s.
            @Override
            public void onError(int code, String message) {
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                Toast.makeText(MainActivity.this, "暂无广告，请稍后再来吧", Toast.LENGTH_LONG).show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1500);
            }


            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Only the first ad is used. A null or empty list goes down the failure path and
                // returns before any listener is set.
                if (ads != null && ads.size() > 0) {
                    ttNativeExpressAd = ads.get(0);
                } else {
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                    Toast.makeText(MainActivity.this, "暂无广告，请稍后再来吧", Toast.LENGTH_LONG).show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1500);
                    return;
                }

                // The listener is attached before render() below, so the render success or failure
                // callbacks reach it.
                ttNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {

                    }

                    // For interstitials the broadcast fires when the ad is shown, not when it is
                    // closed.
                    @Override
                    public void onAdShow(View view, int i) {
                        Intent intent = new Intent("1");
                        intent.putExtra("content","2");
                        sendBroadcast(intent);
                    }

                    // Rendering failure ends the activity the same way a load failure does.
                    @Override
                    public void onRenderFail(View view, String s, int i) {
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }
                        Toast.makeText(MainActivity.this, "暂无广告，请稍后再来吧", Toast.LENGTH_LONG).show();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1500);
                    }

                    // The ad is shown only after rendering succeeds, which is also when the
                    // loading dialog goes away.
                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }
                        ttNativeExpressAd.showInteractionExpressAd(MainActivity.this);
                    }

                    // Dismissing the interstitial finishes the activity, and onDestroy then
                    // destroys ttNativeExpressAd.
                    @Override
                    public void onAdDismiss() {
                        finish();
                    }
                });

                //渲染广告
                ttNativeExpressAd.render();
            }
        });
    }

    //激励视频（开加）
    private void initKaiJiaRewardVideoAds(String codeID, String userID, String extraStr) {
        // Only codeID reaches the Kj request, as the ad zone id.
        DrawSlot drawSlot = new DrawSlot.Builder().setAdZoneId(codeID).build();
        kjRewardVideoAD = new KjRewardVideoAD(this, drawSlot, new RewardVideoADListener() {
            @Override
            public void videoAdFailed(String failedCode) {
                Log.i("TTAdSdk", "videoAdFailed" + failedCode);
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                Toast.makeText(MainActivity.this, "暂无广告，请稍后再来吧", Toast.LENGTH_LONG).show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1500);
            }

            @Override
            public void videoLoadSuccess() {
                Log.i("TTAdSdk", "videoLoadSuccess");
            }

            // Unlike the TT path, the video is shown only once it is cached; videoLoadSuccess only
            // logs.
            @Override
            public void videoCached() {
                Log.i("TTAdSdk", "videoCached");
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                kjRewardVideoAD.show();
            }

            @Override
            public void videoADShow() {
                Log.i("TTAdSdk", "videoADShow");

            }

            @Override
            public void videoADClick() {
                Log.i("TTAdSdk", "videoADClick");
            }

            // Reports completion with action "2" and content "1", which lets a receiver tell it
            // apart from the TT reward broadcast with action "1".
            @Override
            public void videoPlayComplete() {

                Intent intent = new Intent("2");
                intent.putExtra("content","1");
                sendBroadcast(intent);
            }

            @Override
            public void videoRewardVerify() {
                Log.i("TTAdSdk", "videoRewardVerify");
            }

            @Override
            public void videoAdClose() {
                finish();
            }
        }, false);
        kjRewardVideoAD.load();
        // The dialog is dismissed only on caching or failure, so if it is still showing after 5000
        // ms, neither has happened. Only one retry is ever scheduled.
        root.postDelayed(new Runnable() {
            @Override
            public void run() {
                //5秒后仍在加载（未缓存也未失败）时再加载一次
                if (alertDialog != null && alertDialog.isShowing()) {
                    kjRewardVideoAD.load();
                }
            }
        },5000);
    }

    //插屏广告（开加）
    private void initKaiJiaInterstitialAds(String codeID, String userID, String extraStr) {
        DrawSlot drawSlot = new DrawSlot.Builder().setAdZoneId(codeID).build();
        // The listener reads the interstitialAd field, which is assigned as soon as this
        // constructor returns.
        interstitialAd = new KjInterstitialFullScreenVideoAd(this, drawSlot,
                new KjInterstitialFullScreenVideoADListener() {
                    @Override
                    public void onAdLoadComplete() {
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }
                        // The ad is shown straight from the load callback, after the loading
                        // dialog is dismissed.
                        interstitialAd.showInterstitialAd();
                    }

                    @Override
                    public void onAdShow() {
                        // Sent on display, with action "2" for the Kj SDK and content "2" for
                        // interstitial.
                        Intent intent = new Intent("2");
                        intent.putExtra("content","2");
                        sendBroadcast(intent);
                    }

                    @Override
                    public void onAdClick() {

                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onAdDismiss() {
                        // The ad is destroyed before finishing, and onDestroy will call destroy on
                        // it again because the field stays set.
                        interstitialAd.destroy();
                        finish();
                    }

                    @Override
                    public void onFailed(String s) {
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }
                        Toast.makeText(MainActivity.this, "暂无广告，请稍后再来吧", Toast.LENGTH_LONG).show();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1500);
                    }
                });
        interstitialAd.loadInterstitialAd();
    }


    /**
     * Only the objects of the path that ran are non-null, so each release is guarded. TT reward
     * and native references are only cleared, while the Kj ads and the express ad are destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        if (ttNativeExpressAd != null) {
            ttNativeExpressAd.destroy();
        }
        if (mttRewardVideoAd != null) {
            mttRewardVideoAd = null;
        }
        if (mTTAdNative != null) {
            mTTAdNative = null;
        }

        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (kjRewardVideoAD != null) {
            kjRewardVideoAD.destroy();

        }
    }
}
