/*
 * Runs the app's startup gate. A privacy dialog appears until it has been accepted once, then the
 * app's SDKs are initialized and a permission is checked before routing to MainActivity. When the
 * permission has to be requested and the library turns out empty, a media scan runs first. Its
 * LiveData results reach scanObserver, which waits on MusicApplication.readyState through
 * readyObserver before navigating. startMainActivity finishes this activity after starting the
 * main screen, so the splash does not stay on the back stack.
 */
package songs.play.free.play.music.free.play.musico.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import java.util.List;

import app.dialog.ActionDialog;
import app.dialog.PolicyDialog;
import app.res.PrimaryResIds;
import app.res.SecondaryResIds;
import app.res.StringDecoder;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import songs.play.free.play.music.free.play.musico.MusicApplication;
import songs.play.free.play.music.free.play.musico.ui.main.viewmodel.MainViewModel;
import songs.play.free.play.music.free.play.musico.ui.main.viewmodel.ScanLocationMediaViewModel;
import songs.play.free.play.music.free.play.musico.ui.main.viewmodel.SplashViewModel;

import com.blankj.utilcode.util.SPUtils;

import ui.base.BaseVmActivity;

/**
 * 启动页
 */
public class SplashActivity extends BaseVmActivity<ViewDataBinding, SplashViewModel> {

    /**
     * Created directly in initView rather than through createViewModel, and its three result
     * streams are observed there with this activity as lifecycle owner.
     */
    public ScanLocationMediaViewModel scanViewModel;
    /**
     * Static, so once any scan result has been delivered it stays true for the rest of the
     * process, across activity instances.
     */
    public static boolean sInitialized = false;

    /**
     * Confirm handler of the policy dialog. It stores false under the same preference key that
     * initView reads with a default of true, so later launches skip the dialog and take initView's
     * else branch.
     */
    private void onPrivacyAccepted(View confirmView) {
        MusicApplication.getInstance().initSdks();
        // 隐私同意标志
        SPUtils.getInstance().put(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        checkPermissionsAndProceed();
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        scanViewModel = new ScanLocationMediaViewModel();
        scanViewModel.completeLiveData.observe(this, scanObserver);
        scanViewModel.successLiveData.observe(this, scanObserver);
        scanViewModel.errorLiveData.observe(this, scanObserver);
        // A missing value falls back to true, so a first launch with nothing stored always shows
        // the policy dialog.
        boolean showPrivacy = SPUtils.getInstance().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        if (showPrivacy) {
            // 隐私政策弹窗
            PolicyDialog policyDialog = new PolicyDialog();
            policyDialog.setConfirmListener(this::onPrivacyAccepted);
            policyDialog.show(getSupportFragmentManager(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            MusicApplication.getInstance().initSdks();
            checkPermissionsAndProceed();
        }
    }

    @Override
    public SplashViewModel createViewModel() {
        return new SplashViewModel();
    }

    @Override
    public int getLayoutId() {
        return PrimaryResIds.activitySplash;
    }

    /**
     * If the permission is already granted, MainActivity starts at once without checking the
     * library or scanning. Otherwise an explanatory ActionDialog is shown first, and its button
     * dismisses the dialog and opens the system request.
     */
    public final void checkPermissionsAndProceed() {
        XXPermissions.with(this);
        boolean hasPermission = XXPermissions.isGranted(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!hasPermission) {
            ActionDialog actionDialog = new ActionDialog();
            actionDialog.setButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionDialog.dismiss();
                    XXPermissions.with(SplashActivity.this)
                            .permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .request(new OnPermissionCallback() {
                                // After a grant, an empty library starts a scan whose results
                                // arrive through scanObserver. With songs already present,
                                // navigation waits only for readyState to become true.
                                @Override
                                public void onGranted(List permissions, boolean allGranted) {
                                    MainViewModel mainVm = new MainViewModel();
                                    boolean libraryEmpty = mainVm.isLibraryEmpty();
                                    if (libraryEmpty) {
                                        scanViewModel.startScan();
                                    } else {
                                        if ((Boolean) MusicApplication.readyState.getValue()) {
                                            startMainActivity();
                                        } else {
                                            MusicApplication.readyState.observe(SplashActivity.this, readyObserver);
                                        }
                                    }
                                }

                                // A denial shows a short toast and finishes the splash, so startup
                                // goes no further without the permission.
                                @Override
                                public void onDenied(List permissions, boolean someDenied) {
                                    Toast.makeText(SplashActivity.this, SecondaryResIds.permissionDenied, Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            });
                }
            });
            actionDialog.show(getSupportFragmentManager(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // 跳转主界面
            startMainActivity();
        }
    }

    /**
     * Shared by the complete, success and error streams, so any value posted to any of them is
     * treated as the end of the scan.
     */
    public Observer scanObserver = new Observer() {
        @Override
        public void onChanged(Object value) {
            onScanFinished((Boolean) value);
        }

        public void onScanFinished(Boolean finished) {
            sInitialized = true;
            if ((Boolean) MusicApplication.readyState.getValue()) {
                // The scan can post to both success (per item) and complete (at the end).
                // Detaching from both before navigating keeps a second post from starting
                // MainActivity again.
                scanViewModel.completeLiveData.removeObserver(this);
                scanViewModel.successLiveData.removeObserver(this);
                startMainActivity();
            } else {
                MusicApplication.readyState.observe(SplashActivity.this, readyObserver);
            }

        }
    };

    /**
     * False values are ignored. On the first true value the observer removes itself before
     * navigating, so later readyState changes cannot open the main screen twice.
     */
    public Observer readyObserver = new Observer() {
        @Override
        public void onChanged(Object value) {
            onReadyChanged((Boolean) value);
        }

        public void onReadyChanged(Boolean ready) {
            if (ready) {
                MusicApplication.readyState.removeObserver(this);
                startMainActivity();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // readyState is reached statically through MusicApplication and outlives this activity, so
        // the observer is detached explicitly here.
        MusicApplication.readyState.removeObserver(readyObserver);
    }

    public final void startMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
