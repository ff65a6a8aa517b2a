package tr.com.aldato.alper.toddlerstuba;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Static holder for the banner and interstitial ads; every member is static, so one banner and one
 * pending interstitial exist per process.
 */
public class AdManager {

    public static AdView adView;
    public static FrameLayout adContainerView;
    public static AdRequest adRequest;

    private static final String BANNER_ID = "ca-app-pub-0000000000000000/1111111111";
    private static final String INTERSTITIAL_ID = "ca-app-pub-0000000000000000/2222222222";

    public static void showAds(final Activity activity) {
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The interstitial load starts before the banner is built, so it is already in flight when
        // the first screen change asks for it.
        loadInterstitial(activity);

        // Add AdView to container layout.
        adContainerView = activity.findViewById(R.id.adView_container);
        adView = new AdView(activity);
        // Requires a layout with R.id.adView_container in the activity's current content view;
        // otherwise findViewById returns null and this call throws.
        adContainerView.addView(adView);

        // Set the ad unit ID and set the ad size.
        adView.setAdUnitId(BANNER_ID);
        // The unit ID is set before loadBanner, which sets the size and then loads.
        loadBanner(activity);
    }
    private static AdSize getAdSize(Activity activity) {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts physical pixels to density-independent pixels, e.g. 1080 px at density 3.0
        // gives a 360 dp ad width.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }
    private static void loadBanner(Activity activity) {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Get the adaptive ad size.
        AdSize adSize = getAdSize(activity);
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    public static void loadInterstitial(Activity activity) {
        // Stored in the static field, unlike loadBanner, which builds its own local request.
        adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity, INTERSTITIAL_ID, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The loaded ad is kept in ResourceManager, and showInterstitialAd reads
                        // it from there.
                        ResourceManager.getInstance().mInterstitialAd = interstitialAd;
                        Log.i("Reklam", "Yeni Interstitial reklam yuklendi");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("Reklam", loadAdError.toString());
                        // Clearing the slot makes showInterstitialAd log and load anew instead of
                        // showing a failed ad.
                        ResourceManager.getInstance().mInterstitialAd = null;
                    }
                });
    }

    /**
     * Logs and starts a new load when no interstitial is loaded yet.
     */
    public static void showInterstitialAd(Activity activity) {
        if (ResourceManager.getInstance().mInterstitialAd != null) {
            ResourceManager.getInstance().mInterstitialAd.show(activity);
        } else {
            Log.d("Reklam", "Interstitial reklam henuz hazir degil.");
            loadInterstitial(activity);
        }
    }

}
