/*
 * Uploads a local file to an OSS bucket with STS token credentials and reports progress, success
 * with a public URL, or failure through an UploadListener. The constructor only stores the
 * configuration; initClient must run before upload, because upload and its success callback use
 * the oss client that initClient creates. buildObjectKey derives the object key from the file's
 * MD5 and extension, so identical content with the same extension always maps to the same key.
 */
package app.upload;

import android.content.Context;

import app.util.CommonUtils;
import util.LogUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;

/**
 * OSS 文件上传封装
 */
public class OssUploader {

    public String accessKeyId;
    public String accessKeySecret;
    public String securityToken;
    public String endpoint;
    public OSS oss;
    public Context context;
    public String bucketName;

    public OssUploader(Context context,
                       String bucketName,
                       String endpoint,
                       String accessKeyId,
                       String accessKeySecret,
                       String securityToken) {
        this.context = context;
        this.endpoint = endpoint;
        this.bucketName = bucketName;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
    }

    /**
     * Builds the client from the field values at call time; later changes to the public credential
     * fields reach the client only if initClient is called again. Connection and socket timeouts
     * are 15 * 1000 = 15000, with at most 8 concurrent requests and 2 retries on error.
     */
    public void initClient() {
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                accessKeyId,
                accessKeySecret,
                securityToken
        );
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(8);
        conf.setMaxErrorRetry(2);
        oss = new OSSClient(context, endpoint, credentialProvider, conf);
    }

    /**
     * file is a local path, used both to derive the key and as the upload source. The returned
     * OSSAsyncTask is the SDK's handle on the request in flight, and the callbacks below fire
     * asynchronously after this method returns.
     */
    public OSSAsyncTask upload(String file, final UploadListener listener) {
        // objectKey(对象键)是在 OSS 中存放 Object(对象) 的名字.
        final String objectKey = buildObjectKey(file);
        LogUtils.log("key:" + objectKey);
        PutObjectRequest putRequest = new PutObjectRequest(bucketName, objectKey, file);
        putRequest.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest PutObjectRequest, long currentSize, long totalSize) {
                if (listener != null) {
                    listener.onProgress(currentSize, totalSize);
                }
            }
        });
        return oss.asyncPutObject(putRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The third listener argument is the URL that presignPublicObjectURL builds from
                // the same bucket and key, not the key itself. When listener is null, no URL is
                // computed.
                if (listener != null) {
                    String url = oss.presignPublicObjectURL(bucketName, objectKey);
                    listener.onSuccess(request, result, url);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request,
                                  ClientException clientExcepion,
                                  ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常，如网络异常等
                    clientExcepion.printStackTrace();
                }
                // Either exception may be null. Each is checked on its own and logged, and then
                // both are passed to the listener unchanged.
                if (serviceException != null) {
                    // 服务异常
                    LogUtils.debug("ErrorCode" + serviceException.getErrorCode());
                    LogUtils.debug("RequestId" + serviceException.getRequestId());
                    LogUtils.debug("HostId" + serviceException.getHostId());
                    LogUtils.debug("RawMessage" + serviceException.getRawMessage());
                }
                if (listener != null) {
                    listener.onFailure(request, clientExcepion, serviceException);
                }
            }
        });
    }

    /**
     * 构建 objectKey
     */
    public static String buildObjectKey(String file) {
        String type;
        // If the MD5 cannot be computed, md5 is null and string concatenation puts the text "null"
        // into the key.
        String md5 = Md5Util.fileMd5(new File(file));
        try {
            // The extension is the piece after the last dot: "/sdcard/a.b.jpg" splits into three
            // pieces, so lenth - 1 = 2 selects "jpg". A path made only of dots, such as "..",
            // splits into an empty array; index -1 then throws, and ".png" is used instead.
            int lenth = file.split("\\.").length;
            LogUtils.log("lenth=" + lenth);
            type = "." + file.split("\\.")[lenth - 1];
        } catch (Exception e) {
            LogUtils.log("截取后缀异常" + e);
            type = ".png";
        }
        return CommonUtils.buildImagePath() + "/" + md5 + type;
    }

}
