// Stand-in for OkGo's com.lzy.okgo.cache.CacheMode (library not served here; the app imports it
// as cache.CacheMode): how a request may use the response cache. The app only ever asks for
// NO_CACHE, which means every request goes to the network.
package cache;

public enum CacheMode {
    /**
     * Only value here; OkGo's enum has further cache modes.
     */
    NO_CACHE
}
