/*
 * Wraps Glide's caches: one helper empties the in-memory cache, and the other rebuilds the safe
 * key that Glide names disk entries by, then reads that entry's file from the cache folder.
 */
package app.imageloader

import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.disklrucache.DiskLruCache
import com.bumptech.glide.load.engine.cache.SafeKeyGenerator
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.signature.EmptySignature
import java.io.File

object ImageCache {

    @JvmStatic
    fun clearMemoryCache(activity: AppCompatActivity) {
        Glide.get(activity.applicationContext).clearMemory()
    }

    // Looks the url up in Glide's disk cache and returns the cached file, or null if absent
    @JvmStatic
    fun getCachedFile(context: Context, url: String?): File? {
        try {
            val cacheKey = CacheKey(GlideUrl(url), EmptySignature.obtain())
            val safeKey = SafeKeyGenerator().getSafeKey(cacheKey)
            Log.d("ImageLoader", "safeKey = $safeKey")
            val cacheFolder = File(context.cacheDir, "image_manager_disk_cache")
            // Each entry holds one value, hence index 0 below; the last argument caps the cache at
            // 250 MiB.
            val diskLruCache = DiskLruCache.open(cacheFolder, 1, 1, 250 * 1024 * 1024)
            // use closes the cache once the lookup returns.
            val value = diskLruCache.use { it.get(safeKey) }
            return value?.getFile(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

}
