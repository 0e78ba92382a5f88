package app.ads.facebook;

import android.content.Context;

import com.zenletia.internal.sdk.ads.AdapterRegistry;
import com.zenletia.internal.sdk.ads.AdsManager;
import com.zenletia.internal.sdk.base.BaseSdkLib;

/**
 * Library entry for the Facebook channel ("s_2"). Like AdmobSdkLib it depends on "ads", whose
 * onPreInit makes AdsManager ready for registerChannel.
 */
public class FacebookSdkLib extends BaseSdkLib {

    public FacebookSdkLib() {
        super("1.0.1.beta4");
        addDependency("ads");
        addDependency("base");
    }

    @Override
    public void onPreInit(Context context) {
        AdsManager.getInstance().registerChannel(new FacebookAdProvider());
        AdapterRegistry.getInstance().registerAdapter("p_y_p_2", new PypNativeAdViewBuilder());
    }

    @Override
    public String getName() {
        return "facebook";
    }
}
