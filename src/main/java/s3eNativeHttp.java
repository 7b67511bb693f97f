/*
 * Runs HTTP requests on background threads and gives native code integer handles to poll. GET and
 * POST each allocate a request record with the next handle, store it in the map, start an
 * NHttpThread and return the handle at once. Native code then polls for success or failure, reads
 * the length and bytes, and disposes the handle. An unknown handle reads as not successful and
 * failed, with length 0 and a null response.
 */
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

class s3eNativeHttp {
	public s3eNativeHttp() {
		Log.i("s3eNativeHttp", "[Java] s3eNativeHttp()");
	}

	protected NHttpReq allocRequest(
			final NHttpType type, final String url) {
		NHttpReq http_req = new NHttpReq();
		// Handles count up from 1, so the first request gets 1 and the second gets 2.
		http_req.handle = mReqCtr++;
		http_req.isFail = false;
		http_req.isSuccess = false;
		http_req.type = type;
		http_req.url = url;
		http_req.response_length = 0;
		return http_req;
	}

	public int s3eNativeHttpGET(final String URL) {
		Log.i("s3eNativeHttp", "[Java] s3eNativeHttpGET() - URL: " + URL);
		NHttpReq http_req = allocRequest(
				NHttpType.HttpGet, URL);
		// Stored before the thread starts, so the record exists by the time the caller has the
		// handle to poll.
		mHttpRequests.put(http_req.handle, http_req);
		new Thread(new NHttpThread(http_req)).start();
		return http_req.handle;
	}

	public int s3eNativeHttpPOST(final String URL, final byte[] data,
			final int data_len) {
		Log.i("s3eNativeHttp", "[Java] s3eNativeHttpPOST() - URL: " + URL);
		NHttpReq http_req = allocRequest(
				NHttpType.HttpPost, URL);
		http_req.body = data;
		// The length is kept apart from the array, so it can differ from data.length.
		http_req.body_len = data_len;
		mHttpRequests.put(http_req.handle, http_req);
		new Thread(new NHttpThread(http_req)).start();
		return http_req.handle;
	}

	public boolean s3eNativeHttpIsSuccess(final int handle) {
		final NHttpReq http_req = mHttpRequests.get(handle);
		if (http_req == null) {
			Log.e(
					"s3eNativeHttp",
					"[Java] s3eNativeHttpIsSuccess() - didn't found handle in HashMap: "
							+ Integer.toString(handle));
			return false;
		}

		return http_req.isSuccess;
	}

	public boolean s3eNativeHttpIsFail(final int handle) {
		final NHttpReq http_req = mHttpRequests.get(handle);
		if (http_req == null) {
			Log.e(
					"s3eNativeHttp",
					"[Java] s3eNativeHttpIsFail() - didn't found handle in HashMap: "
							+ Integer.toString(handle));
			// A missing handle reads as failed, so a loop waiting for success or failure still
			// ends.
			return true;
		}

		return http_req.isFail;
	}

	public int s3eNativeHttpGetResponseLen(final int handle) {
		final NHttpReq http_req = mHttpRequests.get(handle);
		if (http_req == null) {
			Log.e(
					"s3eNativeHttp",
					"[Java] s3eNativeHttpGetResponseLen() - didn't found handle in HashMap: "
							+ Integer.toString(handle));
			return 0;
		}

		return http_req.response_length;
	}

	public byte[] s3eNativeHttpGetResponse(final int handle) {
		final NHttpReq http_req = mHttpRequests.get(handle);
		if (http_req == null) {
			Log.e(
					"s3eNativeHttp",
					"[Java] s3eNativeHttpGetResponse() - didn't found handle in HashMap: "
							+ Integer.toString(handle));
			return null;
		}

		return http_req.response;
	}

	public void s3eNativeHttpDisposeRequest(final int handle) {
		// After removal, queries on this handle take the not-found paths above. Removing an
		// unknown handle does nothing.
		mHttpRequests.remove(handle);
	}

	protected int mReqCtr = 1;
	protected Map<Integer, NHttpReq> mHttpRequests = new HashMap<Integer, NHttpReq>();
}
