package provider;

import android.content.Context;

import java.util.List;

/**
 * 组件加载接口
 */
public interface ComponentLoader {
    /**
     * 传入上下文进行初始化
     * @param context
     */
    void initialize(Context context);

    /**
     * 获取组件信息列表
     * @return
     */
    List<ComponentInfo> scan(Context context);
}
