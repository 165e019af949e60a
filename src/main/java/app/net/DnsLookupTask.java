/*
 * Resolves a URL's host and reports the addresses to a callback, using a cached entry while it is
 * younger than the configured expiry. Otherwise it posts a delayed timeout task on the resolver's
 * handler, asks the system DNS, caches a non-empty answer, falls back to a stale entry when the
 * answer is null or empty, and cancels the timeout before reporting. Any exception is printed and
 * swallowed, which leaves the callback uncalled by this task.
 */
package app.net;

import app.cache.HostCache;
import app.core.AppContext;
import app.dns.DnsCallback;
import app.download2.TaskStore;
import app.media.MediaServiceHub;
import app.settings.SettingsStore;
import app.ui2.BackgroundTask;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import java.net.InetAddress;
import java.util.List;

import okhttp3.Dns;

public final class DnsLookupTask implements Runnable {
    public final TaskStore resolver;
    public final String url;
    public final DnsCallback callback;
    public final long timeoutMillis;

    public DnsLookupTask(TaskStore resolver, String url, DnsCallback callback) {
        this.resolver = resolver;
        this.url = url;
        this.callback = callback;
        // The timeout is fixed at two seconds.
        this.timeoutMillis = 2000L;
    }

    @Override
    public final void run() {
        TaskStore resolver = this.resolver;
        String url = this.url;
        DnsCallback callback = this.callback;
        long timeout = this.timeoutMillis;
        try {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            
            DnsCacheEntry cached;
            synchronized ((HostCache) resolver.cache) {
                cached = (DnsCacheEntry) ((HostCache) resolver.cache).get(host);
            }
            
            List<InetAddress> addresses = null;
            if (cached != null) {
                // Expiry defaults to 10 minutes: 10 × 60000 = 600000 ms, so an entry stored 9
                // minutes ago is still served.
                int cacheExpireMinutes = SettingsStore.settings.getInt("dns_expire_min", 10);
                long elapsed = System.currentTimeMillis() - cached.timestamp;
                if (elapsed < cacheExpireMinutes * 60000) {
                    if (callback == null) return;
                    addresses = cached.addresses;
                    callback.onResolved(url, addresses);
                    return;
                }
            }
            
            // The timeout task receives the URL, callback and stale entry, and runs only if
            // removeCallbacks below has not cancelled it within the timeout, including when an
            // exception skips that cancel.
            BackgroundTask timeoutTask = new BackgroundTask(resolver, callback, url, cached, 9);
            ((Handler)resolver.infos).postDelayed(timeoutTask, timeout);
            
            int useHostDns = SettingsStore.settings.getInt("use_host_dns", 1);
            if (useHostDns == 1) {
                Context context = AppContext.context;
            }
            
            if (AppContext.mediaHub == null) {
                synchronized (AppContext.class) {
                    if (AppContext.mediaHub == null) {
                        AppContext.mediaHub = new MediaServiceHub();
                    }
                }
            }
            
            List<InetAddress> result = null;
            try {
                // A failing system lookup is printed and treated as no answer.
                result = Dns.SYSTEM.lookup(host);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                result = null;
            }
            
            addresses = result;
            // With no cache entry the callback gets whatever the lookup gave: null or an empty
            // list.
            if (addresses == null || addresses.isEmpty()) {
                if (cached != null) {
                    addresses = cached.addresses;
                }
            } else {
                // Only non-empty answers are stored, so a failed lookup never replaces a cached
                // entry.
                resolver.cacheHeaders(host, addresses);
            }
            
            ((Handler)resolver.infos).removeCallbacks(timeoutTask);
            if (callback == null) return;
            
            callback.onResolved(url, addresses);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
