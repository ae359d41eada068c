/*
 * Protocol dialog with two pages inside one layout. The index page shows the agree checkbox and an
 * underlined link, txtYszc. The text page shows HGConstans.GetYsContent() in a scrollable view.
 * The ifIdx flag records which page is visible. Tapping the link switches to the text page. The OK
 * button returns to the index page if the text page is showing. If the index page is showing and
 * the box is ticked, it saves agreement, calls onOkClick and dismisses. Every tap is handled only
 * when a listener was passed in, so the one-argument constructor gives a dialog that ignores both
 * the button and the link.
 */
package com.lorrolio.protocol;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrolio.constan.HGConstans;
import com.szyr.hydwmnq.vivo.R;

public class HGPreDlg extends Dialog implements View.OnClickListener {
    CheckBox cbxAgree;
    Button btnOk;
    TextView txtYszc;
    TextView txtYs;
    LinearLayout llYs;
    LinearLayout llIdx;
    LinearLayout llTopYs;
    LinearLayout llTopIdx;
    /**
     * true means the index page is visible; the click handler uses it to choose what btn_ok does.
     */
    boolean ifIdx = true;
    private Context context;

    public interface OnClickListener {
        void onOkClick(Dialog dlg);
    }

    /**
     * Set only by the two-argument constructor; when it is null, onClick does nothing for any
     * view.
     */
    private HGPreDlg.OnClickListener clickListener;

    public HGPreDlg(Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    public HGPreDlg(Context context, OnClickListener clicklistener) {
        super(context,R.style.dialog);
        this.context = context;
        this.clickListener = clicklistener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hideBottomUIMenu();
        setContentView(R.layout.hg_layout_pre);
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        cbxAgree = findViewById(R.id.cbxAgree);
        llTopYs = findViewById(R.id.llTopYs);
        llTopIdx = findViewById(R.id.llTopIdx);
        llYs = findViewById(R.id.llYs);
        llIdx = findViewById(R.id.llIdx);
        btnOk = findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(this);
        txtYszc = findViewById(R.id.txt_yszc);
        // Underlines the link text so that it reads as a link to the text page.
        txtYszc.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        txtYszc.setOnClickListener(this);
        txtYs = findViewById(R.id.txt_ys);
        txtYs.setText(HGConstans.GetYsContent());
        // Lets long content scroll inside the TextView's own bounds without a ScrollView around
        // it.
        txtYs.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_ok:
                if(clickListener != null)
                {
                    if(ifIdx)
                    {
                        // If the box is unticked, the dialog stays open and only shows a short
                        // toast.
                        if (cbxAgree.isChecked()) {
                            // The flag is saved before the callback runs, so agreement is recorded
                            // even if the callback starts other screens, and the next launch skips
                            // this dialog.
                            exeSaveAgree();
                            clickListener.onOkClick(this);
                            dismiss();
                        } else {
                            Toast.makeText(context, "请点击选择按钮接受上述协议", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else
                    {
                        // The OK button does two jobs: on the text page it acts as "back",
                        // swapping both the header and body layouts to the index page without
                        // saving anything.
                        ifIdx = true;
                        llTopYs.setVisibility(View.GONE);
                        llTopIdx.setVisibility(View.VISIBLE);
                        llYs.setVisibility(View.GONE);
                        llIdx.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.txt_yszc:
                if(clickListener != null)
                {
                    // The link only acts from the index page; on the text page it is hidden
                    // together with its parent layout, and this guard prevents a second switch.
                    if(ifIdx)
                    {
                        ifIdx = false;
                        llTopYs.setVisibility(View.VISIBLE);
                        llTopIdx.setVisibility(View.GONE);
                        llIdx.setVisibility(View.GONE);
                        llYs.setVisibility(View.VISIBLE);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void exeSaveAgree()
    {
        SharedInfoService shareInstance = SharedInfoService.getInstance(context);
        // The method name is used as it stands; it stores true in SharedInfoService, which
        // HGPreActivity reads on its next start.
        shareInstance.setIsAgreeProtocl(true);
    }

    // 沉浸式全屏，隐藏导航栏和状态栏
    protected void hideBottomUIMenu() {
        // Same immersive flags as HGPopDlg, applied in onCreate before the layout is set.
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE;
        decorView.setSystemUiVisibility(uiOptions);
    }
}
