/*
 * A full-screen dialog that shows the current experience multiplier and offers a buy button and a
 * close button. Both buttons dismiss the dialog, and the buy button then hands the dialog to the
 * OnClickListener given to the three-argument constructor. onCreate hides the system bars, sets
 * the layout and then binds the views. Touches outside the dialog do not cancel it.
 */
package com.lorrolio.until;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.szyr.hydwmnq.vivo.R;

public class HGShop extends Dialog implements View.OnClickListener {
    private Context context;
    /**
     * Multiplier shown in the text; it stays 0 when the one-argument constructor is used.
     */
    public int expTime = 0;
    private HGShop.OnClickListener clickListener;

    private Button btnShopBuy6;
    private Button btnShopClose;

    private TextView txtExpTime;



    /**
     * Leaves expTime at 0 and sets no listener.
     */
    public HGShop(final Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    public HGShop(final Context context, int expTime, HGShop.OnClickListener clickListener) {
        super(context, R.style.dialog);
        this.context = context;
        this.expTime = expTime;
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideBottomUIMenu();
        setContentView(R.layout.hg_dlg_shop);
        setCanceledOnTouchOutside(false);//禁止外部取消
        initView();

    }

    private void initView() {

        txtExpTime = findViewById(R.id.txt_expTime);
        // For expTime 3 this shows 当前经验奖励:3倍.
        txtExpTime.setText("当前经验奖励:" + expTime + "倍");

        btnShopBuy6 = findViewById(R.id.btn_shop_buy6);
        btnShopBuy6.setOnClickListener(this);

        btnShopClose = findViewById(R.id.btn_shop_close);
        btnShopClose.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_shop_buy6:
                // dismiss runs before the callback, so the listener receives a dialog that is
                // already dismissed.
                dismiss();
                clickListener.on6Click(HGShop.this);
                break;
            case R.id.btn_shop_close:
                dismiss();
                break;
            default:

                break;
        }
    }

    /**
     * Callback for the buy button; the argument is the shop dialog itself.
     */
    public interface OnClickListener {

        void on6Click(Dialog dialog);




    }
    /**
     * The flags apply to this dialog's window only. IMMERSIVE keeps the bars hidden until the user
     * swipes in from an edge, and the LAYOUT flags let content extend into the space the bars
     * would occupy.
     */
    protected void hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(uiOptions);
    }
}
