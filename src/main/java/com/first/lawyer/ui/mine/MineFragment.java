/*
 * Account tab: each time it resumes it reloads the user's avatar, name and phone, and its menu
 * rows open the order, balance, bank card, feedback, know-more and settings screens. Logging out
 * first clears the push alias, then asks the server to end the session. Only on success does it
 * wipe the stored session id, login data and login flag, empty the shared Http session id, and
 * start the login screen in a fresh task.
 */
package com.first.lawyer.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.first.lawyer.R;
import com.first.lawyer.api.Api;
import com.first.lawyer.dto.UserInfoDto;
import com.first.lawyer.jgreceiver.JPushUtil;
import com.first.lawyer.ui.auth.LoginActivity;
import com.library.activity.BaseFragment;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.glide.GlideUtil;
import com.library.widget.CircleImageView;
import com.orhanobut.hawk.Hawk;

public class MineFragment extends BaseFragment {
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    public MineFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading in onResume refreshes the header each time the tab comes back into view, for
        // example after returning from settings. This costs one request per resume.
        getUserInfo();
    }

    @OnClick({R.id.rl_my_order, R.id.rl_my_balance, R.id.rl_my_bank_card, R.id.rl_problem_feedback, R.id.rl_know_more, R.id.rl_set
            , R.id.tv_out_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_my_order:
                startActivity(null, MyOrderActivity.class);
                break;
            case R.id.rl_my_balance:
                startActivity(null, MyBlanceActivity.class);
                break;
            case R.id.rl_my_bank_card:
                startActivity(null, MyBankCardActivity.class);
                break;
            case R.id.rl_problem_feedback:
                startActivity(null, FeedBackActivity.class);
                break;
            case R.id.rl_know_more:
                startActivity(null, KnowMoreActivity.class);
                break;
            case R.id.rl_set:
                startActivity(null, SetActivity.class);
                break;
            case R.id.tv_out_login:
                logout();
                break;
        }
    }

    private void logout() {
        // The alias is cleared before the request, so it stays cleared even if the logout call
        // fails.
        JPushUtil.get().clearAlias();
        mContext.showLoading();
        Api.MINE_API.logout(Hawk.get("hawk_session_id", ""))
                .enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto data) {
                        mContext.dismissLoading();
                        // Both the stored value and the in-memory Http.sessionId are emptied, so
                        // neither still holds the old session.
                        Hawk.put("hawk_session_id", "");
                        Hawk.delete("hawk_logindto");
                        Hawk.put("hawk_has_login", false);
                        Http.sessionId = "";

                        Intent intent = new Intent(mContext, LoginActivity.class);
                        // NEW_TASK together with CLEAR_TASK removes every activity in the task,
                        // including the one hosting this fragment, so Back cannot return to the
                        // signed-in screens.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }

                    @Override
                    public void fail(int code, String message) {
                        mContext.dismissLoading();
                        // On failure the user stays signed in locally; only the stored session
                        // data is kept and the server's message is toasted.
                        showToast(message);
                    }
                });
    }

    private void getUserInfo() {
        Api.MINE_API.getUserInfo(Hawk.get("hawk_session_id", ""))
                .enqueue(new CallBack<UserInfoDto>() {
                    @Override
                    public void success(UserInfoDto data) {
                        GlideUtil.loadPicture(data.getAvatar(), ivAvatar, R.mipmap.ic_default_avatar);
                        tvName.setText(data.getUserName());
                        tvPhone.setText(data.getPhone());
                    }

                    // A failed load is ignored, so the header keeps whatever values it showed
                    // before.
                    @Override
                    public void fail(int code, String message) {

                    }
                });
    }
}
