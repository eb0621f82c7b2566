/*
 * Wraps a source key and a signature as one Glide key: both feed the disk cache digest, and
 * equality and hash use the pair.
 */
package app.imageloader;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * The disk cache key of an original (untransformed) image: its source key and signature, as Glide writes it.
 * Glide's own class for it (DataCacheKey) is package-private, so the image cache keeps this copy.
 */
public final class CacheKey implements Key {
    private final Key sourceKey;
    private final Key signature;

    public CacheKey(Key sourceKey, Key signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Source first, then signature; swapping the order changes every digest, so entries
        // already on disk would no longer be found.
        sourceKey.updateDiskCacheKey(messageDigest);
        signature.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CacheKey)) {
            return false;
        }
        CacheKey other = (CacheKey) o;
        return sourceKey.equals(other.sourceKey) && signature.equals(other.signature);
    }

    @Override
    public int hashCode() {
        // For part hashes 2 and 5 this gives 31*2+5 = 67.
        return 31 * sourceKey.hashCode() + signature.hashCode();
    }
}
