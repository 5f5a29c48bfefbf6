/*
 * Shows the user's bound bank card or an empty state, and sends taps to the detail or binding
 * screens. Each time the screen resumes, getBankCard requests the card using the stored session
 * id, and the callback switches between the two layouts. The fetched card is kept in bankCardDto
 * so that a tap on the card row can hand it to MyBankCardDetailActivity. The keep-screen-on window
 * flag follows a stored preference.
 */
package com.first.lawyer.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.first.lawyer.R;
import com.first.lawyer.api.Api;
import com.first.lawyer.dto.BankCardDto;
import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.utils.glide.GlideUtil;
import com.orhanobut.hawk.Hawk;

public class MyBankCardActivity extends BaseActivity {


    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_bank_card_num)
    TextView tvBankCardNum;
    @BindView(R.id.ll_have_bank_card)
    LinearLayout llHaveBankCard;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Last card returned by getBankCard; null until the first successful response and null again
     * after a response with no card.
     */
    BankCardDto bankCardDto;

    @Override
    protected int getViewId() {
        return R.layout.activity_my_band_card;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume rather than once in init means that coming back from binding,
        // changing or unbinding shows the current card.
        getBankCard();


        // The preference defaults to true, so the screen stays on unless the stored value is
        // false.
        if (Hawk.get("hawk_keep_screen_on", true)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

    }

    @Override
    protected void init(Bundle bundle) {
        setBackVisible();

        setTitle("我的银行卡");
    }


    @OnClick({R.id.ll_bank, R.id.tv_bind_bank_card, R.id.rl_bottom})
    public void onClick(View view) {
        // A fresh bundle per tap; the two binding routes open the same activity and differ only in
        // the from extra, bind or change.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_bank:
                bundle.putSerializable("BankCardDto", bankCardDto);
                startActivity(bundle, MyBankCardDetailActivity.class);
                break;
            case R.id.tv_bind_bank_card:
                bundle.putString("from", "bind");
                startActivity(bundle, BindBankCardActivity.class);
                break;
            case R.id.rl_bottom:
                bundle.putString("from", "change");
                startActivity(bundle, BindBankCardActivity.class);
                break;
        }

    }

    private void getBankCard() {
        // The loading indicator is dismissed on both success and failure, so every branch of the
        // callback relies on its dismissLoading call.
        showLoading();
        Api.MINE_API.getBankCard(Hawk.get("hawk_session_id", ""))
                .enqueue(new CallBack<BankCardDto>() {

                    @Override
                    public void success(final BankCardDto bankCardDto) {
                        dismissLoading();
                        MyBankCardActivity.this.bankCardDto = bankCardDto;
                        if (bankCardDto == null) {//用户未绑定银行卡
                            llEmpty.setVisibility(View.VISIBLE);
                            llHaveBankCard.setVisibility(View.GONE);
                        } else {

                            // The bank logo is loaded from a remote image address keyed by the
                            // card's bank code, with default_image as the fallback.
                            GlideUtil.loadPicture("https://apimg.alipay.com/combo.png?d=cashier&t=" + bankCardDto.getBankCardCode(), ivLogo, R.drawable.default_image);
                            llEmpty.setVisibility(View.GONE);
                            llHaveBankCard.setVisibility(View.VISIBLE);
                            // Only the last four characters of the card number are shown, e.g.
                            // 6222020200001234 gives 1234.
                            tvBankCardNum.setText(bankCardDto.getBankCard().substring(bankCardDto.getBankCard().length() - 4));
                        }

                    }

                    @Override
                    public void fail(int status, String message) {
                        dismissLoading();
                        // This status is handled like a null card: the empty layout is shown and
                        // no toast appears. Any other failure only shows the server message and
                        // leaves both layouts as they were.
                        if (status == 5000024) {//用户未绑定银行卡
                            llEmpty.setVisibility(View.VISIBLE);
                            llHaveBankCard.setVisibility(View.GONE);
                        } else {
                            showToast(message);
                        }


                    }
                });
    }

}
