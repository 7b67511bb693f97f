/**
 * Plain request record: URL, method, body, outcome flags and the response bytes that NHttpThread
 * fills in.
 */
class NHttpReq
{
	String url;
	NHttpType type;
	int handle;

	byte[] body;
	int body_len;

	boolean isSuccess;
	boolean isFail;

	byte[] response;
	int response_length;
}
