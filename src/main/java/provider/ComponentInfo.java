/*
 * Holds a component's primary and secondary classes and its singleton and lazy flags, as public
 * fields with plain getters.
 */
package provider;

/**
 * 组件信息
 */
public class ComponentInfo {
    public Class<?> primaryClass;
    public Class<?> secondaryClass;
    public boolean singleton, lazy;

    public Class<?> getPrimaryClass() {
        return primaryClass;
    }

    public Class<?> getSecondaryClass() {
        return secondaryClass;
    }

    public boolean isLazy() {
        return lazy;
    }

    public boolean isSingleton() {
        return singleton;
    }
}
