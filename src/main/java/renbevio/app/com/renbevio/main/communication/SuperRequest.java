/*
 * Performs one HTTP call through the Spring RestTemplate supplied by the RoboSpice base request
 * and returns the response body converted to T. loadDataFromNetwork first sets timeouts on the
 * template's request factory, then builds headers, then chooses the HTTP verb and body by
 * substring checks on the URL. These checks run in a fixed order and the first one that returns
 * decides the call. The method field can be switched to GET during a call, and that change stays
 * on the object afterwards.
 */
package renbevio.app.com.renbevio.main.communication;

import com.octo.android.robospice.request.springandroid.SpringAndroidSpiceRequest;

import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.springframework.http.HttpAuthentication;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.client.ClientHttpRequestFactory;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.client.SimpleClientHttpRequestFactory;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponentsBuilder;

public class SuperRequest<T> extends SpringAndroidSpiceRequest<T> {
    private final HttpAuthentication authHeader;
    private final String requestUrl;
    private final Class<T> classType;
    private final HttpMessageConverter<?> converter;
    /**
     * Not final because loadDataFromNetwork can overwrite it with GET.
     */
    private HttpMethod meth;
    /**
     * Request body; sent for POST and PUT and ignored for GET.
     */
    private final Object vars;

    public SuperRequest(HttpAuthentication authHeader, HttpMethod method, Class<T> clazz, String url, HttpMessageConverter<?> converter, Object vars) {
        super(clazz);
        this.authHeader = authHeader;
        this.requestUrl = url;
        this.classType = clazz;
        this.converter = converter;
        this.vars = vars;
        meth=method;

    }

    @Override
    public T loadDataFromNetwork() {

        RestTemplate restTemplate=getRestTemplate();
        // Timeouts are set on the request factory of the template returned by getRestTemplate, so
        // they also apply to the copy made below, which reuses that factory.
        manageTimeOuts(restTemplate);
        HttpHeaders headers = new HttpHeaders();
        // Always added; the stored identity token is read on every call, with an empty value when
        // none is stored.
        headers.add("AuthToken",  SharedStorage.getString(RenbevioContext.getInstance().getContext(), "identity_token", ""));
        // These URL checks are independent, not else-if, so a URL matching several gets all of
        // their headers; add appends, so the same header name can appear twice.
        if(requestUrl.contains("CreateDocOrderWithItemsFromMk")) {
            headers.add("user-guid", RenbevioContext.getInstance().getUserRenbevio().getUserGuid());
            headers.add("UserGuid", RenbevioContext.getInstance().getUserRenbevio().getUserGuid());
            headers.setContentType(MediaType.APPLICATION_JSON);
        }
        if(requestUrl.contains("/api/order")) {
            headers.add("user-guid", RenbevioContext.getInstance().getUserRenbevio().getUserGuid());
            headers.setContentType(MediaType.APPLICATION_JSON);
        }

        if (authHeader != null) {
            headers.setAuthorization(authHeader);
            headers.setContentType(MediaType.APPLICATION_JSON);
        }

        // Builds a new template with the base converters plus this one, so the base template's
        // converter list is left unchanged. The request factory and error handler are carried over
        // so timeouts and error handling stay the same.
        if (converter != null) {
            List<HttpMessageConverter<?>> converters = new ArrayList<HttpMessageConverter<?>>(restTemplate.getMessageConverters());
            converters.add(converter);
            RestTemplate shared = restTemplate;
            restTemplate = new RestTemplate(shared.getRequestFactory());
            restTemplate.setMessageConverters(converters);
            restTemplate.setErrorHandler(shared.getErrorHandler());
        }

        // Always sends a GET with platform and version query parameters and returns at once,
        // ignoring meth and vars. For example, ".../sync/methods" becomes
        // ".../sync/methods?platform=android&version=20220309".
        if(requestUrl.contains("sync/methods")){
            headers.setContentType(MediaType.APPLICATION_JSON);
            final URI uri = UriComponentsBuilder.fromUriString(requestUrl)
                    .queryParam("platform", "android")
                    .queryParam("version", "20220309")
                    .build()
                    .encode()
                    .toUri();
            return restTemplate.exchange(uri, HttpMethod.GET, new HttpEntity(headers), classType).getBody();
        }

        if(requestUrl.contains("UrgentActivity/ForMK")){
            headers.setContentType(MediaType.APPLICATION_JSON);
        }
        // Always a POST with vars, whatever meth holds.
        if(requestUrl.contains("GenerateSasTokens")){
            headers.setContentType(MediaType.APPLICATION_JSON);
            return restTemplate.postForObject(requestUrl, new HttpEntity<>(vars, headers), classType);
        }
        if(requestUrl.contains("UrgentActivity/Result")){
            headers.add("UserGuid", RenbevioContext.getInstance().getUserRenbevio().getUserGuid());
            headers.setContentType(MediaType.APPLICATION_JSON);
        }

        // Forces GET. The change persists in the field for any later call on this object.
        if(requestUrl.contains("api/Assignments/recent")){
            meth=HttpMethod.GET;
        }
        // Checked before the quest and method branches, so a URL containing "find/tradepoints" is
        // always sent as a POST with vars.
        if(requestUrl.contains("find/tradepoints")) {
            return restTemplate.postForEntity(requestUrl, new HttpEntity<>(vars, headers), classType).getBody();
        }else
        if(requestUrl.contains("QuestAnswers")
                || requestUrl.contains("QuestPhotos") ) {
            headers.setContentType(MediaType.APPLICATION_JSON);
            // vars must be a List or null here; any other type throws ClassCastException before
            // the request is sent.
            return restTemplate.exchange(requestUrl, HttpMethod.PUT, new HttpEntity((List)vars, headers), classType).getBody();
        }else

        if(meth == HttpMethod.GET)
        {
            return restTemplate.exchange(requestUrl, HttpMethod.GET, new HttpEntity(headers), classType).getBody();
        }
        else

            return restTemplate.postForObject(requestUrl, new HttpEntity<>(vars, headers), classType);
    }


    /**
     * Sets both the connect and read timeouts to 300000 ms (300 s, 5 minutes) when the factory is
     * one of the two Spring types handled here; any other factory type is left unchanged.
     */
    private void manageTimeOuts(RestTemplate restTemplate)
    {
        ClientHttpRequestFactory fact = restTemplate.getRequestFactory();

        if (fact instanceof HttpComponentsClientHttpRequestFactory) {
            HttpComponentsClientHttpRequestFactory requestFactory = (HttpComponentsClientHttpRequestFactory) fact;
            requestFactory.setConnectTimeout(300000);
            requestFactory.setReadTimeout(300000);
        }
        else if (fact instanceof SimpleClientHttpRequestFactory) {
            SimpleClientHttpRequestFactory requestFactory = (SimpleClientHttpRequestFactory) fact;
            requestFactory.setConnectTimeout(300000);
            requestFactory.setReadTimeout(300000);
        }
    }

}
