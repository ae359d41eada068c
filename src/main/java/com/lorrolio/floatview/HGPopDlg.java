/*
 * Shows a modal pop-up with a fixed message in txtKfyx that closes when btn_ok is tapped. onCreate
 * sets immersive full screen on the dialog window, then inflates hg_layout_pop and turns off
 * cancel on outside touch. It calls initView last, because findViewById only finds views after
 * setContentView has inflated the layout.
 */
package com.lorrolio.floatview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.szyr.hydwmnq.vivo.R;

public class HGPopDlg extends Dialog implements View.OnClickListener {
    Button btnOk;
    TextView txtKfyx;
    private Context context;


    public HGPopDlg(Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    public HGPopDlg(Context context, DialogInterface.OnClickListener clicklistener) {
        super(context,R.style.dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hideBottomUIMenu();
        setContentView(R.layout.hg_layout_pop);
        // Tapping outside does not close the dialog; the OK button closes it, and so does the back
        // key, since the dialog stays cancelable by default.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        btnOk = findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(this);
        txtKfyx = findViewById(R.id.txt_kfyx);
        txtKfyx.setText("客服邮箱:support@mail.example");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only btn_ok has this listener, so the default branch does not run for the views set up
        // here.
        switch (id) {
            case R.id.btn_ok:
                dismiss();
                break;
            default:
                break;
        }
    }


    // 沉浸式全屏，隐藏导航栏和状态栏
    protected void hideBottomUIMenu() {
        View decorView = getWindow().getDecorView();
        // IMMERSIVE without STICKY lets a swipe from the edge bring the bars back, and they stay
        // visible until these flags are applied again.
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE;
        decorView.setSystemUiVisibility(uiOptions);
    }
}
