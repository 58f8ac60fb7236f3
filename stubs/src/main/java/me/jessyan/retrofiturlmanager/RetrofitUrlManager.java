/* Stand-in for RetrofitUrlManager: a small working replacement written from this app's calls, not the library's code. */
package me.jessyan.retrofiturlmanager;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends a request to another host at run time: a request carrying the header
 * {@code Domain-Name: <name>} whose name was registered with {@link #putDomain} has that header
 * removed and its scheme, host and port replaced by the registered url's (the registered url's
 * path, if any, is put in front of the request's path). Requests of unregistered names go out unchanged.
 */
public final class RetrofitUrlManager {
    public static final String DOMAIN_NAME = "Domain-Name";

    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private final Map<String, HttpUrl> mDomainNameHub = new ConcurrentHashMap<>();
    private final Interceptor mInterceptor = new Interceptor() {
        @NonNull
        @Override
        public Response intercept(@NonNull Chain chain) throws IOException {
            return chain.proceed(processRequest(chain.request()));
        }
    };

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    /** Adds the rewriting interceptor to the builder and returns the builder. */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        if (builder == null) {
            throw new NullPointerException("builder == null");
        }
        return builder.addInterceptor(mInterceptor);
    }

    /** Registers (or replaces) the url of a domain name; a url without scheme is taken as http. */
    public void putDomain(String domainName, String domainUrl) {
        if (domainName == null) {
            throw new NullPointerException("domainName == null");
        }
        if (domainUrl == null) {
            throw new NullPointerException("domainUrl == null");
        }
        String url = domainUrl.trim();
        if (!url.contains("://")) {
            url = "http://" + url;
        }
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            throw new IllegalArgumentException("Not a valid url: " + domainUrl);
        }
        mDomainNameHub.put(domainName, parsed);
    }

    public void removeDomain(String domainName) {
        if (domainName == null) {
            throw new NullPointerException("domainName == null");
        }
        mDomainNameHub.remove(domainName);
    }

    /** The request as it should go out: rewritten when it names a registered domain, else unchanged. */
    public Request processRequest(Request request) {
        if (request == null) {
            return null;
        }
        String domainName = request.header(DOMAIN_NAME);
        if (domainName == null) {
            return request;
        }
        HttpUrl domain = mDomainNameHub.get(domainName.trim());
        if (domain == null) {
            return request;
        }
        HttpUrl original = request.url();
        HttpUrl.Builder url = original.newBuilder()
                .scheme(domain.scheme())
                .host(domain.host())
                .port(domain.port());
        String prefix = domain.encodedPath();
        if (prefix.endsWith("/")) {
            prefix = prefix.substring(0, prefix.length() - 1);
        }
        String path = original.encodedPath();
        if (!prefix.isEmpty() && !path.equals(prefix) && !path.startsWith(prefix + "/")) {
            url.encodedPath(prefix + path);
        }
        return request.newBuilder()
                .removeHeader(DOMAIN_NAME)
                .url(url.build())
                .build();
    }
}
