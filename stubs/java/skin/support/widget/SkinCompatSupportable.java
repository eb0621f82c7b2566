// Stand-in for skin-support's SkinCompatSupportable (library not served here): a view that
// re-reads its skinnable resources when a skin is loaded.
package skin.support.widget;

public interface SkinCompatSupportable {

    void applySkin();
}
