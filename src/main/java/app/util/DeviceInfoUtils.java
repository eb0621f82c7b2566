/*
 * Checks whether device identity data carries the fields it needs, and reads a bundled raw text
 * resource into one string. The two static methods share no state and can be called in any order.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import com.aliyun.alink.dm.api.BaseInfo;
import com.aliyun.alink.dm.api.DeviceInfo;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.DeviceInfoData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class DeviceInfoUtils {
    public static boolean isValidDeviceInfo(BaseInfo baseInfo) {

        if (baseInfo == null) {
            return false;
        }

        if (TextUtils.isEmpty(baseInfo.productKey) || TextUtils.isEmpty(baseInfo.deviceName)) {
            return false;
        }

        // Only DeviceInfoData instances need a credential. They fail when productSecret,
        // deviceSecret and password are all empty, and any single non-empty one lets them pass.
        if (baseInfo instanceof DeviceInfoData) {
            DeviceInfo deviceInfo = (DeviceInfo) baseInfo;
            if (TextUtils.isEmpty(deviceInfo.productSecret)
                    && TextUtils.isEmpty(deviceInfo.deviceSecret)
                    && TextUtils.isEmpty(((DeviceInfoData) baseInfo).password)) {

                return false;
            }
        }

        return true;
    }
    public static String readRawText(Context mContext) {
        InputStreamReader inputReader = null;
        BufferedReader bufReader = null;
        String data="";
        try
        {
            inputReader = new InputStreamReader( mContext.getResources().openRawResource(R.raw.dev_info) );
            bufReader = new BufferedReader(inputReader);
            StringBuilder Result1 = new StringBuilder();

            while(true)
            {

                // readLine strips line terminators, so lines are joined with nothing between them:
                // the lines "a" and "b" give "ab".
                if ((data = bufReader.readLine()) == null) break;
                else Result1.append(data);
            }

            return Result1.toString();
        }
        catch (Exception e)
        {
            e.printStackTrace();

        }
        finally
        {
            try
            {
                if(bufReader != null)
                    bufReader.close();

                if(inputReader != null)
                    inputReader.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This is reached only after a read failure, so callers must handle null. An empty
        // resource returns an empty string instead.
        return null;
    }
}
