/*
 * Bridges AdColony rewarded video ads to native code through static JNI callbacks. SCADCInit
 * configures the SDK on the Marmalade activity and registers one shared listener for rewards and
 * availability; mAvailable turns true only if all of that succeeds. The show, pause and resume
 * calls and each listener callback check that flag first. SCADCShowV4VC builds a fresh ad wired to
 * the same listener, whose callbacks turn SDK events into reward data, integer status codes or
 * availability flags for the native side. SDK errors are caught and logged instead of thrown.
 */
import android.util.Log;

import com.ideaworks3d.marmalade.LoaderActivity;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdAvailabilityListener;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyV4VCAd;
import com.jirbo.adcolony.AdColonyV4VCListener;
import com.jirbo.adcolony.AdColonyV4VCReward;

class SCAdColony {

    /**
     * Static and created in SCADCInit; it is null until then, and the show path only uses it once
     * mAvailable is set.
     */
    private static SCADCListener mListener;
    AdColonyV4VCAd v4vc_ad;
    private boolean mAvailable = false;
    
    /**
     * Status codes sent through native_callback_adstatus; the ad-finished callback picks among 1
     * to 5 from the ad's outcome flags, while 0 comes from the ad-started callback.
     */
    private static int SC_ADCOLONY_CALLBACK_AD_STATUS__STARTED = 0;
    private static int SC_ADCOLONY_CALLBACK_AD_STATUS__SHOWN = 1;
    private static int SC_ADCOLONY_CALLBACK_AD_STATUS__NOT_SHOWN = 2;
    private static int SC_ADCOLONY_CALLBACK_AD_STATUS__SKIPPED = 3;
    private static int SC_ADCOLONY_CALLBACK_AD_STATUS__CANCELLED = 4;
    private static int SC_ADCOLONY_CALLBACK_AD_STATUS__NO_FILL = 5;

    /*--- native callback declarations ---*/
    private static native void native_callback_reward(boolean success, String name, int amount);
    private static native void native_callback_adstatus(int status);
    private static native void native_callback_availability(boolean available);


    public void SCADCInit(String APP_ID, String ZONE_ID)
    {
        try 
        {
            mListener = new SCADCListener();
            AdColony.configure(LoaderActivity.m_Activity, "version:1.0,store:google", APP_ID, ZONE_ID);
            AdColony.addV4VCListener(mListener);
            AdColony.addAdAvailabilityListener(mListener);
            mAvailable = true;
        } catch ( Throwable e ) { 
            log("Error: Exception on init...");
            mAvailable = false;
        }  
    }
    
    /**
     * Does nothing; the listeners registered in SCADCInit are left in place.
     */
    public void SCADCTerminate()
    {
    }
    
    public void SCADCShowV4VC(String ZONE_ID)
    {
        try 
        {
            if(mAvailable)
            {
                // Each call creates a new ad object and overwrites v4vc_ad.
                v4vc_ad = new AdColonyV4VCAd(ZONE_ID).withListener(mListener);
                v4vc_ad.show();
            }
        } catch ( Throwable e ) { 
            log("Error: Exception on showV4VC...");
        }
    }


    public void SCADCPause()
    {
        try 
        {
            if(mAvailable)
            {
                AdColony.pause();
            }
        } catch ( Throwable e ) { 
            log("Error: Exception on pause...");
        }    
    }

    public void SCADCResume()
    {
        try 
        {
            if(mAvailable)
            {
                AdColony.resume(LoaderActivity.m_Activity);
            }
        } catch ( Throwable e ) { 
            log("Error: Exception on resume...");
        }
    }
    
    /**
     * An inner, non-static class, so every callback reads the owning instance's mAvailable and
     * stays silent until SCADCInit has succeeded.
     */
    public class SCADCListener implements AdColonyAdListener, AdColonyV4VCListener, AdColonyAdAvailabilityListener
    {
        @Override
        public void onAdColonyV4VCReward(AdColonyV4VCReward reward) 
        {
            if(mAvailable)
            {
                native_callback_reward(reward.success(), reward.name(), reward.amount());
            }
        }

        @Override
        public void onAdColonyAdStarted(AdColonyAd ad)
        {
            if(mAvailable)
            {
                native_callback_adstatus( SC_ADCOLONY_CALLBACK_AD_STATUS__STARTED );
            }
        }

        @Override
        public void onAdColonyAdAttemptFinished(AdColonyAd ad) 
        {
            if(mAvailable)
            {
                // These are separate ifs, not else-if, so an ad reporting several outcomes sends
                // one status per true flag, in the order shown, not shown, skipped, cancelled, no
                // fill.
                if(ad.shown())
                {
                    native_callback_adstatus( SC_ADCOLONY_CALLBACK_AD_STATUS__SHOWN );
                }
                if(ad.notShown())
                {
                    native_callback_adstatus( SC_ADCOLONY_CALLBACK_AD_STATUS__NOT_SHOWN );
                }
                if(ad.skipped())
                {
                    native_callback_adstatus( SC_ADCOLONY_CALLBACK_AD_STATUS__SKIPPED );
                }
                if(ad.canceled())
                {
                    native_callback_adstatus( SC_ADCOLONY_CALLBACK_AD_STATUS__CANCELLED );
                }
                if(ad.noFill())
                {
                    native_callback_adstatus( SC_ADCOLONY_CALLBACK_AD_STATUS__NO_FILL );
                }
            } 
        }

        @Override
        public void onAdColonyAdAvailabilityChange(boolean available, String zone_id) 
        {
            // The zone id is dropped; only the availability flag reaches native code.
            if(mAvailable)
            {
                native_callback_availability( available );
            }
        }
    }
    
    public void log(String text)
    {
        Log.d("SCAdColony", text);
    }
}
