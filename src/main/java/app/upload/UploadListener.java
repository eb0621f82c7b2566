package app.upload;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * 图片上传的回调
 */
public interface UploadListener {

    /**
     * 上传成功，最后一个参数为对象的公开访问地址
     */
    void onSuccess(PutObjectRequest PutObjectRequest, PutObjectResult PutObjectResult, String objectKey);

    /**
     * 上传失败
     */
    void onFailure(PutObjectRequest PutObjectRequest, ClientException clientException, ServiceException serviceException);

    /**
     * 上传进度
     */
    void onProgress(long currentSize, long totalSize);

}
