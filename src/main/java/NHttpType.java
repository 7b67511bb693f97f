/**
 * HttpPost makes NHttpThread send the body; any other value issues a plain GET.
 */
enum NHttpType
{
	HttpGet,
	HttpPost
}
