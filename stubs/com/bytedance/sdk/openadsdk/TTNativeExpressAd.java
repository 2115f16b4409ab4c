// Stand-in for the ByteDance ad SDK, which no registry here serves: no network, a placeholder ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTNativeExpressAd {

    private final Handler main = new Handler(Looper.getMainLooper());
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);

        void onAdDismiss();
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        main.post(new Runnable() {
            @Override
            public void run() {
                // The real render reports the rendered view and its size. This stub always
                // succeeds, with a null view and a size of 0 by 0.
                listener.onRenderSuccess(null, 0, 0);
            }
        });
    }

    /** Shows the placeholder, which then closes itself. */
    public void showInteractionExpressAd(Activity activity) {
        main.post(new Runnable() {
            @Override
            public void run() {
                // Ignores the activity, shows nothing, and closes in the same task.
                listener.onAdShow(null, 0);
                listener.onAdDismiss();
            }
        });
    }

    public void destroy() {
        main.removeCallbacksAndMessages(null);
    }
}
