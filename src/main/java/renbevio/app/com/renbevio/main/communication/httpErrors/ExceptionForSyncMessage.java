/*
 * Turns an exception raised during sync into a short user-facing message that starts with a line
 * separator. RoboSpice network exceptions that wrap a Spring HTTP error are mapped by status code
 * to localized strings. Azure storage and URI errors get a blob error text, and all other
 * exceptions use their own message.
 */
package renbevio.app.com.renbevio.main.communication.httpErrors;

import android.content.Context;

import com.microsoft.azure.storage.StorageException;
import com.octo.android.robospice.exception.NetworkException;

import renbevio.app.com.renbevio.R;

import java.net.URISyntaxException;

import org.apache.http.util.TextUtils;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.HttpServerErrorException;
import org.springframework.web.client.HttpStatusCodeException;

public class ExceptionForSyncMessage {

	/**
	 * Known statuses are shown as "(code text)": 404 gives "(404 " plus the http_error_404 text
	 * plus ")", and 418 gives "(418 HTTP error)". If any step throws, the result built so far is
	 * returned, which may be empty.
	 */
	public static String getMessageForUserByException(Exception ex, Context context) {
		String result = "";
		try {
			if (ex instanceof NetworkException) {
				if (ex.getCause() != null &&
					ex.getCause() instanceof HttpServerErrorException
					|| ex.getCause() instanceof HttpClientErrorException){

					int errorCode = ((HttpStatusCodeException) ex.getCause()).getStatusCode().value();

					switch (errorCode) {
						case 400 : result = context.getString(R.string.http_error_400)                            ;
							break;
						case 401 : result = context.getString(R.string.http_error_401)                            ;
							break;
						case 402 : result = context.getString(R.string.http_error_402)                            ;
							break;
						case 404 : result = context.getString(R.string.http_error_404)                            ;
							break;
						case 405 : result = context.getString(R.string.http_error_405)                            ;
							break;
						case 408 : result = context.getString(R.string.http_error_408)                            ;
							break;
						case 413 : result = context.getString(R.string.http_error_413)                            ;
							break;
						case 500 : result = context.getString(R.string.http_error_500)                            ;
							break;
						case 502 : result = context.getString(R.string.http_error_502)                            ;
							break;
						case 503 : result = context.getString(R.string.http_error_503)                            ;
							break;
						case 504 : result = context.getString(R.string.http_error_504)                            ;
							break;
						default  : result = "HTTP error";
							break;
					}

					result = String.format("(%d %s)", errorCode, result);
				}
				else {
					// Network failures without an HTTP status get the generic error text with "
					// URL error" appended and the exception message in parentheses.
					result = String.format("(%s (%s))", context.getString(R.string.http_error_def) + " URL error", ex.getMessage());
				}
			}
			else if (ex instanceof StorageException || ex instanceof URISyntaxException) {
				result = String.format("(%s (%s))", context.getString(R.string.http_blob_error), ex.getMessage());
			}
			else
			{
				result = ex.getMessage();
			}

			// An empty result falls back to the raw exception message. Either way a platform line
			// separator is prepended, so the text starts on a new line.
			if (TextUtils.isEmpty(result)) {
				result = System.getProperty("line.separator") + ex.getMessage();
			} else {
				result = System.getProperty("line.separator") + result;
			}
		}
		catch (Exception e) { e.printStackTrace(); }
		return result;
	}
}
