/*
 * Startup activity that requires protocol agreement and runtime permissions before it moves on to
 * HGSplash. onCreate calls initDlg, which checks the saved agreement flag in SharedInfoService. If
 * the flag is not set, it shows HGPreDlg and continues only from its OK callback; otherwise it
 * continues at once. initQX calls quanxian and then LORROLIO.sdkCreate. The permission callback
 * decides where control goes next: if everything is granted, tiaozhuan opens HGSplash; if a
 * permission is denied or a rationale is due, the app settings page opens. Either way this
 * activity finishes.
 */
package com.lorrolio.protocol;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import com.lorrolio.until.HGCheckPayCallback;
import com.lorrolio.until.LORROLIO;
import com.lorrolio.until.ad.HGSplash;
import com.lorrolio.until.permission.HGPermissionResultCallBack;
import com.lorrolio.until.permission.HGPermissionUtil;

public class HGPreActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDlg();
    }

    private void initDlg(){
        // If the user never confirms the dialog, initQX is never reached and the activity stays on
        // the dialog.
        if(!SharedInfoService.getInstance(this).getIsAgreeProtocol())
        {
            // The two-argument constructor is required here, because HGPreDlg ignores OK taps when
            // it has no listener.
            HGPreDlg hgPreDlg = new HGPreDlg(this, new HGPreDlg.OnClickListener() {
                @Override
                public void onOkClick(Dialog dlg) {
                    initQX();
                }
            });
            hgPreDlg.show();
        }
        else
        {
            initQX();
        }
    }

    private void initQX(){
        quanxian();

        // Both callbacks are empty, so the outcome of this call does not affect navigation; only
        // the permission callbacks move the user on.
        LORROLIO.sdkCreate(this, new HGCheckPayCallback() {
            @Override
            public void onCheckPaySuccess(String resultStr) {

            }

            @Override
            public void onCheckPayFail() {

            }
        });
    }

    private  void tiaozhuan()
    {
        Intent intent = new Intent();
        intent.setClass(HGPreActivity.this, HGSplash.class);
        startActivity(intent);
        // Finishing removes this activity from the back stack, so pressing back in HGSplash does
        // not return here.
        finish();
    }

    private void quanxian()
    {
        // Asks for phone state, external storage write and fine location as one request; exactly
        // one of the callbacks below decides the next screen.
        HGPermissionUtil.getInstance().request
                (this, new String[]
                {
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,

                        Manifest.permission.ACCESS_FINE_LOCATION
                }, new HGPermissionResultCallBack() {
                    @Override
                    public void onPermissionGranted() {
                        tiaozhuan();
                    }

                    @Override
                    public void onPermissionGranted(String... permission) {
                        StringBuilder permissionBuilder = new StringBuilder();
                        for (String s : permission) {
                            // Each permission is cut to the text after its last dot; for example,
                            // android.permission.READ_PHONE_STATE becomes "READ_PHONE_STATE ".
                            permissionBuilder.append(s.substring(s.lastIndexOf(".") + 1) + " ");
                        }
                    }

                    @Override
                    public void onPermissionDenied(String... permission) {
                        StringBuilder permissionBuilder = new StringBuilder();
                        for (String s : permission) {
                            permissionBuilder.append(s.substring(s.lastIndexOf(".") + 1) + " ");
                        }
                        Toast.makeText(HGPreActivity.this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
                        Intent mIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package: URI points the settings intent at this app's own details
                        // page, where the user can turn the permissions on.
                        mIntent.setData(Uri.parse("package:" + getPackageName()));
                        HGPreActivity.this.startActivity(mIntent);
                        // The activity ends here, so the user has to start the app again after
                        // changing settings.
                        HGPreActivity.this.finish();
                    }

                    @Override
                    public void onRationalShow(String... permissions) {
                        StringBuilder permissionBuilder = new StringBuilder();
                        for (String s : permissions) {
                            permissionBuilder.append(s.substring(s.lastIndexOf(".") + 1) + " ");
                        }
                        Toast.makeText(HGPreActivity.this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
                        Intent mIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        mIntent.setData(Uri.parse("package:" + getPackageName()));
                        HGPreActivity.this.startActivity(mIntent);
                        HGPreActivity.this.finish();
                    }
                });
    }
}
