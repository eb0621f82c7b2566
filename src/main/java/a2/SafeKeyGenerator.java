package a2;

/**
 * Turns a Glide cache key into the file name that Glide's disk cache stores it under.
 */
public class SafeKeyGenerator extends com.bumptech.glide.load.engine.cache.SafeKeyGenerator {
}
