/*
 * Wraps Chartboost interstitial and More Apps calls for native code and reports SDK events back
 * through native_callback_status. SCChartboost__init starts the SDK on SCActivity.mSCActivity,
 * installs the delegate field, runs the onCreate and onStart lifecycle calls, and only then sets
 * the static mChartboostInitialized flag and its copy in SCActivity. Every has, cache and show
 * method and notifyStatusCallback does nothing unless that flag is set, so calls before a
 * successful init are ignored or return false. The delegate approves every request and display and
 * maps each did-event to an integer status sent with its location.
 */
import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.melrobex.SCActivity;

class SCChartboost
{
    /**
     * Static, so one successful init enables every instance; it is never reset to false.
     */
    public static boolean mChartboostInitialized = false;
    
    /**
     * Codes sent with the location to native code, one per did-event in the delegate: 0 to 5 for
     * interstitials, 6 to 11 for More Apps.
     */
    private static int SCCHARTBOOST_STATUS_DIDCACHEINTERSTITIAL = 0;
    private static int SCCHARTBOOST_STATUS_DIDFAILTOLOADINTERSTITIAL = 1;
    private static int SCCHARTBOOST_STATUS_DIDDISMISSINTERSTITIAL = 2;
    private static int SCCHARTBOOST_STATUS_DIDCLOSEINTERSTITIAL = 3;
    private static int SCCHARTBOOST_STATUS_DIDCLICKINTERSTITIAL = 4;
    private static int SCCHARTBOOST_STATUS_DIDDISPLAYINTERSTITIAL = 5;
    private static int SCCHARTBOOST_STATUS_DIDFAILTOLOADMOREAPPS = 6;
    private static int SCCHARTBOOST_STATUS_DIDCACHEMOREAPPS = 7;
    private static int SCCHARTBOOST_STATUS_DIDDISMISSMOREAPPS = 8;
    private static int SCCHARTBOOST_STATUS_DIDCLOSEMOREAPPS = 9;
    private static int SCCHARTBOOST_STATUS_DIDCLICKMOREAPPS = 10;
    private static int SCCHARTBOOST_STATUS_DIDDISPLAYMOREAPP = 11;
    

    /**
     * Receives the event's location, never null after notifyStatusCallback, and one of the status
     * codes above.
     */
    private static native void native_callback_status(String location, int type);
    
    public void SCChartboost__init(String app_id, String app_signature)
    {
        try {
            // Order matters: the app id and signature are registered first, then the delegate so
            // cache and display events can be reported, then the lifecycle calls on the same
            // activity.
            Chartboost.startWithAppId( SCActivity.mSCActivity, app_id, app_signature);
            // The delegate field initializer runs during construction, so it is already set here
            // even though it is declared further down.
            Chartboost.setDelegate(delegate);
            Chartboost.onCreate(SCActivity.mSCActivity);
            Chartboost.onStart(SCActivity.mSCActivity);
            // Both flags are set last, so an exception in any earlier step leaves them false and
            // keeps every other method inert.
            mChartboostInitialized = true;
            SCActivity.mChartboostInitialized = true;
        } catch ( Throwable e ) { 
            log("Exception in SCChartboost__init");
            log_exception(e);
        }    
    }
    
    public boolean SCChartboost__has_interstitial(String name)
    {
        // Starts false, so both an uninitialized SDK and a thrown exception give false.
        boolean ret = false;
        if( mChartboostInitialized )
        {
            try 
            {
                ret = Chartboost.hasInterstitial(name);
            } catch ( Throwable e ) { 
                log("Exception in SCChartboost__has_interstitial");
                log_exception(e);
            }
        }
        return ret;
    }
    
    public void SCChartboost__cache_interstitial(String name)
    {
        // Caching loads an interstitial for the location ahead of time; the result arrives later
        // as code 0 or 1 through the delegate.
        if( mChartboostInitialized )
        {
            try
            {
                Chartboost.cacheInterstitial(name);
            } catch ( Throwable e ) { 
                log("Exception in SCChartboost__cache_interstitial");
                log_exception(e);
            }
        }
    }
    
    public void SCChartboost__show_interstitial(String name)
    {
        if( mChartboostInitialized )
        {
            try
            {
                // Display and dismissal are reported later through the delegate as codes 5, 2 and
                // 3.
                Chartboost.showInterstitial(name);
            } catch ( Throwable e ) { 
                log("Exception in SCChartboost__show_interstitial");
                log_exception(e);
            }
        }    
    }
    
    public boolean SCChartboost__has_more_apps(String name)
    {
        // Same pattern as the interstitial check: false unless initialized and the call returns
        // true.
        boolean ret = false;
        if( mChartboostInitialized )
        {
            try
            {
                ret = Chartboost.hasMoreApps(name);
            } catch ( Throwable e ) { 
                log("Exception in SCChartboost__has_more_apps");
                log_exception(e);
            }
        }
        return ret;
    }
    
