/*
 * Shows a fingerprint prompt as a DialogFragment and, once a finger is accepted, closes itself and
 * calls autoLogin on the host activity. setCipher must be called before the dialog resumes,
 * because onResume starts authentication with that cipher and onPause cancels it, so each return
 * to the foreground begins a fresh scan. Results arrive through an AuthenticationCallback that
 * writes help, failure and error text into statusView; every error closes the dialog except one
 * code, and several show a toast first. The cancelled flag, set by cancelAuthentication, makes the
 * error callback ignore errors that follow the dialog's own cancellation.
 */
package app.dialog;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.ui.activity.login.FinderprintLoginActivity;
import com.obvetor.hst.merchant.ui.activity.login.LoginActivity;

import app.util.DensityUtils;
import util.LogUtils;
import com.obvetor.hst.merchant.utils.ToastUtils2;

import javax.crypto.Cipher;

/**
 * Fingerprint prompt that authenticates with a cipher-backed CryptoObject. On success it calls
 * autoLogin on the host, a LoginActivity or a FinderprintLoginActivity.
 */
@TargetApi(Build.VERSION_CODES.M)
public class FingerprintDialog extends DialogFragment {
    /**
     * Looked up in onCreate, so it is only usable from onCreate onward, which covers the
     * authenticate call made in onResume.
     */
    public FingerprintManager fingerprintManager;
    public Cipher cipher;
    /**
     * Non-null only while a request started by authenticate may still be running;
     * cancelAuthentication clears it, so a second cancel does nothing.
     */
    public CancellationSignal cancellationSignal;
    /**
     * Set by cancelAuthentication and cleared by authenticate; onAuthenticationError checks it so
     * an error raised by the dialog's own cancel does not overwrite the status text or dismiss
     * again.
     */
    public boolean cancelled;
    public TextView statusView;
    /**
     * Host captured in onAttach; the callbacks use it for toasts and cast it for autoLogin.
     */
    public FragmentActivity activity;


    /**
     * Must be called before the dialog reaches onResume, since that is where the stored cipher is
     * handed to authenticate.
     */
    public void setCipher(Cipher cipher) {
        this.cipher = cipher;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog window exists by this point, so its width can be set: 80% of the screen width
        // (a 1080 px screen gives 864 px), with height wrapping the content.
        Window window = getDialog().getWindow();
        window.setLayout((int) (DensityUtils.getScreenWidth(getActivity()) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fingerprintManager = getContext().getSystemService(FingerprintManager.class);
        // Applied in onCreate so the style is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.DialogSelf);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fingerprint, container, false);
        // Kept as a field because the authentication callbacks write their messages into it.
        statusView = view.findViewById(R.id.fingerprint_status); //提示信息视图
        TextView cancelBtn = view.findViewById(R.id.cancel_btn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Cancelling after dismiss marks the request as cancelled, so the error it
                // triggers is ignored.
                cancelAuthentication();
            }
        });
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the sensor when the dialog leaves the foreground; onResume starts a new request.
        cancelAuthentication();
    }

    @Override
    public void onResume() {
        super.onResume();
        authenticate(cipher);
    }

    public final void authenticate(Cipher cipher) {
        cancelled = false;
        // A fresh signal per call, because a cancelled CancellationSignal stays cancelled and
        // cannot start another request.
        cancellationSignal = new CancellationSignal();
        FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(cipher);
        fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0,
                new FingerprintManager.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errMsgId, CharSequence errString) {
                        // The error came from this dialog's own cancellation, so the view and
                        // dialog are left alone.
                        if (cancelled) {
                            return;
                        }

                        // The system error text is shown before the switch decides whether to
                        // close.
                        statusView.setText(errString);

                        // Picks the reaction per error code: most codes show a toast and close,
                        // the user-cancel code and unknown codes close silently.
                        switch (errMsgId) {
                            case 13:
                                // this code neither shows a message nor closes the dialog
                                break;
                            case FingerprintManager.FINGERPRINT_ERROR_USER_CANCELED:
                                dismiss();
                                break;
                            // Permanent lockout: the toast tells the user to unlock with a
                            // password instead, then the dialog closes.
                            case FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT:
                                ToastUtils2.showToast(activity, "失败次数太多，指纹验证已锁定，请改用密码方式解锁");
                                dismiss();
                                break;
                            // Temporary lockout after repeated failures: the toast asks the user
                            // to retry after 30 seconds.
                            case FingerprintManager.FINGERPRINT_ERROR_LOCKOUT:
                                ToastUtils2.showToast(activity, "失败5次，已锁定，请30秒后在试");
                                dismiss();
                                break;
                            case FingerprintManager.FINGERPRINT_ERROR_TIMEOUT:
                                ToastUtils2.showToast(activity, "验证超时");
                                dismiss();
                                break;
                            case 14:
                                ToastUtils2.showToast(activity, "尚未设置密码，图案等解锁方式");
                                dismiss();
                                break;
                            case FingerprintManager.FINGERPRINT_ERROR_NO_SPACE:
                                ToastUtils2.showToast(activity, "可用空间不足");
                                dismiss();
                                break;
                            default:
                                dismiss();
                                break;
                        }
                    }

                    @Override
                    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                        // Help text such as a partial or moved finger; the scan keeps running and
                        // the dialog stays open.
                        statusView.setText(helpString);
                        LogUtils.log("onAuthenticationHelp");
                    }

                    @Override
                    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                        // Closes first, then logs in; any host other than FinderprintLoginActivity
                        // is cast to LoginActivity, so the dialog may only be attached to one of
                        // these two.
                        dismiss();
                        if (activity instanceof FinderprintLoginActivity) {
                            ((FinderprintLoginActivity) activity).autoLogin();
                        } else {
                            ((LoginActivity) activity).autoLogin();
                        }
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        // A finger was read but not matched; the scan continues, so the user can
                        // simply try again.
                        statusView.setText("指纹认证失败，请再试一次");
                    }
                }, null);
    }

    //取消指纹认证
    public final void cancelAuthentication() {
        // The null check makes repeated calls, from the cancel button and then onPause, harmless.
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
            cancelled = true;
        }
    }
}
