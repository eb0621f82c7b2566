// Stand-in for OkGo's cache store com.lzy.okgo.db.CacheManager (library not served here; the app
// imports it as cache.CacheManager): cached entries by key, kept in memory for the process.
// Requests here run with CacheMode.NO_CACHE, so the store only holds what is replaced into it.
package cache;

import java.util.concurrent.ConcurrentHashMap;

public class CacheManager {

    private static final CacheManager INSTANCE = new CacheManager();

    /**
     * Entries live only in memory, unlike OkGo's store, which keeps them in its SQLite database.
     */
    private final ConcurrentHashMap<String, Object> entries = new ConcurrentHashMap<>();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public Object get(String key) {
        return key == null ? null : entries.get(key);
    }

    public Object replace(String key, Object entity) {
        if (key == null || entity == null) {
            return null;
        }
        entries.put(key, entity);
        return entity;
    }

    public boolean remove(String key) {
        return key != null && entries.remove(key) != null;
    }

    public boolean clear() {
        entries.clear();
        return true;
    }
}
