/*
 * Shows one bound bank card handed over in the launch bundle and lets the user unbind it.
 * onGetBundle reads the card under the BankCardDto key, and init fills the masked number and logo
 * from it, so init relies on that card having been read. A confirmation dialog guards the removal
 * request. After a successful removal the screen closes, and MyBankCardActivity fetches the card
 * again when it resumes.
 */
package com.first.lawyer.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.first.lawyer.R;
import com.first.lawyer.api.Api;
import com.first.lawyer.dto.BankCardDto;
import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.glide.GlideUtil;
import com.library.widget.CustomDialog;
import com.orhanobut.hawk.Hawk;

public class MyBankCardDetailActivity extends BaseActivity {


    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_bank_card_num)
    TextView tvBankCardNum;
    BankCardDto bankCardDto;

    @Override
    protected int getViewId() {
        return R.layout.activity_my_band_card_detail;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // The key must match the one MyBankCardActivity writes when it opens this screen.
        bankCardDto = (BankCardDto) bundle.getSerializable("BankCardDto");
    }

    @Override
    protected void init(Bundle bundle) {
        setTitle("我的银行卡");
        setBackVisible();
        // Uses the same last-four-characters rule and logo source as the list screen, so both
        // screens show the card the same way.
        tvBankCardNum.setText(bankCardDto.getBankCard().substring(bankCardDto.getBankCard().length()-4));
        GlideUtil.loadPicture("https://apimg.alipay.com/combo.png?d=cashier&t=" +  bankCardDto.getBankCardCode(),ivLogo,R.drawable.default_image);
    }



    @OnClick({R.id.tv_cancel, R.id.tv_un_bind})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_un_bind:
                // The dialog has an empty title; the left button confirms and the right button
                // cancels.
                final CustomDialog customDialog = new CustomDialog(mContext, "", "确认解除绑定", new String[]{"确认", "取消"});
                customDialog.setCallback(new CustomDialog.Callback() {
                    @Override
                    public void leftCallback() {
                        // Confirming hands the outcome to removeBankCard: a successful removal
                        // finishes the screen, and a failure only shows a toast.
                        removeBankCard();

                    }

                    @Override
                    public void rightCallback() {
                        // Cancelling closes the dialog and also leaves the detail screen.
                        customDialog.dismiss();
                        finish();
                    }
                });
                customDialog.show();
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        if (Hawk.get("hawk_keep_screen_on", true)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

    }

    private void removeBankCard() {
        showLoading();
        // Unbinding sends only the stored session id; no card field is sent with the request.
        Api.MINE_API.removeBankCard(Hawk.get("hawk_session_id", ""))
                .enqueue(new CallBack<EmptyDto>() {

                    @Override
                    public void success(EmptyDto emptyDto) {
                        dismissLoading();
                        showToast("解绑成功");
                        finish();

                    }

                    @Override
                    public void fail(int status, String message) {
                        dismissLoading();
                        showToast(message);
                    }
                });
    }


}