    public void SCChartboost__cache_more_apps(String name)
    {
        if( mChartboostInitialized )
        {
            try
            {
                // Load success or failure comes back through the delegate as code 7 or 6.
                Chartboost.cacheMoreApps(name);
            } catch ( Throwable e ) { 
                log("Exception in SCChartboost__cache_more_apps");
                log_exception(e);
            }
        }
    }
    
    public void SCChartboost__show_more_apps(String name)
    {
        if( mChartboostInitialized )
        {
            try
            {
                // Display, click, close and dismissal come back as codes 11, 10, 9 and 8.
                Chartboost.showMoreApps(name);
            } catch ( Throwable e ) { 
                log("Exception in SCChartboost__show_more_apps");
                log_exception(e);
            }
        }    
    }

    
    public void log(String text)
    {
        Log.d("SCChartboost", text);
    }
    
    /**
     * Logs at error level with the full stack trace, unlike log, which writes only a debug
     * message.
     */
    public void log_exception(Throwable t)
    {
        Log.e(
            "SCChartboost",
            "Exception",
            t
            );
    }
    
    /**
     * Shared by every delegate callback; it also checks the init flag, so events before init
     * completes are dropped.
     */
    public void notifyStatusCallback(String location, int type)
    {
        if( mChartboostInitialized )
        {
            if(location == null)
            {
                // A null location becomes the literal text "null", so the native side is always
                // passed a non-null String.
                location = "null";
            }
            native_callback_status(location,type );
        }
    }
    
// NATIVE CALLBACK DELEGATE ==========

    private ChartboostDelegate delegate = new ChartboostDelegate() 
    {
        /*
        * Interstitial callback methods
        */

        @Override
        public boolean shouldRequestInterstitial(String location) {
            // Returning true lets every interstitial request go ahead; no location is filtered
            // here.
            return true;
        }

        @Override
        public boolean shouldDisplayInterstitial(String location) {
            // Returning true allows every cached interstitial to be displayed when shown.
            return true;
        }

        @Override
        public void didCacheInterstitial(String location) {
            notifyStatusCallback( location, SCCHARTBOOST_STATUS_DIDCACHEINTERSTITIAL);
        }

        @Override
        public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
            // The error detail is dropped; native code sees only the location and code 1.
            notifyStatusCallback( location, SCCHARTBOOST_STATUS_DIDFAILTOLOADINTERSTITIAL);
        }

        @Override
        public void didDismissInterstitial(String location) {
            notifyStatusCallback( location, SCCHARTBOOST_STATUS_DIDDISMISSINTERSTITIAL);
        }

        @Override
        public void didCloseInterstitial(String location) {
            notifyStatusCallback( location, SCCHARTBOOST_STATUS_DIDCLOSEINTERSTITIAL);
        }

        @Override
        public void didClickInterstitial(String location) {
            notifyStatusCallback( location, SCCHARTBOOST_STATUS_DIDCLICKINTERSTITIAL);
        }

        @Override
        public void didDisplayInterstitial(String location) {
            notifyStatusCallback( location, SCCHARTBOOST_STATUS_DIDDISPLAYINTERSTITIAL);
        }

        /*
         * More Apps callback methods
         */

        @Override
        public boolean shouldRequestMoreApps(String location) {
            // Returning true lets every More Apps request go ahead.
            return true;
        }

        @Override
        public boolean shouldDisplayMoreApps(String location) {
            return true;
        }

        @Override
        public void didFailToLoadMoreApps(String location, CBError.CBImpressionError error) {
            // As with interstitials, the error detail is dropped and only code 6 is reported.
            notifyStatusCallback( location, SCCHARTBOOST_STATUS_DIDFAILTOLOADMOREAPPS);
        }

        @Override
        public void didCacheMoreApps(String location) {
            notifyStatusCallback( location, SCCHARTBOOST_STATUS_DIDCACHEMOREAPPS);
        }

        @Override
        public void didDismissMoreApps(String location) {
            notifyStatusCallback( location, SCCHARTBOOST_STATUS_DIDDISMISSMOREAPPS);
        }

        @Override
        public void didCloseMoreApps(String location) {
            notifyStatusCallback( location, SCCHARTBOOST_STATUS_DIDCLOSEMOREAPPS);
        }

        @Override
        public void didClickMoreApps(String location) {
            notifyStatusCallback( location, SCCHARTBOOST_STATUS_DIDCLICKMOREAPPS);
        }

        @Override
        public void didDisplayMoreApps(String location) {
            // Reports code 11, the last of the More Apps codes.
            notifyStatusCallback( location, SCCHARTBOOST_STATUS_DIDDISPLAYMOREAPP);
        }
    };
}
