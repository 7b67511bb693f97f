/*
 * Performs one blocking HTTP GET or POST for a shared NHttpReq and stores the outcome back into
 * that same object. run opens the connection with a 5 s connect and 10 s read timeout, writes the
 * body for POST, then hands the response stream to readStream, which fills response and
 * response_length before isSuccess is set. Any exception instead sets isFail, so callers learn the
 * result by polling those two flags.
 */
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class NHttpThread implements Runnable
{
	protected NHttpReq mReq;

	public NHttpThread(NHttpReq req)
	{
		mReq = req;
	}

	@Override
	public void run()
	{
		HttpURLConnection con = null;
		try
		{
			Log.i("s3eNativeHttp", "[Java] NHttpThread.run() fetching " + mReq.url + "... ");

			URL url = new URL(mReq.url);
			con = (HttpURLConnection)url.openConnection();
			con.setConnectTimeout(5000);
			con.setReadTimeout(10 * 1000);
			if (mReq.type == NHttpType.HttpPost)
			{
				con.setDoOutput(true);
				con.setRequestMethod("POST");
				con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				// Content-Length comes from the whole body array; body_len is not read here.
				con.setRequestProperty("Content-Length", Integer.toString(mReq.body.length));

				OutputStream wr = con.getOutputStream();
				wr.write(mReq.body);
				wr.close();
			}

			// An HTTP error status makes getInputStream throw, so such responses end in isFail
			// rather than isSuccess.
			InputStream in = con.getInputStream();
			readStream(in);
			mReq.isSuccess = true;
		}
		catch (Exception e)
		{
			Log.e("s3eNativeHttp", "[Java] NHttpThread.run() Failed!");
			e.printStackTrace();
			mReq.isFail = true;
			if (con != null)
				con.disconnect();
		}
		
	}

	private void readStream(InputStream in) throws IOException
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = 0, sum = 0;
		while ( (len = in.read(buffer)) != -1)
		{
			sum += len;
			out.write(buffer, 0, len);
		}

		// The extra zero is not counted in sum: 3 bytes read give a 4-byte response array with
		// response_length 3.
		out.write(0); // add another 0 just to be sure it's terminated when converted to a string

		in.close();
		out.flush();
		out.close();

		mReq.response = out.toByteArray();
		mReq.response_length = sum;
	}
	
}
