/*
 * Starts and ends a Flurry analytics session on the Marmalade activity for native callers.
 * mInitialized becomes true only when onStartSession returns without throwing, and
 * SCFlurry__EndSession skips the SDK call until then; failures in either method are logged, not
 * thrown.
 */
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.ideaworks3d.marmalade.LoaderActivity;

class SCFlurry {
    
    public boolean mInitialized;
    
    public SCFlurry()
    {
        mInitialized = false;
    }

    public void SCFlurry__StartSession(String key)
    {
        try
        {
            
            FlurryAgent.onStartSession(LoaderActivity.m_Activity, key);
            mInitialized = true;
        }
        catch( Throwable t )
        {
            log_exception(t);
        }
    }
    
    public void SCFlurry__EndSession()
    {
        if( mInitialized )
        {
            try
            {
                
                FlurryAgent.onEndSession(LoaderActivity.m_Activity);
            }
            catch( Throwable t )
            {
                log_exception(t);
            }
        }
    }
    
    public void log_exception(Throwable t)
    {
        // Writes at error level with the full stack trace.
        Log.e(
            "SCChartboost",
            "Exception",
            t
            );
    }
}
