/*
 * Form for binding or replacing the lawyer's bank card. Tapping the bank row fetches the bank list
 * into banks and shows the names in an action sheet. Picking a name sets bankHoursName and
 * bankCardCode. Confirm runs saveOrUpdateBankCard, which checks that every field is filled and
 * that both card entries match, then sends the name, card number, code and bank name. Success
 * closes the screen and failure shows the server message; the "from" bundle value only chooses the
 * success toast.
 */
package com.first.lawyer.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.first.lawyer.R;
import com.first.lawyer.api.Api;
import com.first.lawyer.dto.ChooseBankDto;
import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.CheckUtil;
import com.library.widget.alertview.AlertView;
import com.library.widget.alertview.OnItemClickListener;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class BindBankCardActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.et_bank_card_num1)
    EditText etBankCardNum1;
    @BindView(R.id.et_bank_card_num2)
    EditText etBankCardNum2;

    /**
     * Any value other than "change" or "bind", including the empty default, shows no success
     * toast, but the screen still finishes.
     */
    private String from = "";//bind  change 绑定进来还是编辑进来的

    /**
     * Refilled by getBank in the same order as the names shown in the sheet, so a sheet position
     * indexes the matching entry here.
     */
    List<ChooseBankDto> banks = new ArrayList<>();

    /**
     * Both stay empty until a bank is picked; the save check tests bankHoursName, so a bank must
     * be chosen through the sheet before submitting.
     */
    String bankCardCode = "";
    String bankHoursName = "";

    @Override
    public void onResume() {
        super.onResume();
        if (Hawk.get("hawk_keep_screen_on", true)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bind_bank_card;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        from = bundle.getString("from", "");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("绑定银行卡");
        setBackVisible();
        // The hint toast appears each time the name field gains focus, not when it loses focus.
        etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    showToast("持卡人必须是律师本人");
                }
            }
        });
    }

    @OnClick({R.id.tv_confirm, R.id.ll_choose_bank})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_choose_bank:
                getBank();
                break;
            case R.id.tv_confirm:
                saveOrUpdateBankCard(etName.getText().toString(), etBankCardNum1.getText().toString(), etBankCardNum2.getText().toString());
                break;
        }
    }

    /**
     * 添加或修改银行卡
     *
     * @param lawyerName
     * @param bankCardNo1
     * @param bankCardNo2
     */
    private void saveOrUpdateBankCard(String lawyerName, String bankCardNo1, String bankCardNo2) {
        if (CheckUtil.isNull(lawyerName)) {
            showToast("请输入持卡人姓名");
            return;
        }
        if (CheckUtil.isNull(bankHoursName)) {
            showToast("选择银行");
            return;
        }
        if (CheckUtil.isNull(bankCardNo1)) {
            showToast("请输入银行卡账号");
            return;
        }
        if (CheckUtil.isNull(bankCardNo2)) {
            showToast("请再次输入银行卡账号");
            return;
        }
        // Exact string comparison with no trimming, so "6222 01" and "622201" count as different.
        if (!bankCardNo1.equals(bankCardNo2)) {
            showToast("两次输入的银行卡账号不一致");
            return;
        }
        showLoading();
        // Only the first card entry is sent; the second exists only to confirm it.
        Api.MINE_API.saveOrUpdateBankCard(Hawk.get("hawk_session_id", ""), lawyerName, bankCardNo1, bankCardCode, bankHoursName).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto data) {
                dismissLoading();
                if (from.equals("change")) {
                    showToast("更换银行卡成功");
                } else if (from.equals("bind")) {
                    showToast("绑定银行卡成功");
                }
                finish();
            }

            @Override
            public void fail(int code, String message) {
                dismissLoading();
                showToast(message);
            }
        });
    }

    /**
     * 获取银行类型
     */
    private void getBank() {
        showLoading();
        Api.MINE_API.getBank(Hawk.get("hawk_session_id", "")).enqueue(new CallBack<List<ChooseBankDto>>() {
            @Override
            public void success(List<ChooseBankDto> data) {
                dismissLoading();
                // Clearing before addAll keeps repeated taps from appending duplicates, which
                // would shift indices out of line with the names in the sheet.
                banks.clear();
                banks.addAll(data);
                List<String> bankNames = new ArrayList<>();
                for (int i = 0; i < banks.size(); i++) {
                    bankNames.add(banks.get(i).getBankName());
                }
                showBankChoose(bankNames);
            }

            @Override
            public void fail(int code, String message) {
                dismissLoading();
                showToast(message);
            }
        });
    }

    /**
     * 显示银行选择
     *
     * @param bankNames
     */
    private void showBankChoose(List<String> bankNames) {
        // The names are copied into an array because AlertView takes a String[] of item labels.
        String[] bankName = new String[bankNames.size()];
        bankNames.toArray(bankName);
        AlertView mAlert = new AlertView("选择要绑定的银行卡", null, "取消", null, bankName, BindBankCardActivity.this,
                AlertView.Style.ActionSheet, new OnItemClickListener() {

            @Override
            public void onItemClick(Object o, int position) {
                // A position of -1 is ignored, so the previous selection and label stay as they
                // were.
                if (position != -1) {
                    bankHoursName = bankNames.get(position);
                    // This relies on banks and bankNames having the same order and length, which
                    // holds because the names were built from banks in one loop.
                    bankCardCode = banks.get(position).getBankCardCode();
                    tvBankName.setText(bankHoursName);
                }
            }
        });
        mAlert.show();
    }

}
