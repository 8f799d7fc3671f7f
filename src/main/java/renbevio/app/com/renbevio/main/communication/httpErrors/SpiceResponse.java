/*
 * Base RoboSpice request listener that only logs failures by kind: HTTP 401, other HTTP client
 * errors, cancelled requests and everything else. Success does nothing, and the protected
 * constructor limits creation to subclasses and this package.
 */
package renbevio.app.com.renbevio.main.communication.httpErrors;

import com.octo.android.robospice.exception.RequestCancelledException;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import org.springframework.http.HttpStatus;
import org.springframework.web.client.HttpClientErrorException;

import roboguice.util.temp.Ln;

public class SpiceResponse <T> implements RequestListener<T>
{
	protected SpiceResponse()
	{
	}

	@Override
	public void onRequestFailure(SpiceException spiceException)
	{
		// Only a client-error cause is inspected here; HTTP server errors and other causes go to
		// the last branch unless the request was cancelled.
		if (spiceException.getCause() instanceof HttpClientErrorException)
		{
			/**
			 * YOU
			 * SHOULD
			 * CHECK
			 * WITHIN
			 * THE
			 * CODE
			 * THE
			 * RETURN
			 * TYPE
			 * OF
			 * ERROR
			 */
		if (((HttpClientErrorException) spiceException.getCause()).getStatusCode().equals(HttpStatus.UNAUTHORIZED))
		{
			Ln.d("401 ERROR");
		}
		else
		{
			Ln.d("Other Network exception");
		}

		}

		else if (spiceException instanceof RequestCancelledException)
		{

			Ln.d("Cancelled");

		}

		else
		{
			Ln.d("Other exception");
		}
	}

	@Override
	public void onRequestSuccess(T t)
	{}
}
